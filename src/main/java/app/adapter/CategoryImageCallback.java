package app.adapter;

import com.squareup.picasso.Callback;

/**
 * Simple callback that enables the card when the image loads.
 */
public final class CategoryImageCallback implements Callback {

    public final CategoryAdapter.CategoryViewHolder holder;

    /**
     * A failed load leaves the card disabled, as onBindViewHolder set it.
     */
    @Override
    public final void onError() {
        // no-op
    }

    @Override
    public final void onSuccess() {
        // Enable the card so the user can interact with it
        holder.card.setEnabled(true);
    }

    public CategoryImageCallback(CategoryAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }
}
