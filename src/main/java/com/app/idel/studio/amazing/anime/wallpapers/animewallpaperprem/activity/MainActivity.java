/*
 * Hosts the main screen: a ViewPager2 of four category tabs joined to a TabLayout, a navigation
 * drawer, a search menu entry and a banner ad when a stored config exists. onCreate also acts on
 * launch extras, opening a Play Store page, an Instagram link or ListWallpActivity. It then runs a
 * rate-the-app prompt whose counters live in the "apprater" SharedPreferences. Back presses go
 * through a confirm dialog before the activity closes.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import adsdk.AdsSdk;

import adview.BannerView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RatingBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.CategoryPagerAdapter;
import app.ui.listeners.MainDismissClickListener;
import app.ui.listeners.MainEmptyCallback;
import app.ui.listeners.RateSendClickListener;
import app.ui.listeners.RatingChangeListener;
import app.ui.listeners.SupplierCallback;

import base.ActivityTask;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import config.ConfigManager;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ConfigManager configManager;
    public DrawerLayout drawerLayout;
    public Dialog rateDialog;
    public ActionBarDrawerToggle drawerToggle;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public BannerView bannerView;
    public FrameLayout adContainer;
    public String[] tabTitles = null;
    public float rating = 0.0f;
    public AppConfig appConfig = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The array order fixes the tab positions, so popular is position 0 and favorites is
        // position 3.
        this.tabTitles = new String[]{getString(R.string.popular), getString(R.string.animes), getString(R.string.live_walls), getString(R.string.favorites)};
        this.adContainer = findViewById(R.id.ad_view_container);
        this.tabLayout = findViewById(R.id.tabs);
        this.viewPager = findViewById(R.id.view_pager);
        this.configManager = ConfigManager.getInstance(this);
        this.rateDialog = new Dialog(this);
        this.drawerLayout = findViewById(R.id.drawer);
        this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // prefs and editor hold the rating prompt counters; edits made through editor are only
        // written by the commit at the end of onCreate.
        this.prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.appConfig = this.configManager.getConfig();
        // A count of 0 means no config was stored, so ads and the banner are skipped.
        if (this.configManager.getCount() != 0) {
            this.appConfig = this.configManager.getConfig();
            AdsSdk.initialize(this, new MainEmptyCallback());
            if (!this.appConfig.getBannerId().isEmpty()) {
                // Banner setup runs later, through the posted ActivityTask, after onCreate
                // returns.
                this.adContainer.post(new ActivityTask(2, this));
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed as the support action bar before the getSupportActionBar call
        // below, which then sets this toolbar's up button.
        getDelegate().setSupportActionBar(toolbar);
        this.viewPager.setAdapter(new CategoryPagerAdapter(this, this.tabTitles));
        // Attach the tabs to the pager
        new TabLayoutMediator(this.tabLayout, this.viewPager, new SupplierCallback(this)).attach();
        // Register the toggle as drawer listener and sync its state with the start drawer
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        // syncState makes the toggle's icon match whether the drawer is open at start.
        this.drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of the view's default
        // tint.
        navigationView.setItemIconTintList(null);
        if (getIntent().getExtras() != null) {
            // At most one branch runs per launch, checked in this order: rate or rateApp, then
            // insta, then url. When both rate and rateApp exist, rate wins.
            if (getIntent().getExtras().containsKey("rate") || getIntent().getExtras().containsKey("rateApp")) {
                String rateKey = getIntent().getExtras().containsKey("rate") ? "rate" : "rateApp";
                try {
                    // The extra's value becomes the package id in a market: URI, limited to the
                    // Play Store app. If no activity handles that intent, the catch opens the same
                    // id appended to the store_url string.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getIntent().getExtras().get(rateKey)));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_url) + getIntent().getExtras().get(rateKey))));
                }
            } else if (getIntent().getExtras().containsKey("insta")) {
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().get("insta").toString()));
                // The intent is pinned to the Instagram app; when it is not installed the instaWeb
                // extra is opened instead, so that extra must be present or toString throws
                // NullPointerException.
                instagramIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException notInstalled) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().get("instaWeb").toString())));
                }
            } else if (getIntent().getExtras().containsKey("url")) {
                Intent listIntent = new Intent(this, ListWallpActivity.class);
                // The url branch also needs a title extra, since toString is called on it;
                // ListWallpActivity reads url only when title is present.
                listIntent.putExtra("title", getIntent().getExtras().get("title").toString());
                listIntent.putExtra("url", getIntent().getExtras().get("url").toString());
                startActivity(listIntent);
            }
        }
        // Once dontshowagain is true, the counters and the prompt are skipped and nothing is
        // committed.
        if (this.prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // Each launch that reaches here adds one: the first stores 1, the next 2, the third 3.
        long launchCount = this.prefs.getLong("launch_count", 0L) + 1;
        this.editor.putLong("launch_count", launchCount);
        long firstLaunch = this.prefs.getLong("date_firstlaunch", 0L);
        // A stored 0 means no first launch was recorded, so the current time is saved as it.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            this.editor.putLong("date_firstlaunch", firstLaunch);
        }
        // The prompt needs both a third or later launch and an hour since the first: a third
        // launch 40 minutes after the first shows nothing, while a fourth launch 2 hours after
        // does.
        if (launchCount >= 3 && System.currentTimeMillis() >= firstLaunch + DateUtils.HOUR_IN_MILLIS) {
            this.rateDialog.setContentView(R.layout.alert_dialog_rate_app);
            ImageButton imageButton = this.rateDialog.findViewById(R.id.btnClose);
            Button button = this.rateDialog.findViewById(R.id.btnSend);
            RatingBar ratingBar = this.rateDialog.findViewById(R.id.ratingBar);
            imageButton.setOnClickListener(new MainDismissClickListener(this));
            // Send starts disabled and dimmed to 20% opacity; the RatingChangeListener is handed
            // this same button.
            button.setAlpha(0.2f);
            button.setEnabled(false);
            button.setOnClickListener(new RateSendClickListener(this));
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, button));
            // Not cancelable, so back and outside touches do not dismiss the dialog.
            this.rateDialog.setCancelable(false);
            // The window attributes are copied and only the width is changed to full screen; the
            // dialog is then anchored at the bottom over a transparent background.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(this.rateDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.rateDialog.getWindow().setAttributes(layoutParams);
            this.rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.rateDialog.getWindow().setGravity(Gravity.BOTTOM);
            // The dialog is not shown when the activity is already finishing, so it is never
            // attached to a window that is going away.
            if (!isFinishing()) {
                this.rateDialog.show();
            }
        }
        // commit writes the launch count, and on the first run the first launch time,
        // synchronously, whether or not the dialog was shown.
        this.editor.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toggle sees the click first, but its result alone does not end the method; a click
        // it handled can still reach the search check and the superclass.
        boolean handled = this.drawerToggle.onOptionsItemSelected(menuItem);
        // A home click only counts as handled when the build's id matches
        if (handled && "com.app.example.amazing.anime.wallpapers.animewallpaperprem".equals(getString(R.string.id))) {
            return true;
        }
        // Search opens SearchActivity and consumes the click.
        if (menuItem.getItemId() == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The drawer items are ordered as the tabs.
        this.viewPager.setCurrentItem(menuItem.getOrder());
        // The start-side drawer is closed after the page switch.
        this.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final void onBackPressed() {
        // No dialog is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The No button has a null listener, so it only dismisses the dialog. Yes runs the
        // superclass back press, which closes this activity.
        new AlertDialog.Builder(this).setTitle(getString(R.string.really_exit)).setMessage(getString(R.string.really_exit_desc)).setNegativeButton(getString(R.string.no), null).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                MainActivity.super.onBackPressed();
            }
        }).create().show();
    }

    @Override
    public final void onPause() {
        // bannerView is never assigned in this class, hence the null checks in each lifecycle
        // hook.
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
