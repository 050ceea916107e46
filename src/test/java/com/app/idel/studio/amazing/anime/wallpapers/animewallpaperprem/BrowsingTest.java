/*
 * Drives the main screen's tabs and the category list screen against the stub content server,
 * checking paging to the last page, retries after the server is stopped, tab views rebuilt around
 * their existing adapters, and the intents that clicks start. Two helpers do most of the
 * navigation: page switches the pager and fetches the fragment by the tag the pager gives it, and
 * click taps a bound row. Each test waits with await, since loading only finishes while the main
 * looper runs. Stopping and starting the server inside a test makes requests fail and then
 * succeed.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.MainActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.CategoryFragment;
import app.ui.TopCategoryFragment;
import app.ui.TopWallpaperFragment;
import contentserver.ContentServer;

public class BrowsingTest extends AppTestBase {
    /**
     * Switches without a smooth scroll so the fragment is created when the looper idles; the
     * lookup relies on the pager tagging its fragments "f" plus the position, so page(main, 2)
     * finds the one tagged f2.
     */
    static Fragment page(MainActivity main, int position) {
        ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Works only on a row that is laid out; for a row off screen findViewHolderForAdapterPosition
     * gives null and this line throws.
     */
    static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void popularTabPagesUntilLastAndRetriesAFailedPage() {
        // The popular tab is position 0; it loads page after page on its own while await idles the
        // looper.
        TopCategoryFragment popular = (TopCategoryFragment) page(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
        assertTrue(await(() -> popular.isLastPage));
        // Child 1 of the flipper is the filled list, and 9 is the stub data's item count for this
        // tab over all its pages.
        assertEquals(1, popular.viewFlipper.getDisplayedChild());
        assertEquals(9, popular.adapter.getItemCount());

        // Clearing the flag and stopping the server makes the next page request fail; once
        // loadingMore clears, the page counter must still read 1.
        popular.isLastPage = false;
        ContentServer.stop();
        // The scroll listener is built by hand and loadMoreItems is called straight, instead of
        // scrolling the list.
        new app.ui.TopCategoryScrollListener(popular, popular.layoutManager).loadMoreItems();
        assertTrue(await(() -> !popular.loadingMore));
        assertEquals(1, popular.page);
    }

    /** Drops the fragment's view and makes a new one, as a return from the back stack does. */
    static void recreateView(MainActivity main, Fragment fragment) {
        // Detaching and then attaching, each committed at once, destroys and recreates the
        // fragment's view while the fragment object and its fields, such as the adapter, stay.
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ((ViewPager2) main.findViewById(R.id.view_pager)).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // One more layout request so the rebuilt list measures its rows.
        fragment.requireView().requestLayout();
    }

    @Test
    public void rebuiltTabViewsShowTheWholeListFromTheFirstPage() {
        // For each tab: load it to its end, rebuild its view, then check that the list shows
        // again, the same adapter object sits on the new recycler, and the count is the whole stub
        // count.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopCategoryFragment popular = (TopCategoryFragment) page(main, 0);
        assertTrue(await(() -> popular.isLastPage));
        recreateView(main, popular);
        assertTrue(await(() -> popular.viewFlipper.getDisplayedChild() == 1));
        // A layout asked for while the pager lays out can be lost here: ask again once the page is in.
        popular.requireView().requestLayout();
        // isLastPage was already true before the rebuild; waiting on it again lets any load the
        // new view starts finish before counting.
        assertTrue(await(() -> popular.isLastPage));
        assertSame(popular.adapter, popular.wallpaperRecycler.getAdapter());
        assertEquals(9, popular.adapter.getItemCount());

        CategoryFragment animes = (CategoryFragment) page(main, 1);
        assertTrue(await(() -> animes.isLastPage));
        recreateView(main, animes);
        assertTrue(await(() -> animes.viewFlipper.getDisplayedChild() == 1));
        // A layout asked for while the pager lays out can be lost here: ask again once the page is in.
        animes.requireView().requestLayout();
        assertTrue(await(() -> animes.isLastPage));
        assertSame(animes.adapter, animes.categoryRecycler.getAdapter());
        assertEquals(8, animes.adapter.getItemCount());

        // The live tab has no last-page flag to wait on; it counts as loaded once its adapter is
        // set.
        TopWallpaperFragment live = (TopWallpaperFragment) page(main, 2);
        assertTrue(await(() -> live.adapter != null));
        recreateView(main, live);
        assertTrue(await(() -> live.viewFlipper.getDisplayedChild() == 1));
        assertSame(live.adapter, live.wallpaperRecycler.getAdapter());
    }

    @Test
    public void animesTabRetriesAfterAnErrorAndOpensCategories() throws Exception {
        // Stopping the server before the activity is built makes the first load fail, so the
        // flipper shows child 2, the view with the retry button.
        ContentServer.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CategoryFragment animes = (CategoryFragment) page(main, 1);
        assertTrue(await(() -> animes.viewFlipper.getDisplayedChild() == 2));
        ContentServer.start();
        animes.retryButton.performClick();
        assertTrue(await(() -> animes.isLastPage));
        assertEquals(8, animes.adapter.getItemCount());

        // Row 0 opens the category list with the category's url extra, ninja in the stub data; row
        // 5 holds a store link and opens it as a market: uri instead.
        click(animes.categoryRecycler, 0);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ListWallpActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("ninja", list.getStringExtra("url"));
        click(animes.categoryRecycler, 5);
        assertEquals("market://details?id=com.example.morewallpapers", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void liveTabOpensVideosAndShowsTheEmptyView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopWallpaperFragment live = (TopWallpaperFragment) page(main, 2);
        assertTrue(await(() -> live.adapter != null));
        // Row 0 of the live tab opens the video screen, and the image extra carries the video
        // file's address on the stub server.
        click(live.wallpaperRecycler, 0);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("image").endsWith("/files/loop.mp4"));

        // Replacing the stub's live array with an empty one before a new activity loads makes the
        // tab show child 3, the empty view, whose title reuses the favorites title string.
        ContentServer.content.add("live", new JsonArray());
        TopWallpaperFragment empty = (TopWallpaperFragment) page(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
        assertTrue(await(() -> empty.viewFlipper.getDisplayedChild() == 3));
        assertEquals(empty.getString(R.string.title_Favorite), empty.titleText.getText().toString());
    }

    @Test
    public void categoryListPagesInThreeColumnsUnderItsTitleAndOpensAWallpaper() {
        // The url extra picks the category on the stub server and title becomes the action bar
        // text; the grid has three columns and pages to its end, 8 items.
        ListWallpActivity list = Robolectric.buildActivity(ListWallpActivity.class,
                new Intent().putExtra("title", "Ninja").putExtra("url", "ninja")).setup().get();
        assertTrue(await(() -> list.isLastPage));
        assertEquals(8, list.adapter.getItemCount());
        assertEquals("Ninja", ((TextView) list.findViewById(R.id.actionBarTitle)).getText().toString());
        assertEquals(3, ((GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());

        // A click passes the category title on as titleCategory, together with the wallpaper's id.
        click(list.recyclerView, 0);
        Intent set = shadowOf(list).getNextStartedActivity();
        assertEquals(SetWallpaperActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("Ninja", set.getStringExtra("titleCategory"));
        assertTrue(set.hasExtra("id"));

        // The home item finishes the screen.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aCategoryOfOnePageAsksForNoMore() {
        // pirates fits in one page: when the adapter is set, isLastPage is already true and page
        // is still 0, so no second page was asked for.
        ListWallpActivity list = Robolectric.buildActivity(ListWallpActivity.class,
                new Intent().putExtra("title", "Pirates").putExtra("url", "pirates")).setup().get();
        assertTrue(await(() -> list.adapter != null));
        assertTrue(list.isLastPage);
        assertEquals(0, list.page);
    }
}
