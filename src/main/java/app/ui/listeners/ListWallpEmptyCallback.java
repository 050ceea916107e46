package app.ui.listeners;

/**
 * A no-op adsdk.InitListener for callers that need a callback but no action.
 */
public final class ListWallpEmptyCallback implements adsdk.InitListener {
    @Override
    public final void onInitialized() {
        // do nothing
    }
}
