package app.font;

import android.graphics.Typeface;

public final class FontFetcher {
    /** A font fetch's outcome: code 0 with the typeface, or another code for the failure. */
    public static final class FetchResult {
        public final int resultCode;
        public final Typeface typeface;

        public FetchResult(int resultCode, Typeface typeface) {
            this.resultCode = resultCode;
            this.typeface = typeface;
        }
    }
}
