/*
 * The send button of MainActivity's rate dialog. A stored rating of 4 or more opens the rating
 * flow through RateHelper. Any rating saves dontshowagain as true and closes the dialog.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;

import util.RateHelper;

public final class RateSendClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateSendClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.rating >= 4) {
            RateHelper.rateApp(activity);
        }
        activity.editor.putBoolean("dontshowagain", true);
        activity.editor.apply();
        activity.rateDialog.dismiss();
    }
}
