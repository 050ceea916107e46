package app.ui.listeners;

/**
 * A no-op k5.b_2 for callers that need a callback but no action.
 */
public final class MainEmptyCallback implements k5.b_2 {
    @Override
    public final void a() {
        // do nothing
    }
}
