/*
 * Set by VideoStoragePermissionClickListener on its explanation dialog, so the system permission
 * prompt appears only after that dialog closes. The result is delivered to VideoActivity's
 * onRequestPermissionsResult.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

public final class VideoPermissionDismissListener implements DialogInterface.OnDismissListener {

    public final VideoActivity activity;

    public VideoPermissionDismissListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Requests WRITE_EXTERNAL_STORAGE with code 1 each time the dialog closes,
        // however it was closed.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
