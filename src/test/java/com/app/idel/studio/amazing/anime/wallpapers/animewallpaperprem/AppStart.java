package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SplashActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.TopCategoryFragment;

/**
 * The start (README): launches the app as the launcher does, against the content server of
 * stubs/, and prints what the first screen holds. Not a test; run it with -Dtest=AppStart.
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        await(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TopCategoryFragment popular = (TopCategoryFragment) main.getSupportFragmentManager().getFragments().get(0);
        await(() -> popular.adapter != null);
        await(() -> false); // lets Picasso put the thumbnails in
        System.out.println("== Screen of " + main.getClass().getSimpleName() + ":\n" + texts(main.getWindow().getDecorView()));
        System.out.println("== First items of the popular tab:");
        for (Object item : popular.wallpapers.subList(0, Math.min(6, popular.wallpapers.size()))) {
            System.out.println(((Wallp) item).getImage());
        }
        // Robolectric's native graphics cannot load its fonts on this machine, and the legacy mode
        // draws no pixels, so no picture of the screen is written.
        System.out.println("== No screen picture: the graphics mode here draws no pixels");
    }
}
