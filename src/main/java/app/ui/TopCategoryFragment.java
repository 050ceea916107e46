/*
 * Shows the top wallpapers in a three-column grid, fetched page by page through ApiClient.
 * onCreateView inflates the layout and looks up the views, and onViewCreated then depends on those
 * fields to set up the grid, the scroll listener and the retry button before it enqueues the
 * request for the first page. The scroll listener, the load callback and the retry listener each
 * receive this fragment, so its public fields are reachable from them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;

import app.adapter.WallpaperAdapter;

import app.api.ApiClient;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The popular tab: top wallpapers loaded page by page. Flipper children: 0 while the first load
 * runs, 1 list, 2 error, 3 empty view.
 */
public class TopCategoryFragment extends Fragment implements Serializable {
    public static final int INITIAL_PAGE = 0;
    public WallpaperAdapter adapter;
    public RecyclerView wallpaperRecycler;
    public ViewFlipper viewFlipper;
    public Button retryButton;
    public boolean isLastPage = false;
    /**
     * Page number of the next request; it starts at INITIAL_PAGE (0), matching the server's
     * paging.
     */
    public int page = INITIAL_PAGE;
    public GridLayoutManager layoutManager;
    public TextView titleText;
    public ProgressBar progressBar;
    public ArrayList wallpapers = new ArrayList();
    public boolean loadingMore = false;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Three columns per row; this same manager goes to the scroll listener, so its
        // last-visible-item check reads this grid.
        this.layoutManager = new GridLayoutManager(requireContext(), 3);
        this.wallpaperRecycler.setLayoutManager(this.layoutManager);
        this.wallpaperRecycler.addOnScrollListener(new TopCategoryScrollListener(this, this.layoutManager));
        // The loading child is shown before the request is enqueued, so it is up for the whole
        // first load.
        this.viewFlipper.setDisplayedChild(0);
        // The first load replaces the list, so paging starts again at INITIAL_PAGE.
        this.page = INITIAL_PAGE;
        // The response is delivered on the main thread, because ApiClient posts its callbacks
        // through the main looper.
        ApiClient.getInstance().getTopCategoryWallpapers(this.page).enqueue(new TopCategoryLoadCallback(this));
        this.retryButton.setOnClickListener(new SwitchClickListener(0, this));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(R.layout.fragment_top_wallp, viewGroup, false);
        this.wallpaperRecycler = rootView.findViewById(R.id.listWallpRv);
        this.viewFlipper = rootView.findViewById(R.id.viewFtWallp);
        this.titleText = rootView.findViewById(R.id.title_page_no_items);
        this.retryButton = rootView.findViewById(R.id.btn_refresh);
        this.progressBar = rootView.findViewById(R.id.progress);
        return rootView;
    }
}
