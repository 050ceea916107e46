package app.font;

import fonts.TypefaceSupport;
import fontload.FontLoader;
import request.RequestCallback;

/**
 * Small runnable to dispatch an error code to the callback.
 */
public final class FontErrorRunnable implements Runnable {

    public final RequestCallback callback;
    public final int error;

    @Override
    public final void run() {
        RequestCallback callback = this.callback;
        int error = this.error;

        // The same cast as the success path applies here. With no listener set, the error code is
        // dropped.
        TypefaceSupport.TypefaceListener cb = ((FontLoader.LoaderCallback) callback).listener;
        if (cb != null) {
            cb.onTypefaceFailed(error);
        }
    }

    public FontErrorRunnable(RequestCallback callback, int error) {
        this.callback = callback;
        this.error = error;
    }
}
