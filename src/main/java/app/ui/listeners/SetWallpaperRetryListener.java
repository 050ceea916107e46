/*
 * The positive button of SetWallpaperContentCallback's failure dialog. It reaches the activity
 * through that callback's parent and calls showAdThenSetWallpaper.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class SetWallpaperRetryListener implements DialogInterface.OnClickListener {
    public final SetWallpaperContentCallback owner;

    public SetWallpaperRetryListener(SetWallpaperContentCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        owner.parent.activity.showAdThenSetWallpaper();
    }
}
