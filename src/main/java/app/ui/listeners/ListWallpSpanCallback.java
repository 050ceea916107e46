package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

/**
 * c() does nothing. The stored activity is never read in this class.
 */
public final class ListWallpSpanCallback extends GridLayoutManager.c_2 {
    public final ListWallpActivity activity;

    public ListWallpSpanCallback(ListWallpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c() {
    }
}
