/*
 * On click, requests the category list from ApiClient and passes the result to
 * CategorySyncCallback with this SearchActivity; nothing on screen changes here.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SearchActivity;

import app.api.ApiClient;

public final class SearchClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
                ApiClient.getInstance().getCategories().enqueue(new CategorySyncCallback(activity));
    }
}
