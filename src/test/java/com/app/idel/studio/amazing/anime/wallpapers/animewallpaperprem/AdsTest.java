/*
 * Robolectric tests, built on AppTestBase, of how the screens behave with ads. One test stores a
 * config whose ad unit ids are all empty and checks that no screen creates an ad object while
 * setting a still wallpaper and playing a video still work. The other stores the config from
 * SetWallpaperTest and checks where the banners sit and that the interstitial shows only once the
 * live-wallpaper button is pressed.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.ContentCallback;
import config.ConfigManager;
import util.BannerAdHelper;

public class AdsTest extends AppTestBase {
    @Test
    public void emptyUnitIdsLoadNoAdsAndTheScreensStillWork() {
        AppConfig config = new AppConfig();
        config.setBannerId("");
        config.setInterstitialId("");
        config.setRewardedInterstitialAd("");
        config.setVideoId("");
        // The config is inserted through ConfigManager's session before any activity is built, so
        // it is in place when the screens are set up.
        ConfigManager.getInstance(RuntimeEnvironment.getApplication()).daoSession.getAppConfigDao().insert(config);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListWallpActivity list = Robolectric.buildActivity(ListWallpActivity.class, new Intent().putExtra("title", "Ninja").putExtra("url", "ninja")).setup().get();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, VideoTest.video("loop.mp4")).setup().get();
        SetWallpaperActivity set = Robolectric.buildActivity(SetWallpaperActivity.class, SetWallpaperTest.wallpaper("red.png")).setup().get();
        // Running the main looper lets work posted during setup finish before the null checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.bannerView);
        assertNull(list.bannerView);
        assertNull(video.bannerView);
        assertNull(video.rewardedAd);
        assertNull(set.adView);
        assertNull(set.rewardedAd);
        assertNull(set.videoAd);
        // An empty interstitial id also leaves the shared static interstitial null.
        assertNull(BannerAdHelper.interstitialAd);

        set.findViewById(R.id.btn_make_it).performClick();
        // The wallpaper is set later rather than during the click, so the test waits until the
        // system bitmap exists.
        assertTrue(await(() -> shadowOf(WallpaperManager.getInstance(set)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null));
        assertTrue(VideoTest.playing(video));
    }

    @Test
    public void bannersFillTheMainAndListScreensAndTheInterstitialShowsBeforeTheLiveWallpaper() {
        SetWallpaperTest.storeConfig();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ListWallpActivity> list = Robolectric.buildActivity(ListWallpActivity.class, new Intent().putExtra("title", "Ninja").putExtra("url", "ninja")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Each banner must be the first child of its screen's ad container.
        assertEquals("banner-unit", main.get().bannerView.adUnitId);
        assertEquals(main.get().bannerView, ((FrameLayout) main.get().findViewById(R.id.ad_view_container)).getChildAt(0));
        assertEquals(list.get().bannerView, list.get().adContainer.getChildAt(0));
        // Each banner is also checked against its screen's main content view: the view pager on
        // the main screen and the wallpaper list on the list screen.
        assertBannerFollows(main, main.get().bannerView, main.get().findViewById(R.id.view_pager));
        assertBannerFollows(list, list.get().bannerView, list.get().findViewById(R.id.viewFtWallp));

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, VideoTest.video("loop.mp4")).setup().get();
        // Building the video screen leaves a loaded interstitial in the shared static field. The
        // test then watches it through its content callback.
        assertNotNull(BannerAdHelper.interstitialAd);
        boolean[] shown = {false};
        BannerAdHelper.interstitialAd.setContentCallback(new ContentCallback() {
            @Override
            public void onAdShowed() {
                shown[0] = true;
            }
        });
        assertTrue(VideoTest.playing(video));
        // The video plays without the ad showing. Only the make button's click triggers
        // onAdShowed, so the interstitial comes before the live wallpaper is set.
        assertFalse(shown[0]);
        video.makeButton.performClick();
        assertTrue(shown[0]);
    }
}
