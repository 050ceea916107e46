/*
 * Stores each rating change in MainActivity.rating for RateSendClickListener to read, and enables
 * the send button once any rating is picked.
 */
package app.ui.listeners;

import android.widget.Button;
import android.widget.RatingBar;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;

import util.RateHelper;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final Button button;

    public RatingChangeListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.rating = rating;
        // An exact float compare: 5.0 rates at once and closes the dialog, while 4.5 falls through
        // and waits for send, where it counts as 4 or more.
        if (rating == 5) {
            RateHelper.rateApp(activity);
            activity.editor.putBoolean("dontshowagain", true);
            activity.editor.apply();
            activity.rateDialog.dismiss();
        }
        button.setAlpha(1f);
        button.setEnabled(true);
    }
}
