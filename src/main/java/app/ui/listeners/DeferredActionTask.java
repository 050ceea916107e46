package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import app.adapter.CategoryAdapter;

import java.util.ArrayList;

/**
 * A Runnable for deferred jobs, keyed by kind. Kind 0 shows category search results.
 */
public final class DeferredActionTask implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SearchTextWatcher watcher = (SearchTextWatcher) target;

                // Non-empty results go to child 1. The adapter is created once and later given a
                // new copy of the results. An empty result shows child 3 with the no-results text
                // and the query.
                if (watcher.activity.searchResults.size() != 0) {
                    if (watcher.activity.adapter == null) {
                        watcher.activity.adapter = 
                                new CategoryAdapter(watcher.activity, watcher.activity.searchResults);
                        watcher.activity.recyclerView.setAdapter(watcher.activity.adapter);
                    } else {
                        ArrayList<Category> list = new ArrayList<>();
                        watcher.activity.adapter.categories = list;
                        list.addAll(watcher.activity.searchResults);
                        watcher.activity.adapter.notifyDataSetChanged();
                    }
                    watcher.activity.viewFlipper.setDisplayedChild(1);
                } else {
                    watcher.activity.noItemsTitle.setText(watcher.activity.getString
                            (R.string.no_category_search) + " " + watcher.activity.query);
                    watcher.activity.viewFlipper.setDisplayedChild(3);
                }
                break;
        }
    }
}
