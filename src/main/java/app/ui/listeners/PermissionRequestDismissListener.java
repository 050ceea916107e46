/*
 * Asks for storage write permission with request code 1 whenever the dialog it is attached to goes
 * away, whether by button, back press or cancel.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.DialogInterface;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestDismissListener implements DialogInterface.OnDismissListener {
    public final SetWallpaperActivity activity;

    public PermissionRequestDismissListener(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        // The answer comes back to the activity's permission result handler under request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
