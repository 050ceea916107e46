/*
 * Supplies one fragment per page for a ViewPager2. The page count comes from the titles array.
 * Positions 0 to 2 each map to a fixed fragment type, and every later position gets a
 * FavoriteFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.CategoryFragment;
import app.ui.FavoriteFragment;
import app.ui.TopCategoryFragment;
import app.ui.TopWallpaperFragment;

public final class CategoryPagerAdapter extends FragmentStateAdapter {

    public String[] titles;

    public CategoryPagerAdapter(FragmentActivity fragmentActivity, String[] titles) {
        super(fragmentActivity);
        // Only the array's length is used here.
        this.titles = titles;
    }

    /** One page per tab, in the order of the titles: popular, animes, live walls, favorites. */
    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new TopCategoryFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return new TopWallpaperFragment();
            // Catches position 3 and anything beyond it, so a titles array with more than four
            // entries gives several favorites pages.
            default:
                return new FavoriteFragment();
        }
    }

    @Override
    public final int getItemCount() {
        return titles.length;
    }
}
