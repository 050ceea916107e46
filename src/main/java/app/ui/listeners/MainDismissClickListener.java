/*
 * Closes MainActivity's rate dialog on click without writing any preference, so unlike
 * RateSendClickListener it leaves dontshowagain unset.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;

public final class MainDismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.rateDialog.dismiss();
    }
}
