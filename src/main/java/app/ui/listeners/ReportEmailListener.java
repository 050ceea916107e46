/*
 * Closes the report dialog and opens a mail app with a prefilled report addressed to the app's
 * email string. The body is reportBody as set by the reason choice.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

public final class ReportEmailListener implements View.OnClickListener {
    public final SetWallpaperActivity activity;

    public ReportEmailListener(SetWallpaperActivity setWallpaperActivity) {
        this.activity = setWallpaperActivity;
    }

    public final void onClick(View view) {
        activity.dialogReport.dismiss();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Subject and body are URI-encoded so spaces, quotes and ampersands in reportBody do
            // not break the mailto query.
            intent.setData(Uri.parse("mailto:" + activity.getString(R.string.email) + "?&subject=" + Uri.encode("Report content") + "&body=" + Uri.encode(activity.reportBody)));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
