package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The main-thread handler of MainThreadPoster, created on first use under lock.
 */
public final class MainHandler {
    public final Object lock = new Object();
    public volatile Handler handler;
    public final Executor executor = runnable -> MainThreadPoster.getInstance().post(runnable);

    public static Handler createHandler(Looper looper) {
        return new Handler(looper);
    }
}
