/*
 * Robolectric tests of VideoActivity and the VideoLiveWallpaper service. A served video is
 * downloaded into the external files directory, cached there and looped by the player; offline,
 * unplayable or missing files lead to the error page. Saving copies the cached video into an
 * AnimeWallpaper folder behind a storage permission and a rewarded ad, while "make" copies it to
 * file.mp4 and opens the live-wallpaper chooser. The wallpaper engine plays file.mp4 muted and
 * looping. Config, dialog and ad steering reuse SetWallpaperTest's helpers and the
 * FullScreenAd.watchedToEnd flag.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoDownloadCallback;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.utils.VideoLiveWallpaper;
import com.google.android.exoplayer2.Player;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ads.FullScreenAd;
import adview.BannerView;
import contentserver.ContentServer;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Okio;
import retrofit2.Response;

public class VideoTest extends AppTestBase {
    /**
     * Only image and thumb are set; the thumb is always the served red.png.
     */
    static Intent video(String file) {
        return new Intent().putExtra("image", ContentServer.base + "files/" + file)
                .putExtra("thumb", ContentServer.base + "files/red.png");
    }

    static File served(String file) {
        // Local copy of a served file, under the content.data property or stubs/data by default;
        // tests compare its length with downloaded or copied files.
        return new File(System.getProperty("content.data", "stubs/data"), "files/" + file);
    }

    /**
     * A visible make button is the test's sign that playback is ready.
     */
    static boolean playing(VideoActivity activity) {
        return await(() -> activity.makeButton.getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadsOnceThenLoopsWithItsActionsShown() throws Exception {
        ContentServer.stop();
        VideoActivity offline = Robolectric.buildActivity(VideoActivity.class, video("loop.mp4")).setup().get();
        assertTrue(await(() -> offline.errorPage.getVisibility() == View.VISIBLE));
        // A stream of 8192 zero bytes, then an IOException, imitates a connection that drops
        // mid-download.
        InputStream dropped = new SequenceInputStream(new ByteArrayInputStream(new byte[8192]), new InputStream() {
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        });
        // The response declares loop.mp4's full length but carries the dropped stream, so the
        // callback cannot finish the file.
        new VideoDownloadCallback(offline, null).onResponse(null, Response.success(
                ResponseBody.create(MediaType.get("video/mp4"), served("loop.mp4").length(), Okio.buffer(Okio.source(dropped)))));
        // The download pool counts the task as completed only after it ends, failure included.
        assertTrue(await(() -> offline.downloadThreadPool.getCompletedTaskCount() == 1));
        shadowOf(Looper.getMainLooper()).idle();
        // A broken download leaves no loop.mp4 behind.
        assertFalse(new File(offline.getExternalFilesDir(null), "loop.mp4").exists());
        ContentServer.start();
        // With the server back, refresh downloads the whole file: the loading page is gone at
        // "100%", the player repeats all, and the cached length equals the served one.
        offline.findViewById(R.id.btn_refresh).performClick();
        assertTrue(playing(offline));
        assertEquals(View.VISIBLE, offline.downloadButton.getVisibility());
        assertEquals(View.GONE, offline.loadingPage.getVisibility());
        assertEquals("100%", offline.loadingText.getText().toString());
        assertEquals(Player.REPEAT_MODE_ALL, offline.player.getRepeatMode());
        File cached = new File(offline.getExternalFilesDir(null), "loop.mp4");
        assertEquals(served("loop.mp4").length(), cached.length());

        // The server is stopped again, so this activity can only play from the cached loop.mp4.
        ContentServer.stop();
        VideoActivity fromCache = Robolectric.buildActivity(VideoActivity.class, video("loop.mp4")).setup().get();
        assertTrue(playing(fromCache));
        fromCache.findViewById(R.id.btn_back).performClick();
        assertTrue(fromCache.isFinishing());
    }

    @Test
    public void aVideoThatCannotPlayShowsTheErrorPage() throws Exception {
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // A cached file of that name is used without downloading, so text bytes that are not a
        // video reach the player and fail there.
        Files.write(new File(files, "broken.mp4").toPath(), "not a video".getBytes());
        VideoActivity broken = Robolectric.buildActivity(VideoActivity.class, video("broken.mp4")).setup().get();
        assertTrue(await(() -> broken.errorPage.getVisibility() == View.VISIBLE));
        // The make button stays hidden when playback fails.
        assertEquals(View.GONE, broken.makeButton.getVisibility());
        // missing.mp4 is neither cached nor served.
        VideoActivity missing = Robolectric.buildActivity(VideoActivity.class, video("missing.mp4")).setup().get();
        assertTrue(await(() -> missing.errorPage.getVisibility() == View.VISIBLE));
        assertTrue(Robolectric.buildActivity(VideoActivity.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void saveAsksForStorageWaitsForTheRewardAndCopiesTheVideo() {
        SetWallpaperTest.storeConfig();
        // The first ad will give no reward.
        FullScreenAd.watchedToEnd = false;
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, video("loop.mp4")).setup().get();
        assertTrue(playing(activity));
        activity.downloadButton.performClick();
        AlertDialog explain = SetWallpaperTest.latestDialog();
        assertEquals(activity.getString(R.string.need_permission), SetWallpaperTest.title(explain));
        // Dismissing the explanation leads to the permission request; latestDialog idles the
        // looper for it.
        explain.dismiss();
        SetWallpaperTest.latestDialog();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the grant, the rewarded ad runs, and the lack of a reward gives the download_failed
        // retry with rewardedAd kept and no output file.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        AlertDialog retry = SetWallpaperTest.latestDialog();
        assertEquals(activity.getString(R.string.download_failed), SetWallpaperTest.title(retry));
        assertNotNull(activity.rewardedAd);
        assertNull(activity.outputFile);

        FullScreenAd.watchedToEnd = true;
        // Now rewarded, the cached video is copied into AnimeWallpaper under the external files
        // dir, and a media-scanner broadcast names the new file's URI.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.download_successful), SetWallpaperTest.title(SetWallpaperTest.latestDialog()));
        assertEquals(new File(activity.getExternalFilesDir(null), "AnimeWallpaper"), activity.outputFile.getParentFile());
        assertEquals(served("loop.mp4").length(), activity.outputFile.length());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(activity.outputFile), scan.getData());

        // Removing the cache makes the next save fail, and the broadcast count staying at 1 shows
        // no scan was sent.
        new File(activity.getExternalFilesDir(null), "loop.mp4").delete();
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.download_failed), SetWallpaperTest.title(SetWallpaperTest.latestDialog()));
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial's negative button opens the app details page in Settings.
        SetWallpaperTest.latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SetWallpaperTest.latestDialog();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void makeCopiesTheVideoAndOpensTheLiveWallpaperChooser() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, video("loop.mp4")).setup().get();
        assertTrue(playing(activity));
        // The cached video is copied to file.mp4, the file the live wallpaper plays, and the
        // chooser intent names VideoLiveWallpaper as its component.
        activity.makeButton.performClick();
        assertEquals(served("loop.mp4").length(), new File(activity.getExternalFilesDir(null), "file.mp4").length());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, VideoLiveWallpaper.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void bannerFollowsTheScreenAndThePlayerIsReleased() {
        SetWallpaperTest.storeConfig();
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, video("loop.mp4")).setup();
        assertTrue(playing(screen.get()));
        // Its unit id comes from the config that storeConfig stored.
        BannerView banner = screen.get().bannerView;
        assertEquals("banner-unit", banner.adUnitId);
        assertBannerFollows(screen, banner, screen.get().makeButton);
        // The player field must be null once assertBannerFollows has run.
        assertNull(screen.get().player);
    }

    @Test
    public void liveWallpaperLoopsTheVideoMutedUntilItsSurfaceGoes() throws Exception {
        VideoLiveWallpaper service = Robolectric.setupService(VideoLiveWallpaper.class);
        File file = new File(service.getExternalFilesDir(null), "file.mp4");
        Files.copy(served("loop.mp4").toPath(), file.toPath());
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; MediaInfo(3000, 0) means a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoLiveWallpaper.VideoEngine engine = (VideoLiveWallpaper.VideoEngine) service.onCreateEngine();
        // Playback starts when the surface is created: playing, looping and at volume 0 on both
        // channels.
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        MediaPlayer player = engine.mediaPlayer;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(player).getRightVolume(), 0f);
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), shadowOf(player).getDataSource());

        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        // END is the shadow's state after release, so destroying the surface releases the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
