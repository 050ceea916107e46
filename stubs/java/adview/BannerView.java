package adview;

import android.content.Context;
import android.view.View;

/**
 * STAND-IN for the ad SDK's banner: a plain view that keeps its unit id and whether it is paused
 * or destroyed.
 */
public class BannerView extends View {
    public final String adUnitId;
    public boolean paused;
    public boolean destroyed;

    public BannerView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
