package app.ui.listeners;

import android.widget.Button;
import android.widget.RadioGroup;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

/**
 * Builds the report text as reportDescription plus the chosen reason. ReportEmailListener sends
 * reportBody as the mail body.
 */
public final class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final Button button;
    public final SetWallpaperActivity activity;

    public ReportReasonListener(SetWallpaperActivity setWallpaperActivity, Button button) {
        this.activity = setWallpaperActivity;
        this.button = button;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any selection enables the button, even an unmatched id, which leaves reportBody as it
        // was.
        button.setEnabled(true);
        // Each choice replaces the text rather than appending. For example, description "X" with
        // radio3 gives "X 'Not of Public Interest'".
        switch (checkedId) {
            case R.id.radio2:
                activity.reportBody = activity.reportDescription + " 'Offensive'";
                return;
            case R.id.radio3:
                activity.reportBody = activity.reportDescription + " 'Not of Public Interest'";
                return;
            case R.id.radio4:
                activity.reportBody = activity.reportDescription + " 'Bad Quality'";
                return;
            case R.id.radio5:
                activity.reportBody = activity.reportDescription + " 'Soumis a droits d'auteur (Copyrighted)'";
                return;
            default:
                return;
        }
    }
}
