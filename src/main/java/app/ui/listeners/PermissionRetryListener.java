package app.ui.listeners;

import android.content.DialogInterface;

public final class PermissionRetryListener implements DialogInterface.OnClickListener {

    public final VideoDownloadContentCallback owner;

    public PermissionRetryListener(VideoDownloadContentCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Positive button of VideoDownloadContentCallback's dialog: retries with the ad first, then
        // the download.
        owner.holder.activity.showAdThenDownload();
    }
}
