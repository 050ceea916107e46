/*
 * Sorts a fetch result into success or failure and posts the matching runnable to the handler, so
 * the listener is called later on the handler's thread. dispatchResult itself returns without
 * waiting.
 */
package app.font;

import android.os.Handler;

import fontload.FontLoader;
import request.RequestCallback;

/**
 * Posts a fetch result to the supplied callback on the supplied handler.
 */
public final class FontResultDispatcher {

    public final RequestCallback callback;
    public final Handler handler;

    public final void dispatchResult(FontFetcher.FetchResult result) {
        int resultCode = result.resultCode;
        // Only a code of exactly 0 counts as success; any other value, for example -3, is passed
        // on unchanged as the error.
        boolean isSuccess = resultCode == 0;

        if (!isSuccess) {
            // Error path
            this.handler.post(new FontErrorRunnable(this.callback, resultCode));
        } else {
            // Success path
            this.handler.post(new FontSuccessRunnable(this.callback, result.typeface));
        }
    }

    /**
     * Accepts only LoaderCallback yet stores it as a RequestCallback. This is what makes the casts
     * in the two runnables succeed.
     */
    public FontResultDispatcher(FontLoader.LoaderCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }
}
