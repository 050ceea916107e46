/*
 * Handles the network reply for the category list. On a usable reply it replaces the locally
 * stored categories with the downloaded ones, records the config version under "anime_version",
 * and flips the view to child 1; the rest of SearchActivity reads those categories from the
 * activity and the database.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SearchActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class CategorySyncCallback implements Callback<List<Category>> {
    public final SearchActivity activity;

    public CategorySyncCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
        // A failed response or null body leaves the categories, table and stored version
        // unchanged, and shows the error view as a network failure does.
        if (response.isSuccessful() && response.body() != null) {
            // A fresh list is built, not the old one cleared, so the activity ends up holding its
            // own copy of the response body.
            activity.categories = new ArrayList<>();
            activity.categories.addAll(response.body());
            // Deleting all rows before the bulk insert keeps the table an exact mirror of this
            // reply rather than a merge with earlier ones.
            activity.databaseHolder.daoSession.getCategoryDao().deleteAll();
            activity.databaseHolder.daoSession.getCategoryDao().insertInTx(activity.categories);
            // The version is saved only after the table is rewritten; commit writes it
            // synchronously, so a later read of "anime_version" already sees this value.
            activity.prefsEditor.putInt("anime_version", activity.appConfig.getVersion());
            activity.prefsEditor.commit();
            activity.viewFlipper.setDisplayedChild(1);
        } else {
            activity.viewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public final void onFailure(Call<List<Category>> call, Throwable th) {
        activity.viewFlipper.setDisplayedChild(2);
    }
}
