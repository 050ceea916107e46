/*
 * Checks a cold start with the content server stopped: the launcher intent opens SplashActivity,
 * which finishes and starts MainActivity, and MainActivity shows four fixed tabs while
 * ConfigManager holds no rows.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import config.ConfigManager;
import contentserver.ContentServer;

public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensMainWithFourTabsWhenNoServerAnswers() {
        // With no server, no config can be fetched or stored.
        ContentServer.stop();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(await(splash::isFinishing));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // MainActivity is built from the exact intent the splash started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // Tab titles must match in this order.
        String[] titles = {"Popular", "Animes", "Live walls", "Favorites"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // A count of 0 shows that nothing was saved when the server gave no answer.
        assertEquals(0, ConfigManager.getInstance(main).getCount());
    }
}
