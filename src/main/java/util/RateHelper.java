/*
 * Sends the user to the app's store listing, trying the store app first and falling back to the
 * web page when nothing handles the store link.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;

public final class RateHelper {
    /** Opens this app's store page in the store app, else on the store's web site. */
    public static void rateApp(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            // Pinning the package lets only the store app take the intent; without it,
            // startActivity throws ActivityNotFoundException and the catch runs.
            intent.setPackage("com.android.vending");
            activity.startActivity(intent);
        } catch (ActivityNotFoundException notFound) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_url) + activity.getPackageName())));
        }
    }
}
