/*
 * Handles the answer to a first or retried category request. A failure, an unsuccessful response
 * or a null body shows error child 2. Otherwise it replaces the fragment's category list with the
 * received page, records isLastPage from its last item, shows child 1 and gives the data to the
 * adapter.
 */
package app.ui;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import app.adapter.CategoryAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class CategoryLoadCallback implements Callback<List<Category>> {
    public final CategoryFragment fragment;

    public CategoryLoadCallback(final CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Call<List<Category>> call, final Response<List<Category>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            this.fragment.viewFlipper.setDisplayedChild(2);
            return;
        }
        // A new list rather than a cleared one, so the fragment's list and the adapter's copy stay
        // separate objects.
        this.fragment.categories = new ArrayList<Category>();
        this.fragment.categories.addAll(response.body());
        // A first page that is also the last must stop paging, as later pages do.
        if (!response.body().isEmpty()) {
            this.fragment.isLastPage = response.body().get(response.body().size() - 1).getIsLast();
        }
        // An empty page still shows child 1, with an empty grid.
        this.fragment.viewFlipper.setDisplayedChild(1);
        if (this.fragment.adapter == null) {
            // The adapter gets its own copy; CategoryMoreCallback later rebuilds that copy from
            // categories.
            final ArrayList<Category> list = new ArrayList<Category>();
            list.addAll(this.fragment.categories);
            this.fragment.adapter = new CategoryAdapter(this.fragment.requireContext(), list);
            this.fragment.categoryRecycler.setAdapter(this.fragment.adapter);
            return;
        }
        // An existing adapter is refilled in place and handed to the recycler, which is new when
        // the view was rebuilt.
        this.fragment.adapter.categories.clear();
        this.fragment.adapter.categories.addAll(this.fragment.categories);
        this.fragment.categoryRecycler.setAdapter(this.fragment.adapter);
        this.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onFailure(final Call<List<Category>> call, final Throwable t) {
        this.fragment.viewFlipper.setDisplayedChild(2);
    }
}
