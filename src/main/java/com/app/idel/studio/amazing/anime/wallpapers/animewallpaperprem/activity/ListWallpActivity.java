/*
 * Shows a paged grid of wallpapers for the url and title passed in the launching intent, with an
 * optional banner ad. onCreate wires the views and a three-column GridLayoutManager, and sets up
 * ads when a stored config exists. It then requests page 0 from ApiClient, with a
 * ListWallpLoadCallback that receives this activity. The public fields (wallpaper list, adapter,
 * paging flags, progress bar, flipper) hold state that lives on the activity, which is handed to
 * every listener and callback object it builds.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import adsdk.AdsSdk;

import adview.BannerView;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;

import app.adapter.WallpaperAdapter;
import app.ui.listeners.ListWallpEmptyCallback;
import app.ui.listeners.ListWallpLoadCallback;
import app.ui.listeners.ListWallpScrollListener;
import app.ui.listeners.ListWallpSpanCallback;
import app.ui.listeners.StartupTask;
import app.ui.listeners.WallpaperClickListener;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;

import config.ConfigManager;

import java.io.Serializable;
import java.util.ArrayList;

public class ListWallpActivity extends AppCompatActivity implements Serializable {
    public AppConfig appConfig;
    public WallpaperAdapter adapter;
    /**
     * isLoading, isLastPage and page are public, like the other fields, and the activity itself is
     * passed to the scroll listener and load callback; page starts at 0, the page number the first
     * getWallpapers call sends.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public int page = 0;
    public BannerView bannerView;
    public FrameLayout adContainer;
    public ConfigManager configManager;
    public ProgressBar progressBar;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ArrayList wallpapers;
    public Button refreshButton;
    public ViewFlipper viewFlipper;
    public String title = null;
    public String url;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list_wallp);
        // Both extras are read only when a title extra is present. Without it, title and url stay
        // null, the bar title is set to null and the first request is made with a null url.
        if (getIntent().hasExtra("title")) {
            this.title = getIntent().getStringExtra("title");
            this.url = getIntent().getStringExtra("url");
        }
        this.adContainer = findViewById(R.id.ad_view_container);
        this.configManager = ConfigManager.getInstance(this);
        this.wallpapers = new ArrayList<>();
        this.recyclerView = findViewById(R.id.listWallpRv);
        this.progressBar = findViewById(R.id.progress);
        this.viewFlipper = findViewById(R.id.viewFtWallp);
        this.refreshButton = findViewById(R.id.btn_refresh);
        // Each row has three spans; ListWallpSpanCallback decides how many of those three spans
        // each item takes.
        this.layoutManager = new GridLayoutManager(this, 3);
        this.layoutManager.setSpanSizeLookup(new ListWallpSpanCallback(this));
        this.recyclerView.setLayoutManager(this.layoutManager);
        // A count of 0 means no config was stored, so ads are not initialised.
        if (this.configManager.getCount() != 0) {
            this.appConfig = this.configManager.getConfig();
            AdsSdk.initialize(this, new ListWallpEmptyCallback());
            if (!this.appConfig.getBannerId().isEmpty()) {
                // Posting queues the StartupTask on the UI thread through the container, so it
                // runs after onCreate returns rather than during it.
                this.adContainer.post(new StartupTask(0, this));
            }
        }
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setCustomView(getLayoutInflater().inflate(R.layout.custom_action_bar, null), new ActionBar.LayoutParams(Gravity.NO_GRAVITY));
        ((TextView) findViewById(R.id.actionBarTitle)).setText(this.title);
        // Child 0 of the flipper is shown before the first request goes out.
        this.viewFlipper.setDisplayedChild(0);
        // Only page 0 is requested here; the scroll listener added next gets both this activity
        // and the layout manager.
        ApiClient.getInstance().getWallpapers(this.url, this.page).enqueue(new ListWallpLoadCallback(this));
        this.recyclerView.addOnScrollListener(new ListWallpScrollListener(this, this.layoutManager));
        // The refresh button's listener is built with code 0 and this activity.
        this.refreshButton.setOnClickListener(new WallpaperClickListener(0, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action bar's up arrow is handled here, as a back press; every other item goes
        // to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onPause() {
        // Nothing in this class assigns bannerView, so each lifecycle hook checks it for null; the
        // banner is paused before the superclass pause, resumed after the superclass resume and
        // destroyed before the superclass destroy.
        if (this.bannerView != null) {
            this.bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.bannerView != null) {
            this.bannerView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        super.onDestroy();
    }
}
