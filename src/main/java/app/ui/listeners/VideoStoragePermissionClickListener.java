/*
 * The download button for VideoActivity. Without WRITE_EXTERNAL_STORAGE it shows an explanation
 * dialog, and closing that dialog requests the permission. With the permission granted, it goes
 * straight to showAdThenDownload. A granted request does not start the download from here.
 */
package app.ui.listeners;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

public final class VideoStoragePermissionClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public VideoStoragePermissionClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            Dialog dialog = new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.ic_info).setTitle(activity.getString(R.string.need_permission))
                    .setMessage(R.string.permission_to_download_wall)
                    .setNegativeButton(activity.getString(R.string.ok), null).create();
            // Tied to dismissal, not to the OK button, so closing the dialog any way, including
            // with back, still leads to the request.
            dialog.setOnDismissListener(new VideoPermissionDismissListener(activity));
            // While the activity is finishing, the dialog is never shown, so it never dismisses
            // and no permission is requested.
            if (!activity.isFinishing()) dialog.show();
        } else {
            activity.showAdThenDownload();
        }
    }
}
