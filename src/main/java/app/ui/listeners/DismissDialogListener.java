package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

/**
 * Closes the report dialog without sending; reportBody keeps its last value.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final SetWallpaperActivity activity;

    public DismissDialogListener(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    public final void onClick(View view) {
        this.activity.dialogReport.dismiss();
    }
}
