/*
 * Connects the top-category grid to PaginationScrollListener, answering from the fragment's
 * isLastPage and loadingMore. When asked, it fetches the next page of top-category wallpapers.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.ApiClient;
import app.paging.PaginationScrollListener;

public final class TopCategoryScrollListener extends PaginationScrollListener {
    public final TopCategoryFragment fragment;

    public TopCategoryScrollListener(final TopCategoryFragment fragment, final GridLayoutManager gridLayoutManager) {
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
        // start a second request; TopCategoryMoreCallback clears it and rolls page back on
        // failure.
        this.fragment.loadingMore = true;
        ++this.fragment.page;
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getTopCategoryWallpapers(this.fragment.page).enqueue(new TopCategoryMoreCallback(fragment));
    }
}
