/*
 * Connects the category grid to PaginationScrollListener. It answers that class's questions from
 * the fragment's isLastPage and loadingMore fields and starts the next-page request when asked.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.api.ApiClient;
import app.paging.PaginationScrollListener;

public final class CategoryScrollListener extends PaginationScrollListener {
    public final CategoryFragment fragment;

    public CategoryScrollListener(final CategoryFragment fragment, final GridLayoutManager gridLayoutManager) {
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
        // Set before the request so that a further scroll event sees loading and does not ask for
        // the page twice; CategoryMoreCallback clears it and undoes the page increment on failure.
        this.fragment.loadingMore = true;
        ++this.fragment.currentPage;
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getCategories(this.fragment.currentPage).enqueue(new CategoryMoreCallback(fragment));
    }
}
