/*
 * Covers the splash and main screens: config fetching at splash, tabs, pager and drawer kept in
 * step, the search action and the exit dialog, launch extras that open other screens or the store,
 * and the rate prompt. splashThrough runs a splash until it finishes and returns the intent it
 * started, and settle steps the drawer's slide by hand. The rate tests seed the apprater
 * preferences with a launch count and a first launch just over an hour ago. Those preferences
 * carry over between activities built in one test, so each build counts as one more launch.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SearchActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SplashActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import config.ConfigManager;
import contentserver.ContentServer;

public class MainScreenTest extends AppTestBase {
    /**
     * Waits for the splash to finish on its own, which it does whether its config fetch succeeds
     * or fails.
     */
    static Intent splashThrough(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(await(splash::isFinishing));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashReplacesTheStoredConfigAndKeepsItWhenTheFetchFails() {
        // A stored config with version 1 is replaced, not added to: one row remains, holding the
        // server's version 3 and banner id.
        ConfigManager configs = ConfigManager.getInstance(RuntimeEnvironment.getApplication());
        AppConfig old = new AppConfig();
        old.setVersion(1);
        configs.daoSession.getAppConfigDao().insert(old);

        // The url extra passes through the splash into the main screen's intent.
        Intent next = splashThrough(new Intent().putExtra("url", "ninja"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ninja", next.getStringExtra("url"));
        assertEquals(1, configs.getCount());
        assertEquals(3, configs.getConfig().getVersion());
        assertEquals("banner-unit", configs.getConfig().getBannerId());

        // With the server down the splash still moves on, and the stored config stays as it was.
        ContentServer.stop();
        splashThrough(new Intent());
        assertEquals(1, configs.getCount());
        assertEquals(3, configs.getConfig().getVersion());
    }

    @Test
    public void tabsPagerDrawerSearchAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // Selecting a tab moves the pager and moving the pager selects the tab; the looper must
        // idle before each follows.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());

        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // The home item opens the drawer; choosing favorites there moves the pager to page 3 and
        // closes the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        settle(drawer);
        assertEquals(3, pager.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back asks first: the negative button keeps the screen, and the positive one finishes it
        // once the looper runs.
        main.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Steps the drawer's slide, which only moves when something draws. */
    static void settle(DrawerLayout drawer) {
        // 100 frames of 16 ms, about 1.6 s in all, with computeScroll stepping the slide in each
        // frame.
        for (int i = 0; i < 100; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void launchExtrasOpenTheStoreInstagramOrAList() {
        // rate and rateApp each open the store page of the package they carry; rate also aims the
        // intent at the store app's package.
        MainActivity rate = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("rate", "some.app")).setup().get();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals("market://details?id=some.app", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        MainActivity rateApp = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("rateApp", "org.example.otherwalls")).setup().get();
        assertEquals("market://details?id=org.example.otherwalls", shadowOf(rateApp).getNextStartedActivity().getDataString());

        // With insta and instaWeb both set, the link is opened first in the app with that package.
        MainActivity insta = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("insta", "https://instagram.com/_u/x").putExtra("instaWeb", "https://instagram.com/x")).setup().get();
        assertEquals("com.instagram.android", shadowOf(insta).getNextStartedActivity().getPackage());

        // url together with title opens the category list and passes both on.
        MainActivity list = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("url", "ninja").putExtra("title", "Ninja")).setup().get();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ListWallpActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Ninja", opened.getStringExtra("title"));
        assertEquals("ninja", opened.getStringExtra("url"));
    }

    @Test
    public void ratePromptFromTheThirdLaunchAnHourOn() {
        // Launch count 1 and a first launch 3,700,000 ms ago, just over an hour: the next build is
        // the second launch and gets no prompt, the one after is the third and does.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", 1).putLong("date_firstlaunch", System.currentTimeMillis() - 3_700_000L).commit();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(second.rateDialog.isShowing());

        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(third.rateDialog.isShowing());
        // Close dismisses the prompt without opening anything.
        third.rateDialog.findViewById(R.id.btnClose).performClick();
        assertFalse(third.rateDialog.isShowing());
        assertNull(shadowOf(third).getNextStartedActivity());

        MainActivity fourth = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Send starts disabled and dimmed to alpha 0.2; a rating of 4 enables it, and sending
        // opens this app's store page and dismisses the prompt.
        Button send = fourth.rateDialog.findViewById(R.id.btnSend);
        assertFalse(send.isEnabled());
        assertEquals(0.2f, send.getAlpha(), 0.001f);
        ((RatingBar) fourth.rateDialog.findViewById(R.id.ratingBar)).setRating(4);
        assertTrue(send.isEnabled());
        assertNull(shadowOf(fourth).getNextStartedActivity());
        send.performClick();
        assertEquals("market://details?id=" + fourth.getPackageName(), shadowOf(fourth).getNextStartedActivity().getDataString());
        assertFalse(fourth.rateDialog.isShowing());

        // Once sent, the prompt does not show on later launches.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(later.rateDialog.isShowing());
    }

    @Test
    public void fiveStarsOpenTheStoreAtOnceAndNeverAskAgain() {
        // Launch count 2 makes this build the third launch, so the prompt shows; five stars open
        // the store at once without a send click, and the next launch shows no prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit()
                .putLong("launch_count", 2).putLong("date_firstlaunch", System.currentTimeMillis() - 3_700_000L).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RatingBar) main.rateDialog.findViewById(R.id.ratingBar)).setRating(5);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.rateDialog.isShowing());
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().rateDialog.isShowing());
    }
}
