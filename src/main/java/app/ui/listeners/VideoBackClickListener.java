/*
 * Makes a view's click act like the system back button on VideoActivity by calling onBackPressed,
 * so any override of that method runs too.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

public final class VideoBackClickListener implements View.OnClickListener {

    public final VideoActivity activity;

    public VideoBackClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
