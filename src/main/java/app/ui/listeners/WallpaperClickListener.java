/*
 * Type 0 retries the first wallpaper load. It shows child 0 of the flipper, then requests the
 * activity's current url and page, and ListWallpLoadCallback chooses the child to show afterwards.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

import app.api.ApiClient;

/**
 * One listener for several targets, picked by type. Type 0 reloads the list of a
 * ListWallpActivity.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;


    public WallpaperClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 does nothing. For type 0, target must be a ListWallpActivity, or
        // the cast throws ClassCastException.
        switch (type) {
            case 0: {
                ListWallpActivity activity = (ListWallpActivity)target;
                activity.viewFlipper.setDisplayedChild(0);
                ApiClient.getInstance().getWallpapers(activity.url, activity.page)
                        .enqueue(new ListWallpLoadCallback(activity));
            }
        }
    }
}
