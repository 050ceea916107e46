/*
 * Retry button handler: shows flipper child 0 and requests live wallpapers again at the fragment's
 * page, and TopWallpaperLoadCallback replaces the list when the answer arrives.
 */
package app.ui;

import android.view.View;

import app.api.ApiClient;

public final class TopWallpaperRefreshListener implements View.OnClickListener {
    public final TopWallpaperFragment fragment;

    public TopWallpaperRefreshListener(final TopWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.viewFlipper.setDisplayedChild(0);
        ApiClient.getInstance().getLiveWallpapers(this.fragment.page).enqueue(new TopWallpaperLoadCallback(fragment));
    }
}
