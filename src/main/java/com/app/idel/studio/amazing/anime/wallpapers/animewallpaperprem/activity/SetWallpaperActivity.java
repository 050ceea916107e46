/*
 * Shows one wallpaper full screen and lets the user set it as the device wallpaper, download it,
 * mark it as a favorite, switch its scaling, reload it or report it. onCreate loads the ads
 * allowed by the stored config, builds the Wallp and the report text from intent extras, wires the
 * buttons to onClick and then calls loadWallpaper. Setting the wallpaper goes through
 * showAdThenSetWallpaper to setWallpaperFromUrl and the background WallpaperSetTask. Downloading
 * goes through a permission check and an optional rewarded video to downloadWallpaper, which
 * writes the file to Downloads and registers it with MediaStore. Both flows share progressDialog,
 * which hideProgressDialog closes when they finish.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.WallpDao;
import com.google.android.material.snackbar.Snackbar;

import app.ui.listeners.BannerSetupRunnable;
import app.ui.listeners.SetWallpaperRewardListener;
import app.ui.listeners.SetWallpaperSettingsListener;
import app.ui.listeners.PermissionRequestDismissListener;
import app.ui.listeners.ReportEmailListener;
import app.ui.listeners.ReportReasonListener;
import app.ui.listeners.DismissDialogListener;
import app.ui.listeners.DownloadRewardListener;
import app.ui.listeners.SetWallpaperAdLoadCallback;
import app.ui.listeners.SetWallpaperLoadCallback;

import adview.BannerView;

import ads.AdRequestConfig;
import ads.InterstitialLoadCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.ResponseBody;

import config.ConfigManager;
import app.data.FavoriteRepository;

import app.api.ApiClient;

import util.BannerAdHelper;

import interstitial.InterstitialAd;

import com.squareup.picasso.Picasso;

import rewarded.RewardedVideoAd;

import rewardedinterstitial.RewardedInterstitial;

public class SetWallpaperActivity extends AppCompatActivity implements View.OnClickListener, Serializable {

    public ImageButton favoriteButton;
    /**
     * Built in onCreate from the intent extras. Its image URL is the key used for loading,
     * setting, downloading and the favorites lookup.
     */
    public Wallp wallpaper;
    /**
     * Child 0 is shown while loading, child 1 after Picasso succeeds and child 2 after it fails,
     * as switched in loadWallpaper.
     */
    public ViewFlipper viewFlipper;
    public ImageView fullWallpaperView;
    public Dialog dialogReport;
    public FavoriteRepository wallpRepository;
    public AppConfig appConfig;
    public RewardedInterstitial rewardedAd;
    public RewardedVideoAd videoAd;
    public BannerView adView;
    public FrameLayout adViewContainer;
    /**
     * Created on first use and reused by both the set and download flows, so at most one progress
     * dialog exists per activity.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned by writeResponseBodyToDisk before the file is written, then read in onResponse to
     * register the saved image with MediaStore.
     */
    public File downloadedFile;
    /**
     * Built in onCreate from the image file name and category, and shown as the text of the report
     * dialog.
     */
    public String reportDescription;
    public String reportBody;
    public boolean downloadRewardEarned = false;
    public boolean wallpaperRewardEarned = false;

    /**
     * Switches to the loading child and lets Picasso load asynchronously, so the flipper changes
     * later in a callback. It also hides the action bar and sets fullscreen on every call,
     * including a refresh.
     */
    public final void loadWallpaper() {
        viewFlipper.setDisplayedChild(0);
        Picasso.with(getApplicationContext())
                .load(wallpaper.getImage())
                .into(fullWallpaperView, new com.squareup.picasso.Callback() {

                    @Override
                    public void onError() {
                        viewFlipper.setDisplayedChild(2);
                    }

                    @Override
                    public void onSuccess() {
                        viewFlipper.setDisplayedChild(1);
                    }
                });

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows the shared progress dialog only while the activity is alive, then starts the
     * background task. The task hides the dialog in onPostExecute whatever the outcome.
     */
    public final void setWallpaperFromUrl() {
        // Show progress dialog
        if (!isFinishing()) {
            String message = getString(R.string.loading);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        }

        // The full image URL becomes params[0] of doInBackground.
        new WallpaperSetTask().execute(wallpaper.getImage());
    }

    /**
     * When a rewarded interstitial is loaded, nothing is set here: setting the wallpaper is left
     * to the SetWallpaperRewardListener that receives this activity.
     */
    public final void showAdThenSetWallpaper() {
        // Show the rewarded interstitial ad first if one is loaded
        if (rewardedAd != null) {
            rewardedAd.show(this,  new SetWallpaperRewardListener(this));
        } else {
            // No rewarded ad loaded: set the wallpaper and show the interstitial ad
            setWallpaperFromUrl();
            if (appConfig != null) {
                // The interstitial is shown only when an interstitial id is configured and an ad
                // is held in BannerAdHelper. The set task was already started, so it runs while
                // the ad is on screen.
                if (!appConfig.getInterstitialId().isEmpty() && BannerAdHelper.interstitialAd != null) {
                    BannerAdHelper.interstitialAd.show(this);
                }
            }
        }
    }

    /**
     * Downloads the full image through the Retrofit client. The progress dialog stays up until
     * onResponse or onFailure hides it.
     */
    public final void downloadWallpaper() {
        if (!isFinishing()) {
            String message = getString(R.string.downloading_image);
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        }

        // Get the call from our Interface
        Call<ResponseBody> call = ApiClient.getInstance().downloadImage(wallpaper.getImage());

        // Make the call and handle the response
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                boolean writtenToDisk = false;
                // A non-2xx response or a missing body counts as a failure without touching the
                // disk, and the failure dialog is shown.
                if (response.isSuccessful() && response.body() != null) {
                    writtenToDisk = writeResponseBodyToDisk(response.body());
                }

                if (writtenToDisk) {
                    if (downloadedFile != null) {
                        ContentValues values = new ContentValues();
                        // Registers the saved file with MediaStore by its raw path and a png mime
                        // type so that it shows up as an image.
                        values.put("_data", downloadedFile.getAbsolutePath());
                        values.put("mime_type", "image/png");
                        getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    showResultDialog(R.drawable.ic_check, getString(R.string.download_successful),
                            getString(R.string.download_successfully_desc));
                } else {
                    showResultDialog(R.drawable.ic_failed, getString(R.string.download_failed),
                            getString(R.string.download_failed_desc));
                }

                // Here the dialog is hidden after the result dialog is built; onFailure hides it
                // first.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showResultDialog(R.drawable.ic_failed, getString(R.string.download_failed),
                        getString(R.string.download_failed_desc));
            }
        });
    }

    /**
     * Returns true only when the whole stream was copied and flushed. An IOException while reading
     * or writing returns false from the inner catch. An IOException from close() in finally
     * reaches the outer catch and also gives false, even after the inner try returned true.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // Saved into the public downloads folder
            downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    , System.currentTimeMillis() + ".png");

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The copy loop reads up to 4096 bytes at a time and writes only the count
                // actually read. read returns -1 at end of stream, which ends the loop.
                byte[] fileReader = new byte[4096];

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(downloadedFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_make_it:
                showAdThenSetWallpaper();
                break;
            case R.id.btn_favorite:
                // isFavorite returns a number, and any nonzero value is treated as already
                // favorited. The button therefore toggles between delete and insert.
                boolean isFavorite = wallpRepository.isFavorite(wallpaper.getImage()) != 0;
                if (isFavorite) {
                    String image = wallpaper.getImage();
                    // Matches rows by image URL through a bound LIKE parameter. moveToNext runs
                    // the query, and the cursor is closed after it.
                    Cursor deleted = wallpRepository.daoSession.getDatabase()
                            .rawQuery(new StringBuilder().append("DELETE FROM Wallpaper WHERE ")
                                    .append(WallpDao.Properties.Image.columnName).append(" LIKE ?").toString(),
                                    new String[]{image});
                    deleted.moveToNext();
                    deleted.close();
                    favoriteButton.setImageResource(R.drawable.ic_favorite_white);
                } else {
                    // Stores the whole Wallp built in onCreate, so a later isFavorite lookup by
                    // the same image URL finds it.
                    wallpRepository.daoSession.getWallpDao().insert(wallpaper);
                    favoriteButton.setImageResource(R.drawable.ic_favorite_selected);
                    if (!isFinishing()) {
                        new AlertDialog.Builder(SetWallpaperActivity.this)
                                .setIcon(R.drawable.ic_check)
                                .setTitle(R.string.fav_has_added)
                                .setNegativeButton(R.string.close, null)
                                .create()
                                .show();
                    }
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_download:
                // Without storage permission, only an explanation dialog is shown, and its
                // dismissal is handed to PermissionRequestDismissListener. A grant result with
                // request code 1 comes back through onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog dialog = new AlertDialog.Builder(SetWallpaperActivity.this)
                            .setIcon(R.drawable.ic_info)
                            .setTitle(getString(R.string.need_permission))
                            .setMessage(R.string.permission_to_download_wall)
                            .setNegativeButton("Ok", null)
                            .create();
                    dialog.setOnDismissListener(new PermissionRequestDismissListener(SetWallpaperActivity.this));
                    if (!isFinishing()) {
                        dialog.show();
                    }
                } else if (videoAd != null) {
                    // If a video ad is loaded but the video id is empty, this branch does nothing
                    // and no download starts.
                    if (appConfig != null && !appConfig.getVideoId().isEmpty()) {
                        if (videoAd != null) {
                            videoAd.show(this, new DownloadRewardListener(SetWallpaperActivity.this));
                        }
                    }
                } else {
                    // This direct download runs only when permission is granted and no video ad is
                    // loaded.
                    downloadWallpaper();
                }
                break;
            case R.id.btn_fullscreen:
                // Toggles the scale type: CENTER_CROP becomes FIT_CENTER, and any other type
                // becomes CENTER_CROP.
                fullWallpaperView.setScaleType(fullWallpaperView.getScaleType() == ImageView.ScaleType.CENTER_CROP ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                break;
            case R.id.btn_refresh:
                loadWallpaper();
                break;
            case R.id.btn_report:
                if (!isFinishing()) {
                    // The content view is set again on each click, which gives fresh views and
                    // listeners every time the dialog opens.
                    dialogReport.setContentView(R.layout.dialog_report);
                    RadioGroup radioGroup = dialogReport.findViewById(R.id.radio_group);
                    TextView textViewDesc = dialogReport.findViewById(R.id.desc);
                    Button btnCancel = dialogReport.findViewById(R.id.btn_cancel);
                    Button btnReport = dialogReport.findViewById(R.id.btn_report);
                    // The report button starts disabled. ReportReasonListener receives it and can
                    // enable it when a reason is checked.
                    btnReport.setEnabled(false);
                    textViewDesc.setText(reportDescription);
                    radioGroup.setOnCheckedChangeListener(new ReportReasonListener(this, btnReport));
                    btnCancel.setOnClickListener(new DismissDialogListener(this));
                    btnReport.setOnClickListener(new ReportEmailListener(this));
                    dialogReport.show();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);

        final ConfigManager configManager = ConfigManager.getInstance(this);
        adViewContainer = this.findViewById(R.id.ad_view_container);

        // A count of 0 means no config exists yet, so no ads load on this screen at all.
        // Each ad type also needs a non-empty id.
        if (configManager.getCount() != 0L) {
            appConfig = configManager.getConfig();
            if (appConfig != null) {
                if (!appConfig.getInterstitialId().isEmpty()) {
                    AdRequestConfig adRequest = new AdRequestConfig(new AdRequestConfig.Builder());
                    InterstitialAd.load(this, appConfig.getInterstitialId(), adRequest, new InterstitialLoadCallback());
                }
                if (!appConfig.getRewardedInterstitialAd().isEmpty()) {
                    AdRequestConfig adRequest = new AdRequestConfig(new AdRequestConfig.Builder());
                    RewardedInterstitial.load(this, appConfig.getRewardedInterstitialAd(), adRequest, new SetWallpaperLoadCallback(this));
                }
                if (!appConfig.getVideoId().isEmpty()) {
                    AdRequestConfig adRequest = new AdRequestConfig(new AdRequestConfig.Builder());
                    RewardedVideoAd.load(this, appConfig.getVideoId(), adRequest, new SetWallpaperAdLoadCallback(this));
                }
                if (!appConfig.getBannerId().isEmpty()) {
                    // Banner setup is queued with post, so it runs on the main thread after
                    // onCreate returns.
                    adViewContainer.post(new BannerSetupRunnable(this));
                }
            }
        }

        // Creates the shared favorites repository on first use; later activities reuse the same
        // instance.
        if (FavoriteRepository.instance == null) {
            FavoriteRepository.instance = new FavoriteRepository(this);
        }
        wallpRepository = FavoriteRepository.instance;

        // The "id" extra is only checked, never read. Without it the activity finishes and sets up
        // nothing more.
        if (getIntent().hasExtra("id")) {
            wallpaper = new Wallp();
            wallpaper.setImage_m(getIntent().getStringExtra("image_m"));
            wallpaper.setImage(getIntent().getStringExtra("image"));
            wallpaper.setThumb(getIntent().getStringExtra("thumb"));

            String titleCategory = getIntent().getStringExtra("titleCategory");
            String image = getIntent().getStringExtra("image");
            // The substring keeps the leading slash. For example, an image URL ending in
            // "/abc.jpg" with category "Nature" gives "Report this image id (/abc.jpg) Category :
            // Nature".
            String imageName = image.substring(image.lastIndexOf("/"));
            reportDescription = new StringBuilder().append("Report this image id (").append(imageName).append(")").toString();
            reportDescription = reportDescription + " Category : " + titleCategory;
        } else {
            finish();
            return;
        }

        // The views are looked up only after the extras check, so a finished activity never
        // touches them.
        final ImageButton btnFullScreen = findViewById(R.id.btn_fullscreen);
        final Button btnRefresh = findViewById(R.id.btn_refresh);
        fullWallpaperView = findViewById(R.id.fullWallpaper);
        dialogReport = new Dialog(this);
        viewFlipper = findViewById(R.id.flipersetWallp);
        favoriteButton = findViewById(R.id.btn_favorite);
        final Button btnSet = findViewById(R.id.btn_make_it);
        final ImageButton btnInfo = findViewById(R.id.btn_report);
        final ImageButton btnSave = findViewById(R.id.btn_download);
        final ImageButton btnBack = findViewById(R.id.btn_back);
        btnSave.setOnClickListener(this);
        btnSet.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        btnFullScreen.setOnClickListener(this);

        // The favorite icon starts out matching the stored state; onClick changes it later.
        boolean isFavorite = wallpRepository.isFavorite(wallpaper.getImage()) != 0;
        favoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_white);

        // Called last because loadWallpaper needs viewFlipper and fullWallpaperView, which are
        // assigned just above.
        loadWallpaper();
    }

    public final void hideProgressDialog() {
        // Dismisses only a dialog that exists, is showing and belongs to an activity that is not
        // finishing.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a dialog with one close button, and shows nothing once the activity is finishing.
     */
    public final void showResultDialog(int iconResId, String title, String message) {
        if (!isFinishing()) {
            new AlertDialog.Builder(SetWallpaperActivity.this)
                    .setIcon(iconResId)
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.close), null)
                    .create()
                    .show();
        }
    }

    /**
     * The banner is destroyed and the progress dialog dismissed before super.onDestroy, while the
     * window still exists.
     */
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pauses the banner while the activity is not in the foreground; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1: {
                // A grant for request code 1 downloads directly, without the rewarded video step.
                // A denial or an empty result shows a dialog whose button goes to
                // SetWallpaperSettingsListener.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) downloadWallpaper();
                else {
                    if (!isFinishing()) {
                        new AlertDialog.Builder(SetWallpaperActivity.this)
                                .setIcon(R.drawable.ic_info)
                                .setTitle(R.string.need_permission)
                                .setMessage(R.string.permission_settings)
                                .setNegativeButton(R.string.setting, new SetWallpaperSettingsListener(SetWallpaperActivity.this))
                                .create()
                                .show();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Decodes the image off the main thread and sets it as the wallpaper on the main thread.
     */
    public final class WallpaperSetTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public final Bitmap doInBackground(String... params) {
            Bitmap mIcon = null;

            try {
                URL newurl = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) newurl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream gives null for data it cannot decode, and an IOException also
                // leaves null. Either way onPostExecute shows the error message.
                mIcon = BitmapFactory.decodeStream(input);
                input.close();
                connection.disconnect();
                return mIcon;

            } catch (IOException e) {
                e.printStackTrace();
            }

            return mIcon;
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            try {
                if (result != null) {
                    WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                    manager.setBitmap(result);
                    Snackbar.make(findViewById(R.id.rootLayout), getString(R.string.wallpaper_set_successfully), Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(findViewById(R.id.rootLayout), getString(R.string.error_setting_wallpaper), Snackbar.LENGTH_LONG).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Snackbar.make(findViewById(R.id.rootLayout), getString(R.string.error_setting_wallpaper), Snackbar.LENGTH_LONG).show();
            }

            hideProgressDialog();
        }
    }
}
