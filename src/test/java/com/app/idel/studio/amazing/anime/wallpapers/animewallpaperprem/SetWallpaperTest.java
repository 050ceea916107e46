/*
 * Robolectric tests of SetWallpaperActivity, each built from an intent that points at a file on
 * ContentServer. They cover showing the image or an error view, the full-screen toggle, setting
 * the wallpaper and downloading behind a rewarded ad, the storage-permission flow, favourites,
 * mailing a report and the banner. The static FullScreenAd.watchedToEnd flag decides each ad's
 * outcome, so a test sets it before the click that shows the ad. Tests that check ads or the
 * banner call storeConfig before building the activity. VideoTest reuses the static helpers
 * wallpaper, storeConfig, latestDialog and title.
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
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import ads.FullScreenAd;
import adview.BannerView;
import config.ConfigManager;
import contentserver.ContentServer;

public class SetWallpaperTest extends AppTestBase {
    /**
     * The same URL goes into image, image_m and thumb, with id 101 and category "Ninja". For
     * example, wallpaper("red.png") gives ContentServer.base + "files/red.png"; the report test
     * expects "/red.png" and "Ninja" in its description.
     */
    static Intent wallpaper(String file) {
        String image = ContentServer.base + "files/" + file;
        return new Intent().putExtra("id", 101L).putExtra("image", image).putExtra("image_m", image)
                .putExtra("thumb", image).putExtra("titleCategory", "Ninja");
    }

    /**
     * Parses the JSON that ContentServer.content holds under "config" into an AppConfig and
     * inserts it through the application's ConfigManager DAO. The banner tests later read the
     * "banner-unit" id from this config.
     */
    static void storeConfig() {
        AppConfig config = new Gson().fromJson(ContentServer.content.get("config"), AppConfig.class);
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).daoSession.getAppConfigDao().insert(config);
    }

    @Test
    public void showsTheImageOrTheErrorViewAndTogglesFullScreen() {
        SetWallpaperActivity shown = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("red.png")).setup().get();
        // Child 1 of the flipper is what a served image leads to; await polls the condition, and
        // assertTrue needs it to report true.
        assertTrue(await(() -> shown.viewFlipper.getDisplayedChild() == 1));
        ImageView.ScaleType before = shown.fullWallpaperView.getScaleType();
        shown.findViewById(R.id.btn_fullscreen).performClick();
        // Only a change of scale type is required, in either direction.
        assertFalse(before == shown.fullWallpaperView.getScaleType());

        SetWallpaperActivity missing = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("gone.png")).setup().get();
        // gone.png is not served, so loading ends on child 2, the error view.
        assertTrue(await(() -> missing.viewFlipper.getDisplayedChild() == 2));
        missing.findViewById(R.id.btn_refresh).performClick();
        // Refresh goes back to child 0 before this check, without any waiting.
        assertEquals(0, missing.viewFlipper.getDisplayedChild());
        missing.findViewById(R.id.btn_back).performClick();
        assertTrue(missing.isFinishing());
        // An intent with no extras makes the activity finish during setup.
        assertTrue(Robolectric.buildActivity(SetWallpaperActivity.class, new Intent()).setup().get().isFinishing());
    }

    static AlertDialog latestDialog() {
        // Dialogs may be posted to the main looper, so idling it first makes the dialog just shown
        // the latest one ShadowAlertDialog knows.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String title(AlertDialog dialog) {
        // Reads the title through the dialog's shadow, which keeps what was passed to setTitle.
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void setsTheWallpaperOnceTheRewardedAdIsWatchedOrOffersARetry() {
        storeConfig();
        // With no reward, the stub ad only reports shown and dismissed, so the activity offers the
        // "failed" retry dialog and sets no system wallpaper.
        FullScreenAd.watchedToEnd = false;
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("blue.png")).setup().get();
        activity.findViewById(R.id.btn_make_it).performClick();
        AlertDialog retry = latestDialog();
        assertEquals(activity.getString(R.string.failed), title(retry));
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        FullScreenAd.watchedToEnd = true;
        // The positive button retries; with watchedToEnd now true the reward arrives and the
        // bitmap is set later, hence the await.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        // texts comes from AppTestBase; the success message must appear in some view under
        // rootLayout.
        assertTrue(await(() -> texts(activity.findViewById(R.id.rootLayout)).contains(activity.getString(R.string.wallpaper_set_successfully))));
    }

    /** The media store's records; Robolectric's own refuses _data, as Android 10 alone did. */
    static final class MediaStoreRecorder extends ContentProvider {
        /**
         * Every ContentValues passed to insert is kept in call order; the download test reads
         * entry 0.
         */
        final List<ContentValues> inserted = new ArrayList<>();

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        /**
         * Hands back the request URI itself rather than a new row URI.
         */
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            return uri;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void downloadAsksForStorageThenSavesIntoDownloads() {
        MediaStoreRecorder mediaStore = new MediaStoreRecorder();
        // Registering under MediaStore.AUTHORITY routes the activity's media-store insert into
        // this recorder.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("green.png")).setup().get();
        activity.findViewById(R.id.btn_download).performClick();
        // The permission is not yet granted, so the first click explains the need before any
        // request.
        AlertDialog explain = latestDialog();
        assertEquals(activity.getString(R.string.need_permission), title(explain));
        explain.dismiss();
        // The permission request follows the dismissal through the looper, so it is idled before
        // reading the last request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 with a denial brings up a dialog whose negative button opens this app's
        // details page in Settings.
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());

        // The grant is made on the application before the result is delivered, so the activity's
        // own check also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(await(() -> activity.getString(R.string.download_successful).equals(title(latestDialog()))));
        // The file goes into the public Downloads folder, must hold 104 bytes, and its absolute
        // path must be the _data value inserted into the media store.
        assertTrue(activity.downloadedFile.getParentFile().equals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)));
        assertEquals(104, activity.downloadedFile.length());
        assertEquals(activity.downloadedFile.getAbsolutePath(), mediaStore.inserted.get(0).getAsString("_data"));

        // The grant persists on the application, so this second activity downloads at once, and
        // the unserved gone.png ends in the download_failed dialog.
        SetWallpaperActivity missing = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("gone.png")).setup().get();
        missing.findViewById(R.id.btn_download).performClick();
        assertTrue(await(() -> missing.getString(R.string.download_failed).equals(title(latestDialog()))));
    }

    @Test
    public void downloadWaitsForTheRewardedVideoOrAsksAgain() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreRecorder());
        storeConfig();
        // Storage is granted up front, so the click goes straight to the rewarded video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullScreenAd.watchedToEnd = false;
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("purple.png")).setup().get();
        activity.findViewById(R.id.btn_download).performClick();
        AlertDialog retry = latestDialog();
        assertEquals(activity.getString(R.string.download_failed), title(retry));
        // Without the reward, nothing is written, yet videoAd is already loaded; the retry's
        // positive button shows it again.
        assertNull(activity.downloadedFile);
        assertNotNull(activity.videoAd);

        FullScreenAd.watchedToEnd = true;
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> activity.getString(R.string.download_successful).equals(title(latestDialog()))));
        assertTrue(activity.downloadedFile.exists());
    }

    @Test
    public void favoriteButtonStoresOrRemovesTheImage() {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("red.png")).setup().get();
        // The icon is checked by the drawable resource it was created from: white means not a
        // favourite.
        assertEquals(R.drawable.ic_favorite_white, shadowOf(activity.favoriteButton.getDrawable()).getCreatedFromResId());
        activity.favoriteButton.performClick();
        // isFavorite returns 1 for a stored image and 0 otherwise.
        assertEquals(1, activity.wallpRepository.isFavorite(activity.wallpaper.getImage()));
        assertEquals(activity.getString(R.string.fav_has_added), title(latestDialog()));

        // A fresh activity for the same image reads the stored favourite and starts with the
        // selected icon; clicking it removes the entry and restores the white icon.
        SetWallpaperActivity again = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("red.png")).setup().get();
        assertEquals(R.drawable.ic_favorite_selected, shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId());
        again.favoriteButton.performClick();
        assertEquals(0, again.wallpRepository.isFavorite(again.wallpaper.getImage()));
        assertEquals(R.drawable.ic_favorite_white, shadowOf(again.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reportMailsTheDescriptionWithTheChosenReason() {
        SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("red.png")).setup().get();
        activity.findViewById(R.id.btn_report).performClick();
        Dialog report = activity.dialogReport;
        // The description joins the image path after the server base, "/red.png", with the
        // intent's category.
        String description = "Report this image id (/red.png) Category : Ninja";
        assertEquals(description, ((TextView) report.findViewById(R.id.desc)).getText().toString());
        Button send = report.findViewById(R.id.btn_report);
        // Send stays disabled until a reason is checked.
        assertFalse(send.isEnabled());
        ((RadioGroup) report.findViewById(R.id.radio_group)).check(R.id.radio4);
        assertTrue(send.isEnabled());
        send.performClick();
        assertFalse(report.isShowing());
        // radio4 adds 'Bad Quality' in single quotes to the body; subject and body are
        // Uri.encode'd into a mailto URI addressed to R.string.email.
        assertEquals("mailto:" + activity.getString(R.string.email) + "?&subject=" + Uri.encode("Report content")
                + "&body=" + Uri.encode(description + " 'Bad Quality'"), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.btn_report).performClick();
        report.findViewById(R.id.btn_cancel).performClick();
        assertFalse(report.isShowing());
        // Cancel hides the dialog and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerFollowsTheScreen() {
        storeConfig();
        ActivityController<SetWallpaperActivity> screen = Robolectric.buildActivity(SetWallpaperActivity.class, wallpaper("red.png")).setup();
        // The banner is added after setup through the main looper, so it is idled before reading
        // adView.
        shadowOf(Looper.getMainLooper()).idle();
        BannerView banner = screen.get().adView;
        assertEquals("banner-unit", banner.adUnitId);
        // The banner must be the first child of ad_view_container; assertBannerFollows from
        // AppTestBase then checks it against the make-it button.
        assertEquals(banner, ((android.widget.FrameLayout) screen.get().findViewById(R.id.ad_view_container)).getChildAt(0));
        assertBannerFollows(screen, banner, screen.get().findViewById(R.id.btn_make_it));
    }
}
