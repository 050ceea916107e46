/*
 * Runs a category title search against the local database on every text change, storing the query
 * and its matches in the activity. The results are then handed to the UI thread through a
 * DeferredActionTask.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SearchActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.CategoryDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, final int start, int before, int count) {

        // The old result list is emptied before searchResults is pointed at the new query result.
        activity.searchResults.clear();
        activity.query = s.toString();
        // Match categories whose title contains the typed text
        QueryBuilder<Category> builder = activity.databaseHolder.daoSession.getCategoryDao().queryBuilder();
        // The lowercased text is wrapped in wildcards, e.g. "Nar" becomes "%nar%", so any title
        // containing it matches; SQLite LIKE ignores ASCII case, so "Naruto" matches too.
        String pattern = new StringBuilder("%").append(activity.query.toLowerCase()).append("%").toString();
        builder.where(new WhereCondition.PropertyCondition(CategoryDao.Properties.Title, " LIKE ?", pattern));
        activity.searchResults = builder.build().list();
        activity.runOnUiThread(new DeferredActionTask(0, this));

    }
}
