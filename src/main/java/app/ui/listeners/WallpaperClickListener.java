package app.ui.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;

import api.ApiClient;

/**
 * One listener serves two targets, picked by type. Type 0 reloads the list of a ListWallpActivity.
 * Any other value clears the EditText i of an i8.f_2 target and calls its q().
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;


    public WallpaperClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            default: {
                EditText editText = ((i8.f_2)target).i;
                // q() runs only when the field exists. A null Editable is not cleared, but q()
                // still runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) text.clear();
                    ((i8.f_2)target).q();
                }
                break;
            }
            case 0: {
                ListWallpActivity l = (ListWallpActivity)target;
                // Child 0 stays shown while the page is requested again. ListWallpLoadCallback
                // then picks the child for the result.
                l.viewFlipper.setDisplayedChild(0);
                ApiClient.getApiService().getWallpapers(l.categoryId, l.page)
                        .z(new ListWallpLoadCallback(l));
            }
        }
    }
}
