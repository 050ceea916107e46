/*
 * Delivers a font-load failure code to a listener; it is meant to be posted to a Handler. run()
 * reaches the listener through the LoaderCallback, and a null listener means the error is dropped.
 */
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
        // The cast needs a FontLoader.LoaderCallback. FontResultDispatcher only accepts that type,
        // so the runnables it creates pass this cast.
        TypefaceSupport.TypefaceListener listener = ((FontLoader.LoaderCallback) this.callback).listener;
        if (listener != null) {
            listener.onTypefaceFailed(this.error);
        }
    }

    public FontErrorRunnable(RequestCallback callback, int error) {
        this.callback = callback;
        this.error = error;
    }
}
