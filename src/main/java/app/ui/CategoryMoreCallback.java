/*
 * Completes a next-page request started by CategoryScrollListener, which has already advanced
 * currentPage and set loadingMore.
 */
package app.ui;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends the next category page. On any failure it restores currentPage. In every case it hides
 * the progress bar and clears loadingMore.
 */
public final class CategoryMoreCallback implements Callback<List<Category>> {
    public final CategoryFragment fragment;

    public CategoryMoreCallback(final CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final Call<List<Category>> call, final Throwable t) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.loadingMore = false;
        // Undoes the increment made in loadMoreItems, so the next scroll asks for the same page
        // again.
        --this.fragment.currentPage;
    }

    @Override
    public final void onResponse(final Call<List<Category>> call, final Response<List<Category>> response) {
        if (response.isSuccessful() && response.body() != null) {
            this.fragment.categories.addAll(response.body());
            // The adapter gets a fresh copy of the whole list, not just the new items; for
            // example, 20 loaded plus a page of 20 gives a 40-item list.
            final ArrayList<Category> list = new ArrayList<Category>();
            this.fragment.adapter.categories = list;
            list.addAll(this.fragment.categories);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        }
        else {
            --this.fragment.currentPage;
        }
        this.fragment.progressBar.setVisibility(View.GONE);
        // Cleared last, so the scroll listener can start the next page only after this one has
        // been applied.
        this.fragment.loadingMore = false;
    }
}
