/*
 * Opens the system app-details settings page for this app when a dialog button is pressed, where
 * the user can grant permissions by hand.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

public final class SetWallpaperSettingsListener implements DialogInterface.OnClickListener {
    public final SetWallpaperActivity activity;

    public SetWallpaperSettingsListener(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    /**
     * The button id in which is ignored, so every button this listener is attached to does the
     * same thing.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI scheme with the app's own package name selects this app's page rather
        // than a generic settings list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
