package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.FullScreenAd;
import adview.BannerView;
import app.data.FavoriteRepository;
import config.ConfigManager;
import contentserver.ContentServer;
import data.AppDatabaseHolder;
import util.BannerAdHelper;

/**
 * Runs each test on a fresh app: the shared holders are dropped, so they open this test's
 * database, and the content server of stubs/ is started afresh from its data.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void freshApp() throws Exception {
        ConfigManager.instance = null;
        AppDatabaseHolder.instance = null;
        FavoriteRepository.instance = null;
        BannerAdHelper.interstitialAd = null;
        FullScreenAd.watchedToEnd = true;
        ContentServer.stop();
        ContentServer.start();
    }

    /** Runs the main looper, with its clock, until the condition holds or 10 s pass. */
    public static boolean await(BooleanSupplier done) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    /** The shown text views' texts under the view, one per line. */
    public static String texts(View view) {
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The screen's content keeps its height with the 50 dp banner below it; pausing, resuming and destroying the screen, the banner follows. */
    public static void assertBannerFollows(ActivityController<?> screen, BannerView banner, View content) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] contentAt = new int[2];
        int[] bannerAt = new int[2];
        content.getLocationInWindow(contentAt);
        banner.getLocationInWindow(bannerAt);
        assertTrue(content.getHeight() > 0);
        assertEquals(Math.round(50 * banner.getResources().getDisplayMetrics().density), banner.getHeight());
        assertTrue(bannerAt[1] >= contentAt[1] + content.getHeight());
        screen.pause();
        assertTrue(banner.paused);
        screen.resume();
        assertFalse(banner.paused);
        screen.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
