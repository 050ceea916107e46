/*
 * Displays a list of Category rows and routes taps either to a store listing or to a wallpaper
 * list. For each row, onBindViewHolder sets the title, hides the ad label and starts a Picasso
 * thumbnail load. The card starts disabled and is enabled only when CategoryImageCallback reports
 * success. The bound Category is stored on the holder, and onClick reads it from there. A status
 * of "app" treats getUrl as a store package id; any other status opens ListWallpActivity with the
 * title and url.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.ListWallpActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * Adapter for displaying categories in a RecyclerView.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied. getItemCount and onBindViewHolder both read it,
     * so it must not be null.
     */
    public List<Category> categories;
    /**
     * Used both for the Picasso loads and for starting activities from clicks.
     */
    public Context context;

    public CategoryAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cast requires the root of model_category to be a FrameLayout; any other root throws
        // ClassCastException here.
        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.model_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates CategoryViewHolder.
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        Category model = categories.get(position);

        // Holders are recycled, so a card enabled by an earlier item's successful load is reset
        // here for the new item.
        categoryHolder.card.setEnabled(false);

        categoryHolder.category = model;
        categoryHolder.titleView.setText(model.getTitle());
        categoryHolder.adsView.setVisibility(View.GONE);

        // Only onSuccess re-enables the card; onError does nothing, so a row whose thumbnail fails
        // stays disabled.
        Picasso.with(context).load(model.getThumb()).into(
                categoryHolder.thumbnail,
                new CategoryImageCallback(categoryHolder)
        );
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView card;
        public ImageView thumbnail;
        public Category category;
        public TextView titleView;
        public TextView adsView;

        public CategoryViewHolder(FrameLayout itemView) {
            super(itemView);

            this.thumbnail = itemView.findViewById(R.id.image_category);
            this.titleView = itemView.findViewById(R.id.title_cat);
            this.card = itemView.findViewById(R.id.card_cat);
            // Hidden
            this.adsView = itemView.findViewById(R.id.tvAds);
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Set in onBindViewHolder, so a click reads whichever category was bound most recently
            // to this holder.
            Category category = this.category;

            String status = category.getStatus();
            // The comparison is exact and case-sensitive, and getStatus must not return null.
            if (status.equals("app")) {
                try {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + category.getUrl())
                    );
                    // Restricting the intent to this package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, which sends control to
                    // the web fallback below.
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    // Fall back to the store web page when no store app handles the link
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    context.getString(R.string.store_url)
                                            + category.getUrl()
                            )
                    );
                    // This second startActivity is outside the try, so its failure is not caught
                    // here.
                    context.startActivity(intent);
                }
            } else {
                // The category title and url go to the list screen under the extra keys "title"
                // and "url".
                Intent intent = new Intent(CategoryAdapter.this.context, ListWallpActivity.class);
                intent.putExtra("title", category.getTitle());
                intent.putExtra("url", category.getUrl());
                context.startActivity(intent);
            }
        }
    }
}
