package adview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for the ad SDK's banner: a plain view that keeps its unit id and whether it is paused
 * or destroyed, and that measures to the size it was given and nothing more.
 */
public class BannerView extends View {
    public final String adUnitId;
    public boolean paused;
    public boolean destroyed;

    public BannerView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams size = getLayoutParams();
        setMeasuredDimension(resolveSize(Math.max(size.width, 0), widthMeasureSpec),
                resolveSize(Math.max(size.height, 0), heightMeasureSpec));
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
