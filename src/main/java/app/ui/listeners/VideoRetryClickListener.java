/*
 * The retry button for VideoActivity. It rereads the intent extras before calling loadVideo, so
 * the new attempt starts from the values the activity was launched with.
 */
package app.ui.listeners;

import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

public final class VideoRetryClickListener implements View.OnClickListener {
    public final VideoActivity activity;

    public VideoRetryClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.readIntentExtras();
        activity.loadVideo();
    }
}
