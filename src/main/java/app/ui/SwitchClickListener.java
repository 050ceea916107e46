/*
 * Click listener whose action is chosen by kind. Kind 0 treats target as a TopCategoryFragment,
 * shows its flipper child 0 and reloads its wallpapers at the fragment's current page through
 * TopCategoryLoadCallback. Any other kind casts target to ClickTarget and calls handleClick.
 */
package app.ui;

import android.view.View;

import app.api.ApiClient;
import app.common.ClickTarget;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final TopCategoryFragment topCategoryFragment = (TopCategoryFragment)this.target;
                topCategoryFragment.viewFlipper.setDisplayedChild(0);
                ApiClient.getInstance().getTopCategoryWallpapers(topCategoryFragment.page).enqueue(new TopCategoryLoadCallback(topCategoryFragment));
                return;
            }
            default: {
                ((ClickTarget)this.target).handleClick();
                return;
            }
        }
    }
}
