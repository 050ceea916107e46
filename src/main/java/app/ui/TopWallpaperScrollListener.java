/*
 * Connects the live-wallpaper grid to PaginationScrollListener, answering from the fragment's
 * isLastPage and loadingMore. When asked, it fetches the next live-wallpaper page.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.ApiClient;
import app.paging.PaginationScrollListener;

public final class TopWallpaperScrollListener extends PaginationScrollListener {
    public final TopWallpaperFragment fragment;

    public TopWallpaperScrollListener(final TopWallpaperFragment fragment, final GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public final boolean isLastPage() {
        return this.fragment.isLastPage;
    }

    @Override
    public final boolean isLoading() {
        return this.fragment.loadingMore;
    }

    @Override
    public final void loadMoreItems() {
        // Set before page is advanced and the request is sent, so another scroll event cannot
        // start a second request; TopWallpaperMoreCallback clears it and rolls page back on
        // failure.
        this.fragment.loadingMore = true;
        ++this.fragment.page;
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getLiveWallpapers(this.fragment.page).enqueue(new TopWallpaperMoreCallback(fragment));
    }
}
