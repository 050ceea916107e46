/*
 * Checks the favorites tab, which shows wallpapers stored in the local database, and the search
 * screen, which copies the categories from the stub server into the database and filters them by
 * title. The favorites test writes a row straight through the repository's DAO session, then
 * pauses and resumes the activity so the tab reads the table again. The search test seeds a stored
 * config with version 3, so the screen syncs and records that version in shared preferences; a
 * later screen with the version already recorded fetches only when refresh is pressed.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SearchActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.FavoriteRepository;
import app.ui.FavoriteFragment;
import config.ConfigManager;
import contentserver.ContentServer;
import data.AppDatabaseHolder;

public class FavoritesAndSearchTest extends AppTestBase {
    @Test
    public void favoritesTabShowsTheStoredOnesEachTimeItComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FavoriteFragment favorites = (FavoriteFragment) BrowsingTest.page(controller.get(), 3);
        // With nothing stored, the flipper shows child 3, the empty view with the favorites title.
        assertEquals(3, favorites.viewFlipper.getDisplayedChild());
        assertEquals(favorites.getString(R.string.title_Favorite), favorites.titleText.getText().toString());

        Wallp wallp = new Wallp();
        // The stored row needs only an image, taken from the stub's first top entry.
        wallp.setImage(ContentServer.content.getAsJsonArray("top").get(0).getAsJsonObject().get("image").getAsString());
        FavoriteRepository.instance.daoSession.getWallpDao().insert(wallp);
        controller.pause().resume();
        assertEquals(1, favorites.viewFlipper.getDisplayedChild());
        assertEquals(1, favorites.adapter.getItemCount());
        // After the view is rebuilt, the same adapter goes back on the new list and the list stays
        // in view.
        BrowsingTest.recreateView(controller.get(), favorites);
        assertSame(favorites.adapter, favorites.wallpaperRecycler.getAdapter());
        assertEquals(1, favorites.viewFlipper.getDisplayedChild());
    }

    @Test
    public void searchSyncsOnANewVersionAndFindsTitlesInAnyCase() {
        Context app = RuntimeEnvironment.getApplication();
        AppConfig config = new AppConfig();
        // This version is above the stored anime_version preference, 0 when unset, so the screen
        // syncs; afterwards the preference holds 3.
        config.setVersion(3);
        ConfigManager.getInstance(app).daoSession.getAppConfigDao().insert(config);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(await(() -> search.viewFlipper.getDisplayedChild() == 1));
        assertEquals(8, AppDatabaseHolder.instance.daoSession.getCategoryDao().count());
        assertEquals(3, app.getSharedPreferences("anime_version", 0).getInt("anime_version", 0));

        EditText field = search.findViewById(R.id.et_search);
        // Matching ignores case: TER finds the two stub titles that contain ter.
        field.setText("TER");
        assertEquals(2, search.adapter.getItemCount());
        for (Category category : search.adapter.categories) {
            assertTrue(category.getTitle().toLowerCase().contains("ter"));
        }
        // With no match the flipper shows child 3, and its title is the no-results string followed
        // by the query.
        field.setText("zzz");
        assertEquals(3, search.viewFlipper.getDisplayedChild());
        assertEquals(search.getString(R.string.no_category_search) + " zzz", search.noItemsTitle.getText().toString());

        // With the table emptied but version 3 already recorded, a new screen shows child 1 at
        // once without fetching; only the refresh button fills the table with the 8 categories
        // again.
        AppDatabaseHolder.instance.daoSession.getCategoryDao().deleteAll();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(1, again.viewFlipper.getDisplayedChild());
        again.refreshButton.performClick();
        assertTrue(await(() -> AppDatabaseHolder.instance.daoSession.getCategoryDao().count() == 8));
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
