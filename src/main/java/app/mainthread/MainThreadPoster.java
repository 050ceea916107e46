/*
 * Runs Runnables on the Android main thread through one shared poster. getInstance builds that
 * poster on first use with double-checked locking on the class. post lazily creates the
 * main-looper handler held in MainHandler, under that handler's lock, and then posts to it.
 * EXECUTOR lets the same path be used as a java.util.concurrent.Executor.
 */
package app.mainthread;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadPoster {
    /**
     * Looks up the singleton when execute runs, so it works before anything has called
     * getInstance.
     */
    public static final PosterExecutor EXECUTOR = new PosterExecutor();
    public static volatile MainThreadPoster instance;

    public MainHandler mainHandler;

    public MainThreadPoster() {
        this.mainHandler = new MainHandler();
    }

    public final void post(final Runnable runnable) {
        final MainHandler mainHandler = this.mainHandler;
        // The main-thread handler is created lazily, once.
        if (mainHandler.handler == null) {
            synchronized (mainHandler.lock) {
                // Checked again under the lock so that two threads passing the first test at once
                // create only one handler.
                if (mainHandler.handler == null) {
                    mainHandler.handler = MainHandler.createHandler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.handler.post(runnable);
    }

    public static MainThreadPoster getInstance() {
        if (MainThreadPoster.instance != null) {
            return MainThreadPoster.instance;
        }
        synchronized (MainThreadPoster.class) {
            if (MainThreadPoster.instance == null) {
                MainThreadPoster.instance = new MainThreadPoster();
            }
        }
        return MainThreadPoster.instance;
    }

    static final class PosterExecutor implements Executor {
        @Override
        public final void execute(final Runnable runnable) {
            getInstance().mainHandler.executor.execute(runnable);
        }
    }
}
