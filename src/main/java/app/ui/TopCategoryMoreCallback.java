/*
 * Completes a next-page request from TopCategoryScrollListener, which has already advanced page
 * and set loadingMore.
 */
package app.ui;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Appends the next top-category page. On failure it restores page. In every case it hides progress
 * and clears loadingMore.
 */
public final class TopCategoryMoreCallback implements Callback<List<Wallp>> {
    public final TopCategoryFragment fragment;

    public TopCategoryMoreCallback(final TopCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final Call<List<Wallp>> call, final Throwable t) {
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.loadingMore = false;
        // Undoes the increment from loadMoreItems, so the next scroll asks for the same page
        // again.
        --this.fragment.page;
    }

    @Override
    public final void onResponse(final Call<List<Wallp>> call, final Response<List<Wallp>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Appends in received order to the list the adapter already holds, so
            // notifyDataSetChanged alone shows the new items; for example, 30 shown plus a page of
            // 30 gives 60. Only the first load is shuffled.
            this.fragment.wallpapers.addAll(response.body());
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        }
        else {
            --this.fragment.page;
        }
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.loadingMore = false;
    }
}
