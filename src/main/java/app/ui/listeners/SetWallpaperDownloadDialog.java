package app.ui.listeners;

import android.app.AlertDialog;
import androidx.fragment.app.s_2;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

/**
 * Ad content callback for the video ad opened from SetWallpaperActivity. Only g and i do anything;
 * f, j and l are left empty on purpose.
 */
public final class SetWallpaperDownloadDialog extends s_2 {

    public final SetWallpaperActivity activity;

    public SetWallpaperDownloadDialog(SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void g() {
        // The activity's videoAd is cleared before anything else. If no download is running, a new
        // ad is requested and a retry dialog is shown. Otherwise the download starts.
        activity.videoAd = null;
        if (!activity.isDownloading) {
            f5.e_2 adRequest = new f5.e_2(new f5.e_2.a_2());
            w5.a_2.b(activity, activity.appConfig.getVideoId(), adRequest,
                    new SetWallpaperAdLoadCallback(activity));
            // The dialog is skipped while the activity is finishing, so no window is attached to a
            // closing activity.
            if (!activity.isFinishing()) {
                new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_failed)
                        .setTitle(activity.getString(R.string.download_failed))
                        .setMessage(R.string.watch_video_download)
                        .setNegativeButton(R.string.close, null)
                        .setPositiveButton(activity.getString(R.string.btn_down),
                                new ShowRewardedAdClickListener(this)).create().show();
            }
        } else {
            activity.downloadWallpaper();
        }
    }

    @Override
    public final void f() {
        // do nothing
    }

    @Override
    public final void i() {
        // This only clears videoAd and requests no new ad.
        activity.videoAd = null;
    }

    @Override
    public final void j() {
        // do nothing
    }

    @Override
    public final void l() {
        // do nothing
    }
}
