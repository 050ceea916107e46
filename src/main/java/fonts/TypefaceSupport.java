package fonts;

import android.graphics.Typeface;

public final class TypefaceSupport {
    /** Told once a requested font has loaded, or with the reason it failed. */
    public interface TypefaceListener {
        void onTypefaceLoaded(Typeface typeface);

        void onTypefaceFailed(int reason);
    }
}
