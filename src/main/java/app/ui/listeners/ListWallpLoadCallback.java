/*
 * Handles the first wallpaper page requested for a ListWallpActivity. A successful, non-empty body
 * shows child 1, appends the items to the activity's wallpapers, takes isLastPage from the last
 * item, and attaches or refreshes the adapter. A failed status, a null body or a network failure
 * shows child 2.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import app.adapter.WallpaperAdapter;

import java.util.List;

public final class ListWallpLoadCallback implements retrofit2.Callback<List<Wallp>> {

    public final ListWallpActivity activity;

    public ListWallpLoadCallback(ListWallpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(retrofit2.Call<List<Wallp>> call, retrofit2.Response<List<Wallp>> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().size() != 0) {
                    activity.viewFlipper.setDisplayedChild(1);
                    activity.wallpapers.addAll(response.body());
                    // A first page that is also the last must stop paging, as later pages do.
                    activity.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
                    // The adapter is created once over wallpapers. Later results refill its items
                    // from wallpapers and call notifyDataSetChanged().
                    if (activity.adapter == null) {
                        activity.adapter = new WallpaperAdapter(activity.title, activity.wallpapers, activity);
                        activity.recyclerView.setAdapter(activity.adapter);
                    } else {
                        // Clearing first keeps items equal to wallpapers; without it, entries
                        // already in items would appear twice after addAll.
                        activity.adapter.items.clear();
                        activity.adapter.items.addAll(activity.wallpapers);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                // A successful but empty list also returns here, so the displayed child is left as
                // it was.
                return;
            }
        }
        // Reached for an unsuccessful status or a null body; onFailure shows the same child.
        activity.viewFlipper.setDisplayedChild(2);
    }

    @Override
    public final void onFailure(retrofit2.Call<List<Wallp>> call, Throwable t) {
        activity.viewFlipper.setDisplayedChild(2);
    }
}
