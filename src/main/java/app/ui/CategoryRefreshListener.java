/*
 * Retry button handler: shows flipper child 0 and requests categories again at the fragment's
 * currentPage, and CategoryLoadCallback replaces the list when the answer arrives.
 */
package app.ui;

import android.view.View;

import app.api.ApiClient;

public final class CategoryRefreshListener implements View.OnClickListener {
    public final CategoryFragment fragment;

    public CategoryRefreshListener(final CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        this.fragment.viewFlipper.setDisplayedChild(0);
        ApiClient.getInstance().getCategories(this.fragment.currentPage).enqueue(new CategoryLoadCallback(fragment));
    }
}
