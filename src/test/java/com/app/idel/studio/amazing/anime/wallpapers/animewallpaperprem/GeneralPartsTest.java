/*
 * Checks small parts outside the screens: the startup initializer's discovery and ordering,
 * posting to the main thread, font result dispatch, the weak-reference caches and the random
 * provider. The startup test uses three nested components that share the static created list,
 * which records the order of create calls. Several checks rely on work posted to the main looper
 * staying queued until shadowOf(...).idle() runs it, so they assert that nothing has happened
 * before idling and the full result after.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.font.FontFetcher;
import app.font.FontResultDispatcher;
import app.mainthread.MainThreadPoster;
import app.startup.AppInitializer;
import app.startup.StartupComponent;
import app.startup.StartupException;
import fontload.FontLoader;
import fonts.TypefaceSupport;
import util.random.ThreadLocalRandomProvider;
import util.weakcache.LockableCache;
import util.weakcache.WeakRefHashCache;
import util.weakcache.WeakRefSparseCache;

@RunWith(RobolectricTestRunner.class)
public class GeneralPartsTest {
    /**
     * Records create calls in order across components; it is static and outlives a test, so the
     * test clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class First implements StartupComponent<String> {
        public String create(Context context) {
            created.add("first");
            return "first";
        }

        public List<Class<? extends StartupComponent<?>>> dependencies() {
            return Collections.emptyList();
        }
    }

    /**
     * Depends on First, so asking for Second must create First before it.
     */
    public static class Second implements StartupComponent<String> {
        public String create(Context context) {
            created.add("second");
            return "second";
        }

        public List<Class<? extends StartupComponent<?>>> dependencies() {
            return Collections.singletonList(First.class);
        }
    }

    /**
     * Lists itself as its own dependency, so the initializer runs into a cycle.
     */
    public static class Loop implements StartupComponent<String> {
        public String create(Context context) {
            return "loop";
        }

        public List<Class<? extends StartupComponent<?>>> dependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void appInitializerCreatesNamedComponentsOnceDependenciesFirst() {
        created.clear();
        Bundle metadata = new Bundle();
        // Only entries whose value is androidx.startup count: Loop, with another value, is
        // skipped, and String, which is no component, stays out of discovered, while First is
        // created once and before Second.
        metadata.putString(Second.class.getName(), "androidx.startup");
        metadata.putString(First.class.getName(), "androidx.startup");
        metadata.putString(String.class.getName(), "androidx.startup");
        metadata.putString(Loop.class.getName(), "something else");
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        initializer.discoverComponents(metadata);
        assertEquals(Arrays.asList("first", "second"), created);
        assertEquals(new HashSet<>(Arrays.asList(First.class, Second.class)), initializer.discovered);
        // Asking for First again gives its value without a new create call, so created stays at 2.
        assertEquals("first", initializer.initializeComponent(First.class, new HashSet()));
        assertEquals(2, created.size());

        try {
            // The cycle comes out as a StartupException whose cause carries the cycle message.
            initializer.initializeComponent(Loop.class, new HashSet());
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause().getMessage().contains("Cycle detected"));
        }
        Bundle unknown = new Bundle();
        // A class name that cannot be loaded makes discovery fail with a ClassNotFoundException as
        // the cause.
        unknown.putString("no.such.Component", "androidx.startup");
        try {
            initializer.discoverComponents(unknown);
            fail();
        } catch (StartupException e) {
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }

    @Test
    public void mainThreadPosterRunsPostedWorkOnTheMainThread() throws Exception {
        List<Boolean> onMain = Collections.synchronizedList(new ArrayList<>());
        Executor executor = MainThreadPoster.EXECUTOR;
        // Both ways of posting are used from a worker thread, and each task records whether it ran
        // on the main looper; after join nothing has run yet, since both tasks wait in the main
        // looper's queue.
        Thread worker = new Thread(() -> {
            MainThreadPoster.getInstance().post(() -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));
            executor.execute(() -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));
        });
        worker.start();
        worker.join();
        assertTrue(onMain.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, true), onMain);
    }

    @Test
    public void fontResultsReachTheListenerOnTheHandler() {
        List<String> events = new ArrayList<>();
        TypefaceSupport.TypefaceListener listener = new TypefaceSupport.TypefaceListener() {
            public void onTypefaceLoaded(Typeface typeface) {
                events.add("loaded " + (typeface == Typeface.MONOSPACE));
            }

            public void onTypefaceFailed(int reason) {
                events.add("failed " + reason);
            }
        };
        // Results reach the listener through the main-thread handler, so nothing arrives before
        // the looper idles; code 0 with a typeface reports loaded, code -3 with none reports
        // failed -3.
        FontResultDispatcher dispatcher = new FontResultDispatcher(new FontLoader.LoaderCallback(listener), new Handler(Looper.getMainLooper()));
        dispatcher.dispatchResult(new FontFetcher.FetchResult(0, Typeface.MONOSPACE));
        dispatcher.dispatchResult(new FontFetcher.FetchResult(-3, null));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded true", "failed -3"), events);
    }

    @Test
    public void weakCachesKeepRemoveAndForgetCollectedValues() throws InterruptedException {
        // Both cache kinds pass the shared checks; the sparse one then takes 100 keys spaced
        // 1,000,003 apart, and each must come back as the same object.
        checkCache(new WeakRefHashCache<>());
        WeakRefSparseCache<Object> sparse = new WeakRefSparseCache<>();
        checkCache(sparse);
        List<Object> values = new ArrayList<>();
        for (long key = 0; key < 100; key++) {
            values.add(new Object());
            sparse.put(key * 1_000_003L, values.get((int) key));
        }
        for (long key = 0; key < 100; key++) {
            assertSame(values.get((int) key), sparse.get(key * 1_000_003L));
        }
        // While the cache is locked, the trim on another thread must block: after 200 ms the table
        // length is unchanged. Once unlocked, the trim ends and three quarters of the table length
        // is at least 500.
        int capacity = sparse.sparseRefs.table.length;
        sparse.lock();
        Thread trim = new Thread(() -> sparse.trimToSize(300));
        trim.start();
        trim.join(200);
        assertEquals(capacity, sparse.sparseRefs.table.length);
        sparse.unlock();
        trim.join();
        assertTrue(sparse.sparseRefs.table.length * 3 / 4 >= 500);
        // Entries are still found after the table changes.
        assertSame(values.get(99), sparse.get(99 * 1_000_003L));
    }

    @SuppressWarnings("unchecked")
    static void checkCache(LockableCache cache) {
        Object a = new Object();
        Object b = new Object();
        cache.put(1L, a);
        cache.put(2L, b);
        assertSame(a, cache.get(1L));
        // removeIfSame removes only when the stored value is the very object given, so b cannot
        // remove key 1 but a can.
        assertFalse(cache.removeIfSame(1L, b));
        assertTrue(cache.removeIfSame(1L, a));
        assertNull(cache.get(1L));
        // The unlocked put and get are used while the test holds the lock.
        cache.lock();
        cache.putUnlocked(3L, a);
        assertSame(a, cache.getUnlocked(3L));
        cache.unlock();
        cache.removeKeys(new ArrayList<>(Collections.singletonList(2L)));
        assertNull(cache.get(2L));
        cache.clear();
        assertNull(cache.get(3L));
        // Nothing else refers to the value for key 4, so after up to 20 collections its weak
        // reference is cleared and get gives null.
        cache.put(4L, new Object());
        for (int i = 0; i < 20 && cache.get(4L) != null; i++) {
            System.gc();
        }
        assertNull(cache.get(4L));
    }

    @Test
    public void randomProviderGivesTheThreadsRandom() {
        // The provider must hand back the calling thread's own ThreadLocalRandom.
        assertSame(ThreadLocalRandom.current(), new ThreadLocalRandomProvider().getRandom());
    }
}
