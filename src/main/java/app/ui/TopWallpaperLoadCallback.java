/*
 * Handles the first or retried live-wallpaper request. A failure, an unsuccessful response or a
 * null body shows error child 2. Otherwise the fragment's list is replaced by the page, in
 * received order, and isLastPage is read from its last item. A non-empty page shows child 1 and is
 * bound to the adapter; an empty one shows child 3 with the title_Favorite text.
 */
package app.ui;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import app.adapter.WallpaperAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class TopWallpaperLoadCallback implements Callback<List<Wallp>> {
    public final TopWallpaperFragment fragment;

    public TopWallpaperLoadCallback(final TopWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(final Call<List<Wallp>> call, final Throwable t) {
        this.fragment.viewFlipper.setDisplayedChild(2);
    }

    @Override
    public final void onResponse(final Call<List<Wallp>> call, final Response<List<Wallp>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            this.fragment.viewFlipper.setDisplayedChild(2);
            return;
        }
        // A new list object each time. Because the adapter is then given this same object,
        // TopWallpaperMoreCallback's appends to wallpapers appear after notifyDataSetChanged.
        this.fragment.wallpapers = new ArrayList<Wallp>();
        this.fragment.wallpapers.addAll(response.body());
        // An empty page has no last item to read the flag from.
        if (!response.body().isEmpty()) {
            this.fragment.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        }
        // Decided by the list, not the flag: an empty first page leaves isLastPage as it was and
        // selects the empty view.
        if (this.fragment.wallpapers.size() != 0) {
            this.fragment.viewFlipper.setDisplayedChild(1);
            if (this.fragment.adapter == null) {
                // The adapter is created on the first non-empty result. Later loads hand it the
                // new list, which later pages are appended to, and the recycler, new when the view
                // was rebuilt.
                this.fragment.adapter = new WallpaperAdapter("Live Wall", this.fragment.wallpapers, this.fragment.requireContext());
                this.fragment.wallpaperRecycler.setAdapter(this.fragment.adapter);
                return;
            }
            this.fragment.adapter.items = this.fragment.wallpapers;
            this.fragment.wallpaperRecycler.setAdapter(this.fragment.adapter);
            this.fragment.adapter.notifyDataSetChanged();
            return;
        }
        else {
            this.fragment.titleText.setText(R.string.title_Favorite);
            this.fragment.viewFlipper.setDisplayedChild(3);
            return;
        }
    }
}
