/*
 * Shows paged categories in a two-column grid, with a ViewFlipper showing child 0 while a request
 * runs, child 1 for the list and child 2 on error. onCreateView finds the views and sets the grid
 * layout manager. onViewCreated then attaches a scroll listener that loads further pages, requests
 * page INITIAL_PAGE and wires the retry button. The paging state, currentPage, isLastPage and
 * loadingMore, lives in public fields that the scroll listener and the callbacks read and write.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import app.adapter.CategoryAdapter;

import app.api.ApiClient;

import java.io.Serializable;
import java.util.List;

public class CategoryFragment extends Fragment implements Serializable {
    public static final int INITIAL_PAGE = 0;
    public CategoryAdapter adapter;
    public RecyclerView categoryRecycler;
    /**
     * Every category fetched so far. The first-load callback replaces it and the paging callback
     * appends to it; each then copies it into the adapter.
     */
    public List<Category> categories;
    public int currentPage;
    public boolean isLastPage;
    /**
     * True while a next-page request is in flight, so the scroll listener does not start another.
     */
    public boolean loadingMore;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public Button retryButton;
    public View rootView;
    public ViewFlipper viewFlipper;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The scroll listener takes layoutManager, so that field must already be set from onCreateView.
        this.categoryRecycler.addOnScrollListener(new CategoryScrollListener(this, this.layoutManager));
        this.viewFlipper.setDisplayedChild(0);
        // The first load replaces the list, so paging starts again at INITIAL_PAGE.
        this.currentPage = CategoryFragment.INITIAL_PAGE;
        ApiClient.getInstance().getCategories(this.currentPage).enqueue(new CategoryLoadCallback(this));
        this.retryButton.setOnClickListener(new CategoryRefreshListener(this));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
        this.progressBar = this.rootView.findViewById(R.id.progress);
        this.categoryRecycler = this.rootView.findViewById(R.id.main_rv);
        this.viewFlipper = this.rootView.findViewById(R.id.view_flipper_main);
        this.retryButton = this.rootView.findViewById(R.id.btn_refresh);
        // Tells RecyclerView that adapter changes do not alter its own size, so it need not
        // relayout itself on each update.
        this.categoryRecycler.setHasFixedSize(true);
        this.layoutManager = new GridLayoutManager(this.requireContext(), 2);
        this.categoryRecycler.setLayoutManager(this.layoutManager);
        return this.rootView;
    }

    public CategoryFragment() {
        this.loadingMore = false;
        this.isLastPage = false;
        this.currentPage = CategoryFragment.INITIAL_PAGE;
    }
}
