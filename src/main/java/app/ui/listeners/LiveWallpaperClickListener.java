/*
 * On click, shows the shared interstitial if one exists and opens an indeterminate progress
 * dialog. It then tries to copy the video to file.mp4 in the app's external files directory. If
 * the copy throws IOException, it downloads the wallpaper's image URL to that same path through
 * VideoDownloadCallback instead.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoDownloadCallback;

import java.io.File;
import java.io.IOException;

import app.api.ApiClient;
import interstitial.InterstitialAd;
import util.BannerAdHelper;

public final class LiveWallpaperClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public LiveWallpaperClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InterstitialAd interstitialAd = BannerAdHelper.interstitialAd;
        if (interstitialAd != null) interstitialAd.show(activity);

        activity.progressDialog = ProgressDialog.show(activity, "",
                activity.getString(R.string.loading_wait), true);
        try {
            activity.copyToTarget(activity.getExternalFilesDir(null)
                    + File.separator + "file.mp4", false);
        } catch (IOException e) {
            // Set before the download is enqueued, so it is already true whenever the callback
            // runs.
            activity.liveWallpaperRequested = true;
            // The same path the copy was given, so the download writes the file the copy could
            // not.
            String filePath = activity.getExternalFilesDir(null)
                    + File.separator + "file.mp4";

            ApiClient.getInstance().downloadFile(activity.wallpaper.getImage())
                    .enqueue(new VideoDownloadCallback(activity, filePath));

            e.printStackTrace();
        }
    }

}
