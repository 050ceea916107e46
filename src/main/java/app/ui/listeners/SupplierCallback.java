/*
 * TabLayoutMediator calls onConfigureTab once per page position. tabTitles must have at least as
 * many entries as there are pages, or the index at that position throws
 * ArrayIndexOutOfBoundsException.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Gives each tab the title of its page, from MainActivity's titles.
 */
public final class SupplierCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public SupplierCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(activity.tabTitles[position]);
    }
}
