package app.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Hides the progress bar and enables the card when the image loads.
 */
public final class WallpaperImageCallback implements Callback {

    public final WallpaperAdapter.WallpaperViewHolder holder;

    /**
     * On error the card is re-enabled but the progress bar stays visible. Only success hides it.
     */
    @Override
    public final void onError() {
        // Enable the card
        this.holder.card.setEnabled(true);
    }

    @Override
    public final void onSuccess() {
        // Enable the card
        this.holder.card.setEnabled(true);

        // Hide a progress spinner
        // INVISIBLE keeps the bar's layout space, unlike GONE, so the item does not resize.
        this.holder.progressBar.setVisibility(View.INVISIBLE);
    }

    public WallpaperImageCallback(WallpaperAdapter.WallpaperViewHolder holder) {
        this.holder = holder;
    }
}
