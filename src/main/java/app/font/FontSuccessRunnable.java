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
        RequestCallback callback = this.callback;
        Typeface typeface = this.typeface;

        // The cast assumes a FontLoader.LoaderCallback, and any other RequestCallback throws
        // ClassCastException. A null listener drops the typeface silently.
        TypefaceSupport.TypefaceListener cb = ((FontLoader.LoaderCallback) callback).listener;
        if (cb != null) {
            cb.onTypefaceLoaded(typeface);
        }
    }

    public FontSuccessRunnable(RequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }
}
