package app.ui.listeners;

import android.app.AlertDialog;
import ads.ContentCallback;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;

/**
 * The content callback that SetWallpaperLoadCallback hands to the loaded ad. Only onAdDismissed acts.
 */
public final class SetWallpaperContentCallback extends ContentCallback {

    public final SetWallpaperLoadCallback parent;

    public SetWallpaperContentCallback(SetWallpaperLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdDismissed() {
        // While wallpaperRewardEarned is false, a retry dialog is offered, unless the activity is
        // finishing. Otherwise the wallpaper is set straight from its URL with no dialog.
        if (!parent.activity.wallpaperRewardEarned) {
            if (!parent.activity.isFinishing())
                new AlertDialog.Builder(parent.activity).setIcon(R.drawable.ic_failed)
                        .setTitle(R.string.failed)
                        .setMessage(parent.activity.getString(R.string.watch_video_download))
                        .setNegativeButton(R.string.close, null)
                        .setPositiveButton(parent.activity.getString(R.string.btn_make_it),
                                new SetWallpaperRetryListener(this)).create().show();
        } else {
            parent.activity.setWallpaperFromUrl();
        }
    }

    @Override
    public final void onAdShowFailed() {
        // do nothing
    }

    @Override
    public final void onAdShowed() {
        // do nothing
    }
}
