package app.adapter;

import androidx.fragment.app.q_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class CategoryPagerAdapter extends FragmentStateAdapter {

    public String[] titles;

    public CategoryPagerAdapter(q_2 fragmentActivity, String[] titles) {
        super(fragmentActivity);
        this.titles = titles;
    }

    @Override
    public final int getItemCount() {
        // There is one page per title, so titles must be non-null when the pager asks.
        return titles.length;
    }
}
