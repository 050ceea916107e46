package app.ui;

import android.view.View;

import app.api.ApiClient;

/**
 * Retry handler: shows child 0 again and reloads the current page, not the initial page.
 */
public final class TopWallpaperRefreshListener implements View.OnClickListener {
    public final TopWallpaperFragment fragment;

    public TopWallpaperRefreshListener(final TopWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final TopWallpaperFragment fragment = this.fragment;
        final int initial_PAGE = TopWallpaperFragment.INITIAL_PAGE;
        fragment.viewFlipper.setDisplayedChild(0);
        ApiClient.getInstance().getLiveWallpapers(fragment.page).enqueue(new TopWallpaperLoadCallback(fragment));
    }
}
