/*
 * Shows paged live wallpapers in a three-column grid. A ViewFlipper shows child 0 while a request
 * runs, then child 1 for the list, child 2 on error and child 3 when empty, as set by the
 * callbacks. onCreateView only finds views. onViewCreated builds the layout manager, attaches the
 * paging scroll listener, requests page INITIAL_PAGE and wires the retry button. The paging state,
 * page, isLastPage and loadingMore, sits in public fields shared with the scroll listener and the
 * callbacks.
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

public class TopWallpaperFragment extends Fragment implements Serializable {
    public static final int INITIAL_PAGE = 0;
    public WallpaperAdapter adapter;
    public RecyclerView wallpaperRecycler;
    public ViewFlipper viewFlipper;
    public View rootView;
    public Button retryButton;
    public boolean isLastPage;
    public int page;
    public GridLayoutManager layoutManager;
    public TextView titleText;
    public ProgressBar progressBar;
    /**
     * Starts empty; TopWallpaperLoadCallback replaces it with each first page and
     * TopWallpaperMoreCallback appends to it.
     */
    public ArrayList wallpapers;
    /**
     * True while a next-page request is in flight, which holds off further page requests.
     */
    public boolean loadingMore;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Built here, before the scroll listener that takes it, and built anew each time the view
        // is created.
        this.layoutManager = new GridLayoutManager(this.requireContext(), 3);
        this.wallpaperRecycler.setLayoutManager(this.layoutManager);
        this.wallpaperRecycler.addOnScrollListener(new TopWallpaperScrollListener(this, this.layoutManager));
        this.viewFlipper.setDisplayedChild(0);
        // The first load replaces the list, so paging starts again at INITIAL_PAGE.
        this.page = TopWallpaperFragment.INITIAL_PAGE;
        ApiClient.getInstance().getLiveWallpapers(this.page).enqueue(new TopWallpaperLoadCallback(this));
        this.retryButton.setOnClickListener(new TopWallpaperRefreshListener(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_top_wallp, viewGroup, false);
        this.wallpaperRecycler = this.rootView.findViewById(R.id.listWallpRv);
        this.viewFlipper = this.rootView.findViewById(R.id.viewFtWallp);
        this.titleText = this.rootView.findViewById(R.id.title_page_no_items);
        this.retryButton = this.rootView.findViewById(R.id.btn_refresh);
        this.progressBar = this.rootView.findViewById(R.id.progress);
        return this.rootView;
    }

    public TopWallpaperFragment() {
        this.wallpapers = new ArrayList();
        this.page = TopWallpaperFragment.INITIAL_PAGE;
        this.loadingMore = false;
        this.isLastPage = false;
    }
}
