/*
 * Shows one video wallpaper full-screen and lets the user save it or apply it as a live wallpaper.
 * onCreate builds the player, wires the buttons, loads ads when the stored config has entries,
 * reads the "image" extra and calls loadVideo. loadVideo names the cache file after the video
 * address: a cached file is played at once, otherwise VideoDownloadCallback hands the body to
 * DownloadTask on downloadThreadPool, which writes it and then plays it or applies it. Saving goes
 * from the permission result through showAdThenDownload and startDownload to copyToTarget.
 * loadVideo must set fileName and cachedFile before playVideo, writeVideoToDisk or copyToTarget
 * use them.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.utils.VideoLiveWallpaper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import adview.BannerView;

import ads.AdRequestConfig;
import ads.RewardEarnedListener;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialAd;

import rewardedinterstitial.RewardedInterstitial;

import app.ui.listeners.VideoBannerTask;
import app.ui.listeners.OpenAppSettingsListener;
import app.ui.listeners.VideoRetryClickListener;
import app.ui.listeners.VideoBackClickListener;
import app.ui.listeners.LiveWallpaperClickListener;
import app.ui.listeners.VideoStoragePermissionClickListener;
import app.ui.listeners.VideoProgressUpdater;
import app.ui.listeners.VideoRewardedLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import app.api.ApiClient;
import config.ConfigManager;
import ads.InterstitialLoadCallback;

/**
 * Of the player's callbacks, onPlayerError and onPlaybackStateChanged change which page and buttons
 * are visible.
 */
public class VideoActivity extends AppCompatActivity implements Player.Listener {

    /**
     * Shown, with the other pages and buttons hidden, after a failed download, a player error or a
     * missing player.
     */
    public LinearLayout errorPage;
    public Wallp wallpaper;
    public ProgressBar progressBar;
    /**
     * When true, a finished download applies the live wallpaper instead of playing the video, and
     * both the task and VideoDownloadCallback dismiss progressDialog.
     */
    public boolean liveWallpaperRequested;
    public ConfigManager configStore;
    public AppConfig appConfig;
    public RewardedInterstitial rewardedAd;
    /**
     * Set to true only by the reward callback in showAdThenDownload.
     */
    public boolean downloadRewardEarned;
    public LinearLayout loadingPage;
    public Button makeButton;
    public ImageButton downloadButton;
    public TextView loadingText;
    /**
     * Created by startDownload only while the activity is not finishing, and dismissed by
     * copyToTarget on both success and failure.
     */
    public ProgressDialog progressDialog;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    /**
     * Set by loadVideo; playVideo and copyToTarget rebuild the cached file's path from it.
     */
    public String fileName;
    public File cachedFile;
    /**
     * Set by startDownload before copyToTarget runs, because copyToTarget passes its Uri to the
     * media scanner.
     */
    public File outputFile;
    public String saveDirectoryPath;
    public BannerView bannerView;
    public FrameLayout adViewContainer;
    /**
     * The pool starts new threads up to 60, then queues up to 80 tasks, then grows to 80 threads;
     * any task beyond that is rejected with RejectedExecutionException under ThreadPoolExecutor's
     * default policy.
     */
    public int corePoolSize = 60;
    public int maxPoolSize = 80;
    /**
     * Read as seconds by the pool below, so idle threads beyond the core count live up to 1000
     * seconds.
     */
    public int keepAliveTime = 1000;
    public LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(maxPoolSize);

    public ThreadPoolExecutor downloadThreadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, workQueue);

    /**
     * Written by writeVideoToDisk on a pool thread, just before each progress update is posted to
     * the UI thread.
     */
    public long bytesDownloaded = 0;

    /**
     * Takes the response body as its first parameter and returns the string "true" or "false",
     * which onPostExecute compares on the UI thread.
     */
    public final class DownloadTask extends AsyncTask<Object, String, String> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final String doInBackground(Object... params) {
            // Only the first parameter is read; the file path that VideoDownloadCallback passes
            // second is not used here.
            ResponseBody body = (ResponseBody) params[0];
            boolean success = writeVideoToDisk(body);
            return success + "";
        }

        @Override
        public final void onProgressUpdate(String... text) {
        }

        @Override
        public final void onPostExecute(String result) {
            // The dialog is dismissed whether the download succeeded or failed.
            if (liveWallpaperRequested) {
                progressDialog.dismiss();
            }
            if (result.equals("true")) {
                if (liveWallpaperRequested) {
                    VideoLiveWallpaper.setToWallpaper(VideoActivity.this);
                } else {
                    playVideo();
                }
            } else {
                errorPage.setVisibility(View.VISIBLE);
                loadingPage.setVisibility(View.GONE);
                makeButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Writes the response body to the cached video file, reporting progress on the UI thread.
     * Returns false if an I/O error occurs.
     */

    private boolean writeVideoToDisk(ResponseBody body) {

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // Each read fills at most 4096 bytes, so a 10,000-byte body takes at least three
            // reads, for example 4096, 4096 and 1808, giving totals of 4096, 8192 and 10000.
            byte[] fileReader = new byte[4096];
            // Each download counts its own bytes from 0.
            bytesDownloaded = 0;

            // OkHttp returns -1 here when the length is unknown, and that value goes to every
            // progress update unchanged.
            long fileSize = body.contentLength();

            inputStream = body.byteStream();
            // Opening the stream creates cachedFile or truncates it, so any earlier contents are
            // replaced.
            outputStream = new FileOutputStream(cachedFile);

            while (true) {
                int read = inputStream.read(fileReader);

                // The end of the body (-1) is not counted, so the last update shows 100%.
                if (read == -1) {
                    break;
                }
                bytesDownloaded += read;

                // A new updater is posted for each chunk, before the chunk is written to disk.
                VideoActivity.this.runOnUiThread(new VideoProgressUpdater(this, fileSize));

                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

            return true;
        } catch (IOException e) {
            // A partial file is not kept, so the next load downloads the video again.
            cachedFile.delete();
            return false;
        } finally {

            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // Because this return sits in finally, a failed close makes the method return
                // false even after the whole body was written.
                return false;
            }
        }
    }

    /**
     * Used as the write offset in copyToTarget, so each chunk is written from the start of the
     * buffer.
     */
    public static final int initialValue = 0;

    /**
     * Copies the cached video to targetPath, then either announces the saved file
     * or applies the video as live wallpaper.
     */
    public final void copyToTarget(String targetPath, boolean showSavePathDialog) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // This is the same path as cachedFile, so the copy needs a finished download or an
            // earlier cached file.
            inputStream = new FileInputStream(getExternalFilesDir(null) + File.separator + fileName);
            outputStream = new FileOutputStream(targetPath);

            byte[] buffer = new byte[1024];
            int length;
            // The loop stops when read returns -1 at the end of the file.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, initialValue, length);
            }
        } catch (Throwable t) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            progressDialog.dismiss();
            // A failed copy is reported as such and applies nothing; the caller handles the
            // exception.
            if (showSavePathDialog) {
                showResultDialog(R.drawable.ic_info,
                        getString(R.string.download_failed),
                        getString(R.string.download_failed_desc));
            }
            // Rethrowing a Throwable compiles under the IOException clause because Java checks the
            // precise types the try block can throw.
            throw t;
        }

        // The streams are closed here only on success; the failure path closes them in the catch.
        inputStream.close();
        outputStream.close();

        progressDialog.dismiss();
        if (showSavePathDialog) {
            // The media-scanner broadcast makes the new file visible to media apps.
            VideoActivity.this.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(outputFile)));
            showResultDialog(R.drawable.ic_check,
                    getString(R.string.download_successful),
                    getString(R.string.download_successfully_desc));
        } else {
            // With false, no dialog is shown and the saved copy is applied as a live wallpaper.
            VideoLiveWallpaper.setToWallpaper(this);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        configStore = ConfigManager.getInstance(this);

        loadingText = findViewById(R.id.tvLoading);
        downloadButton = findViewById(R.id.btnDownload);
        progressBar = findViewById(R.id.progress);
        adViewContainer = findViewById(R.id.ad_view_container);

        makeButton = findViewById(R.id.btnMake);
        errorPage = findViewById(R.id.page_error);
        loadingPage = findViewById(R.id.page_loading);
        Button refreshButton = findViewById(R.id.btn_refresh);
        playerView = findViewById(R.id.playerView);
        ImageButton backButton = findViewById(R.id.btn_back);

        this.player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(this.player);

        // A count of zero means no stored config, so appConfig stays null and no ads are loaded.
        if (configStore.getCount() != 0L) {
            appConfig = configStore.getConfig();
        }

        refreshButton.setOnClickListener(new VideoRetryClickListener(this));

        backButton.setOnClickListener(new VideoBackClickListener(this));

        makeButton.setOnClickListener(new LiveWallpaperClickListener(this));

        downloadButton.setOnClickListener(new VideoStoragePermissionClickListener(this));

        configStore = ConfigManager.getInstance(this);
        adViewContainer = findViewById(R.id.ad_view_container);
        // Each ad type is loaded only when its id in the config is non-empty.
        if (configStore.getCount() != 0L) {
            appConfig = configStore.getConfig();
            if (appConfig != null) {
                if (!appConfig.getInterstitialId().isEmpty()) {
                    InterstitialAd.load(
                            this, appConfig.getInterstitialId(),
                            new AdRequestConfig(new AdRequestConfig.Builder()),
                            new InterstitialLoadCallback());
                }
                if (!appConfig.getRewardedInterstitialAd().isEmpty()) {
                    // showAdThenDownload later shows the rewarded ad only if the rewardedAd field
                    // is set.
                    RewardedInterstitial.load(
                            this, appConfig.getRewardedInterstitialAd(),
                            new AdRequestConfig(new AdRequestConfig.Builder()),
                            new VideoRewardedLoadCallback(this));
                }
                if (!appConfig.getBannerId().isEmpty()) {
                    // Posting to the container queues the banner task for a later turn of the UI
                    // thread.
                    adViewContainer.post(new VideoBannerTask(this, 0));
                }
            }
        }

        // readIntentExtras may call finish, and the isFinishing check then keeps loadVideo from
        // reading a null wallpaper.
        readIntentExtras();
        if (!isFinishing()) {
            loadVideo();
        }
    }

    @Override
    public final void onDestroy() {
        if (player != null) {
            // Release the player and all of its components
            player.removeListener(this);
            player.release();
            player = null;
        }
        // bannerView also gets pause and resume calls and is used only when set.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    public final void readIntentExtras() {
        // The "thumb" extra is read without a check and may be null.
        if (getIntent().hasExtra("image")) {
            wallpaper = new Wallp();
            wallpaper.setImage(getIntent().getStringExtra("image"));
            wallpaper.setThumb(getIntent().getStringExtra("thumb"));
        } else {
            finish();
        }
    }

    public final void loadVideo() {
        loadingPage.setVisibility(View.VISIBLE);
        errorPage.setVisibility(View.GONE);
        makeButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);

        // Use the last path segment of the video address as the cache file name
        Pattern pattern = Pattern.compile(".*/\\s*(.*)");
        Matcher m = pattern.matcher(wallpaper.getImage());
        fileName = m.find() ? m.group(1) : System.currentTimeMillis() + ".mp4";
        cachedFile = new File(getExternalFilesDir(null), fileName);

        // An existing file counts as complete, since writeVideoToDisk deletes partial files after
        // an I/O error.
        if (!cachedFile.exists()) {
            String savePath = getExternalFilesDir(null) + File.separator + fileName;
            ApiClient.getInstance().downloadFile(wallpaper.getImage())
                    .enqueue(new VideoDownloadCallback(this, savePath));
        } else {
            playVideo();
        }
    }

    public final void playVideo() {
        // Points to the same file as cachedFile.
        Uri videoUri = Uri.fromFile(new File(getExternalFilesDir(null).getAbsoluteFile(), fileName));
        // The player is null only after onDestroy has released it.
        if (player != null) {
            player.setMediaItem(MediaItem.fromUri(videoUri));
            player.prepare();
            player.setPlayWhenReady(true);
            // repeat all
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // zoom resize mode
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            // This activity is registered as the listener here; onDestroy removes it before
            // dropping the player.
            player.addListener(this);
        } else {
            errorPage.setVisibility(View.VISIBLE);
            loadingPage.setVisibility(View.GONE);
            makeButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any playback error shows the error page, from which the retry button can start a new
     * attempt.
     */
    @Override
    public final void onPlayerError(ExoPlaybackException error) {
        errorPage.setVisibility(View.VISIBLE);
        loadingPage.setVisibility(View.GONE);
        makeButton.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // ready to play
        if (playbackState == Player.STATE_READY) {
            errorPage.setVisibility(View.GONE);
            loadingPage.setVisibility(View.GONE);
            makeButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
        }
    }

    public final void showResultDialog(int resId, String title, String message) {
        // No dialog is shown for an activity that is already finishing.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setIcon(resId)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(R.string.close, null)
                    .create().show();
        }
    }

    @Override
    public final void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes reach only the superclass.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When permission is granted, the rewarded ad is shown if one is loaded,
                    // otherwise the copy starts at once.
                    showAdThenDownload();
                } else {
                    if (!isFinishing()) {
                        // The settings button opens the app's settings through
                        // OpenAppSettingsListener, where the user can grant the permission.
                        AlertDialog alertDialog = new AlertDialog.Builder(this)
                                .setIcon(R.drawable.ic_info)
                                .setTitle(getString(R.string.need_permission))
                                .setMessage(getString(R.string.permission_settings))
                                .setNegativeButton(getString(R.string.setting), new OpenAppSettingsListener(this))
                                .create();
                        alertDialog.show();
                    }
                }
            }
        }
    }

    public final void startDownload() {
        if (!isFinishing()) {
            // Indeterminate spinner; copyToTarget dismisses it whether the copy succeeds or fails.
            progressDialog = ProgressDialog.show(this, "", getString(R.string.loading_wait), true);
        }
        // Saved copies go to an "AnimeWallpaper" folder inside the app's external files directory,
        // which mkdirs creates with any missing parents.
        saveDirectoryPath = getExternalFilesDir(null) + File.separator + "AnimeWallpaper";
        File dir = new File(saveDirectoryPath);
        if (!dir.exists()) dir.mkdirs();


        // The name is the current time in milliseconds plus ".mp4", so each save gets its own file
        // unless two saves fall in the same millisecond.
        outputFile = new File(saveDirectoryPath + File.separator + System.currentTimeMillis() + ".mp4");
        try {
            // Passing true makes copyToTarget show a result dialog instead of applying the
            // wallpaper; a failed copy has already shown its own dialog before the exception is
            // logged here.
            copyToTarget(outputFile.getPath(), true);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public final void showAdThenDownload() {
        // With a loaded ad, this call does not start the download: the reward callback only sets
        // downloadRewardEarned and drops the ad so it is shown once.
        if (rewardedAd != null) {
            rewardedAd.show(VideoActivity.this, new RewardEarnedListener() {
                @Override
                public final void onRewardEarned() {
                    // The flag records the reward, and clearing rewardedAd means the next call
                    // falls through to startDownload.
                    downloadRewardEarned = true;
                    rewardedAd = null;
                }
            });
        } else {
            startDownload();
        }
    }
}
