/*
 * Lists wallpapers read through FavoriteRepository's DAO in a three-column staggered grid.
 * onCreateView inflates the layout, creates the shared repository if none exists yet and starts
 * with an empty list. onViewCreated sets the layout manager. onResume then reads all rows and
 * either binds or refreshes the adapter, or shows the empty view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;

import app.adapter.WallpaperAdapter;

import app.data.FavoriteRepository;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Shows favourites saved in the local database, reloaded every time onResume runs, with no paging.
 * Flipper child 1 shows the list and child 3 the empty view.
 */
public class FavoriteFragment extends Fragment implements Serializable {
    public WallpaperAdapter adapter;
    /**
     * Shared repository held in FavoriteRepository.instance. It is created here with this
     * fragment's context on first use, and later fragments reuse it.
     */
    public FavoriteRepository favoriteRepository;
    public View rootView;
    public RecyclerView wallpaperRecycler;
    /**
     * Created anew each time the view is created and cleared and refilled on each onResume; the
     * adapter is given this same object.
     */
    public ArrayList wallpapers;
    public ViewFlipper viewFlipper;
    public TextView titleText;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.wallpaperRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_favorite_wallp, viewGroup, false);
        if (FavoriteRepository.instance == null) {
            FavoriteRepository.instance = new FavoriteRepository(this.requireContext());
        }
        this.favoriteRepository = FavoriteRepository.instance;
        this.wallpaperRecycler = this.rootView.findViewById(R.id.listWallpRv);
        this.viewFlipper = this.rootView.findViewById(R.id.viewFtWallp);
        this.titleText = this.rootView.findViewById(R.id.title_page_no_items);
        // Starts empty; onResume fills it.
        this.wallpapers = new ArrayList();
        return this.rootView;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Child 0 is shown first, but loadAll returns its rows within this same call before the
        // final child is chosen.
        this.viewFlipper.setDisplayedChild(0);
        // Cleared first so rows from the previous resume are not listed twice.
        this.wallpapers.clear();
        this.wallpapers.addAll(this.favoriteRepository.daoSession.getWallpDao().loadAll());
        // With no rows, the adapter is left alone and the code falls through to the empty view.
        if (this.wallpapers.size() != 0) {
            if (this.adapter == null) {
                this.adapter = new WallpaperAdapter("favCategory", this.wallpapers, this.requireContext());
                this.wallpaperRecycler.setAdapter(this.adapter);
            }
            else {
                // The existing adapter is pointed at this fragment's list and recycler, new when
                // the view was rebuilt, and refreshed, not replaced.
                this.adapter.items = this.wallpapers;
                this.wallpaperRecycler.setAdapter(this.adapter);
                this.adapter.notifyDataSetChanged();
            }
            this.viewFlipper.setDisplayedChild(1);
            return;
        }
        // The empty view's text comes from the title_Favorite string.
        this.titleText.setText(R.string.title_Favorite);
        this.viewFlipper.setDisplayedChild(3);
    }
}
