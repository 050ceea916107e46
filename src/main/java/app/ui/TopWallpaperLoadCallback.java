package app.ui;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import app.adapter.WallpaperAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the first live-wallpaper page. Flipper child 1 shows the list, 2 the error view and 3 the
 * empty view with the favourites title.
 */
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
        // An unsuccessful response or a missing body is handled like a network failure.
        if (!response.isSuccessful() || response.body() == null) {
            this.fragment.viewFlipper.setDisplayedChild(2);
            return;
        }
        // The list is replaced on every load, so a retry does not add duplicates.
        this.fragment.wallpapers = new ArrayList<Wallp>();
        this.fragment.wallpapers.addAll(response.body());
        final TopWallpaperFragment fragment = this.fragment;
        // An empty page has no last item to read the flag from.
        if (!response.body().isEmpty()) {
            fragment.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        }
        // An empty first page shows the empty view, not the error view.
        if (this.fragment.wallpapers.size() != 0) {
            final TopWallpaperFragment fragment2 = this.fragment;
            final ArrayList wallpapers = fragment2.wallpapers;
            fragment2.viewFlipper.setDisplayedChild(1);
            final WallpaperAdapter adapter = fragment2.adapter;
            if (adapter == null) {
                // The adapter is created on the first non-empty result. Later loads hand it the
                // new list, which later pages are appended to, and the recycler, new when the view
                // was rebuilt.
                fragment2.adapter = new WallpaperAdapter("Live Wall", wallpapers, fragment2.requireContext());
                fragment2.wallpaperRecycler.setAdapter(fragment2.adapter);
                return;
            }
            adapter.items = wallpapers;
            fragment2.wallpaperRecycler.setAdapter(adapter);
            fragment2.adapter.notifyDataSetChanged();
            return;
        }
        else {
            final TopWallpaperFragment fragment3 = this.fragment;
            fragment3.titleText.setText(R.string.title_Favorite);
            fragment3.viewFlipper.setDisplayedChild(3);
            return;
        }
    }
}
