package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import android.view.View;

import gb.b_2;
import gb.d0_2;
import gb.d_2;

import ma.b0_2;

/**
 * b receives a response and a a failure; both touch activity views, so they must run on the UI
 * thread.
 */
public final class VideoDownloadCallback implements d_2<b0_2> {

    public final VideoActivity activity;
    public final String url;


    public VideoDownloadCallback(VideoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void b(b_2<b0_2> call, d0_2<b0_2> response) {
        // A successful body goes to DownloadTask on the activity's pool, with url as second
        // parameter.
        if (response.a()) {
            activity.new DownloadTask().executeOnExecutor(activity.downloadThreadPool, response.b, url);
            return;
        }
        // An unsuccessful response leaves the loading page showing.
        if (activity.liveWallpaperRequested) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void a(b_2<b0_2> call, Throwable t) {
        if (activity.liveWallpaperRequested) {
            activity.progressDialog.dismiss();
        }
        activity.errorPage.setVisibility(View.VISIBLE);
        activity.loadingPage.setVisibility(View.GONE);
        activity.makeButton.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.GONE);
    }
}
