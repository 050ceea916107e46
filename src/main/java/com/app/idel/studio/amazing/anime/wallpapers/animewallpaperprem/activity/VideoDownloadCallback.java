package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import android.view.View;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onResponse receives a response and onFailure a failure; both touch activity views, so they must run on the UI
 * thread.
 */
public final class VideoDownloadCallback implements Callback<ResponseBody> {

    public final VideoActivity activity;
    public final String filePath;


    public VideoDownloadCallback(VideoActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A successful body goes to DownloadTask on the activity's pool, with filePath as second
        // parameter.
        if (response.isSuccessful()) {
            activity.new DownloadTask().executeOnExecutor(activity.downloadThreadPool, response.body(), filePath);
            return;
        }
        // An unsuccessful response is shown as a failure.
        onFailure(call, null);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        if (activity.liveWallpaperRequested) {
            activity.progressDialog.dismiss();
        }
        activity.errorPage.setVisibility(View.VISIBLE);
        activity.loadingPage.setVisibility(View.GONE);
        activity.makeButton.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.GONE);
    }
}
