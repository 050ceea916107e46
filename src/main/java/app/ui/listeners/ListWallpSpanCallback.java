package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

/**
 * Every item takes one cell. The stored activity is never read in this class.
 */
public final class ListWallpSpanCallback extends GridLayoutManager.SpanSizeLookup {
    public final ListWallpActivity activity;

    public ListWallpSpanCallback(ListWallpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
