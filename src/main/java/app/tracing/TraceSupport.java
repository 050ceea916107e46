package app.tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceSupport {
    /** Whether system tracing is on; it can only be asked from API 29. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }
}
