/*
 * Shows VideoActivity's download progress as a percentage of duration, which serves as the
 * expected byte total; duration must be non-zero, or the long division throws.
 */
package app.ui.listeners;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;

public final class VideoProgressUpdater implements Runnable {

    public final VideoActivity activity;
    public final long duration;

    public VideoProgressUpdater(VideoActivity activity, long duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // With bytesDownloaded 2,500,000 and duration 10,000,000, 250,000,000 / 10,000,000 gives
        // 25, which is set on the bar and shown as 25%.
        activity.progressBar.setProgress((int) (activity.bytesDownloaded * 100L / duration));
        activity.loadingText.setText((int) (activity.bytesDownloaded * 100L / duration) + "%");
    }
}
