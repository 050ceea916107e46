package app.ui.listeners;

import android.content.DialogInterface;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

public final class VideoPermissionDismissListener implements DialogInterface.OnDismissListener {

    public final VideoActivity activity;

    public VideoPermissionDismissListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Passes WRITE_EXTERNAL_STORAGE and code 1 to b0.c_2.d each time the dialog closes,
        // however it was closed.
        b0.c_2.d(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
