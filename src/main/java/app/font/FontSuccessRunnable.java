/*
 * Delivers a loaded Typeface to a listener, meant to be posted to a Handler by
 * FontResultDispatcher. run() finds the listener through the LoaderCallback and does nothing when
 * it is null.
 */
package app.font;

import android.graphics.Typeface;

import fonts.TypefaceSupport;
import fontload.FontLoader;
import request.RequestCallback;

/**
 * Minimal runnable to dispatch a success result to the supplied callback.
 */
public final class FontSuccessRunnable implements Runnable {

    public final RequestCallback callback;
    public final Typeface typeface;

    @Override
    public final void run() {
        // The cast requires a FontLoader.LoaderCallback; any other RequestCallback throws
        // ClassCastException here.
        TypefaceSupport.TypefaceListener listener = ((FontLoader.LoaderCallback) this.callback).listener;
        if (listener != null) {
            listener.onTypefaceLoaded(this.typeface);
        }
    }

    public FontSuccessRunnable(RequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }
}
