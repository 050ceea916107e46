package app.ui.listeners;

import android.widget.Button;
import android.widget.RadioGroup;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;

/**
 * Builds the report text as reportDescription plus the chosen reason. ReportEmailListener sends
 * pendingTitle as the mail body.
 */
public final class ReportReasonListener implements RadioGroup.OnCheckedChangeListener {
    public final Button button;
    public final SetWallpaperActivity activity;

    public ReportReasonListener(SetWallpaperActivity setWallpaperActivity, Button button) {
        this.activity = setWallpaperActivity;
        this.button = button;
    }

    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        SetWallpaperActivity setWallpaperActivity = this.activity;
        Button reportButton = this.button;
        int flag = SetWallpaperActivity.defaultFlag;
        // Any selection enables the button, even an unmatched id, which leaves pendingTitle as it
        // was.
        reportButton.setEnabled(true);
        // Each choice replaces the text rather than appending. For example, description "X" with
        // radio3 gives "X 'Not of Public Interest'".
        switch (i) {
            case R.id.radio2:
                setWallpaperActivity.pendingTitle = setWallpaperActivity.reportDescription + " 'Offensive'";
                return;
            case R.id.radio3:
                setWallpaperActivity.pendingTitle = setWallpaperActivity.reportDescription + " 'Not of Public Interest'";
                return;
            case R.id.radio4:
                setWallpaperActivity.pendingTitle = setWallpaperActivity.reportDescription + " 'Bad Quality'";
                return;
            case R.id.radio5:
                setWallpaperActivity.pendingTitle = setWallpaperActivity.reportDescription + " 'Soumis a droits d'auteur (Copyrighted)'";
                return;
            default:
                return;
        }
    }
}
