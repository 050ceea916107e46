package fontload;

import fonts.TypefaceSupport;
import request.RequestCallback;

public final class FontLoader {
    /** The request callback that hands a fetched font on to its listener. */
    public static class LoaderCallback implements RequestCallback {
        public final TypefaceSupport.TypefaceListener listener;

        public LoaderCallback(TypefaceSupport.TypefaceListener listener) {
            this.listener = listener;
        }
    }
}
