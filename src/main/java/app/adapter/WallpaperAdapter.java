/*
 * Shows Wallp thumbnails in a grid of cards and opens a viewer for the one tapped. Each bind shows
 * a progress bar, disables the card and starts a Picasso load. WallpaperImageCallback re-enables
 * the card on success or error, but hides the bar only on success. Whether getImage ends in ".mp4"
 * decides both the live badge and the click target: VideoActivity for video, SetWallpaperActivity
 * otherwise.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.SetWallpaperActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity.VideoActivity;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Wallp;

import java.util.List;

import com.squareup.picasso.Picasso;

/**
 * Adapter for the RecyclerView that displays a list of wallpapers.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Forwarded only to SetWallpaperActivity, as "titleCategory".
     */
    public String categoryTitle;
    /**
     * Typed as Object, yet onBindViewHolder casts every element to Wallp, so any other element
     * type throws ClassCastException.
     */
    public List<Object> items;
    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(
                R.layout.model_wallp,
                parent,
                false
        );
        return new WallpaperViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
        // The Wallp is stored on the holder so that onClick and the image callback act on the
        // current item.
        Wallp wallpaper = (Wallp) items.get(position);
        wallpaperHolder.wallpaper = wallpaper;

        // Both resets are needed because holders are recycled and may still show an enabled card
        // or a hidden bar from a previous item.
        wallpaperHolder.card.setEnabled(false);
        wallpaperHolder.progressBar.setVisibility(View.VISIBLE);

        Picasso.with(context)
                .load(wallpaperHolder.wallpaper.getThumb())
                .into(
                        wallpaperHolder.thumbnail,
                        new WallpaperImageCallback(wallpaperHolder)
                );

        // Show the live badge for video wallpapers
        String url = wallpaperHolder.wallpaper.getImage();
        // The suffix test is case-sensitive, so "a/clip.mp4" shows the badge while "a/clip.MP4"
        // does not.
        int visibility = url.endsWith(".mp4") ? View.VISIBLE : View.GONE;
        wallpaperHolder.liveBadge.setVisibility(visibility);
    }

    /**
     * The argument order differs from CategoryAdapter: title, then list, then context.
     */
    public WallpaperAdapter(String categoryTitle, List<Object> list, Context context) {
        this.categoryTitle = categoryTitle;
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView card;
        public ImageView thumbnail;
        public Wallp wallpaper;
        public ProgressBar progressBar;
        public ImageView liveBadge;

        public WallpaperViewHolder(View itemView) {
            super(itemView);

            this.card = itemView.findViewById(R.id.card_wallp);
            this.thumbnail = itemView.findViewById(R.id.image_model_wallp);
            this.progressBar = itemView.findViewById(R.id.progressBar_wallp);
            this.liveBadge = itemView.findViewById(R.id.img_live);

            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            Intent intent;
            Wallp wallpaper = this.wallpaper;
            // Read from the outer adapter when the click happens, not when the holder was bound.
            String categoryTitle = WallpaperAdapter.this.categoryTitle;

            String url = wallpaper.getImage();
            // This is the same test used for the badge, so a card showing the badge always opens
            // VideoActivity.
            if (url.endsWith(".mp4")) {
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("image", wallpaper.getImage());
                intent.putExtra("thumb", wallpaper.getThumb());
            } else {
                // The still-image path sends more extras than the video path: id, the "image_m"
                // variant and the category title.
                intent = new Intent(WallpaperAdapter.this.context, SetWallpaperActivity.class);
                intent.putExtra("id", wallpaper.getId());
                intent.putExtra("image", wallpaper.getImage());
                intent.putExtra("image_m", wallpaper.getImage_m());
                intent.putExtra("thumb", wallpaper.getThumb());
                intent.putExtra("titleCategory", categoryTitle);
            }
            context.startActivity(intent);
        }
    }
}
