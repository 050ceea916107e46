/*
 * Handles the first or retried top-category request. A failure, an unsuccessful response or a null
 * body shows error child 2. Otherwise it replaces the fragment's wallpaper list with the page,
 * takes isLastPage from its last item and shuffles the list. A non-empty list shows child 1 and is
 * handed to the adapter; an empty one shows child 3 with the title_Favorite text.
 */
package app.ui;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import app.adapter.WallpaperAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TopCategoryLoadCallback implements Callback<List<Wallp>> {
    public final TopCategoryFragment fragment;

    public TopCategoryLoadCallback(final TopCategoryFragment fragment) {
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
        // A new list object. The adapter is then pointed at this same object, so the paging
        // callback's appends to wallpapers reach the adapter directly.
        this.fragment.wallpapers = new ArrayList<Wallp>();
        this.fragment.wallpapers.addAll(response.body());
        // An empty page has no last item to read the flag from.
        if (!response.body().isEmpty()) {
            this.fragment.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        }
        // Shuffled after isLastPage is read, so the flag still comes from the last item as
        // received; only the displayed order is random.
        Collections.shuffle(this.fragment.wallpapers);
        if (this.fragment.wallpapers.size() != 0) {
            this.fragment.viewFlipper.setDisplayedChild(1);
            if (this.fragment.adapter == null) {
                // The adapter is created on the first non-empty result. Later loads hand it the
                // new list, which later pages are appended to, and the recycler, new when the view
                // was rebuilt.
                this.fragment.adapter = new WallpaperAdapter("top Category", this.fragment.wallpapers, this.fragment.requireContext());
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
