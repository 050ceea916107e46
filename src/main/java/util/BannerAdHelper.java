package util;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.FrameLayout;

import adview.BannerView;
import interstitial.InterstitialAd;

/**
 * Banner set-up for every screen, and the interstitial that the screens share.
 */
public final class BannerAdHelper {
    /** The last loaded interstitial, or null; see ads.InterstitialLoadCallback. */
    public static InterstitialAd interstitialAd;

    /** Loads a banner for the unit into the container, in place of what it held: the window's width, 50 dp high. */
    public static BannerView createBanner(Activity activity, FrameLayout container, WindowManager windowManager, String adUnitId) {
        BannerView banner = new BannerView(activity, adUnitId);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        container.removeAllViews();
        container.addView(banner, new FrameLayout.LayoutParams(metrics.widthPixels, Math.round(50 * metrics.density)));
        return banner;
    }
}
