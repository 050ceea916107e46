/*
 * Handles the later pages that ListWallpScrollListener requests. It appends them to wallpapers,
 * hands the adapter a fresh copy, and updates isLastPage. The adapter must already exist, because
 * the first-load callback creates it. Whatever the outcome, it hides the progress bar and clears
 * isLoading, so scrolling can ask for more.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import java.util.ArrayList;
import java.util.List;

public final class ListWallpPageCallback implements retrofit2.Callback<List<Wallp>> {

    public final ListWallpActivity activity;

    public ListWallpPageCallback(ListWallpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call<List<Wallp>> call, retrofit2.Response<List<Wallp>> response) {
        if (response.isSuccessful() && response.body() != null) {
            activity.wallpapers.addAll(response.body());
            ArrayList<Object> list = new ArrayList<>();
            activity.adapter.items = list;
            list.addAll(activity.wallpapers);
            activity.adapter.notifyDataSetChanged();
            activity.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        } else {
            // Undoes the increment made in loadMoreItems, so the next scroll asks for the same
            // page number again.
            --activity.page;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.isLoading = false;
    }

    @Override
    public final void onFailure(retrofit2.Call<List<Wallp>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.isLoading = false;
        // Same rollback as a failed status, so a network error does not skip a page.
        --activity.page;
    }
}
