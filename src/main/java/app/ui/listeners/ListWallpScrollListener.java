/*
 * Connects the grid's scroll paging to ListWallpActivity's state. isLastPage and isLoading are
 * read straight from the activity. loadMoreItems advances page and requests that page, which
 * ListWallpPageCallback then handles.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

import app.api.ApiClient;
import app.paging.PaginationScrollListener;

public final class ListWallpScrollListener extends PaginationScrollListener {
    public final ListWallpActivity activity;

    public ListWallpScrollListener(ListWallpActivity activity, GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLastPage() {
        return activity.isLastPage;
    }

    @Override
    public final boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public final void loadMoreItems() {
        // Set before the request so isLoading reports true until the page callback clears it.
        activity.isLoading = true;
        ++activity.page;
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getWallpapers(activity.url, activity.page)
                .enqueue(new ListWallpPageCallback(activity));
    }
}
