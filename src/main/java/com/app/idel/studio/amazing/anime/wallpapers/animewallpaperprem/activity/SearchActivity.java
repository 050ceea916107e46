/*
 * An Android screen for searching categories, shown in a two-column grid. onCreate binds the
 * views, takes the config singleton and the shared database holder, and compares the config's
 * version with one stored in preferences. If they differ, it asynchronously requests the category
 * list with a CategorySyncCallback; otherwise it shows the flipper's second child directly. The
 * click listener, text watcher and callback each receive the activity itself, so its public fields
 * are the state they share.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.Category;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.CategoryAdapter;
import app.ui.listeners.CategorySyncCallback;
import app.ui.listeners.SearchClickListener;
import app.ui.listeners.SearchTextWatcher;

import app.api.ApiClient;

import config.ConfigManager;
import data.AppDatabaseHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    public EditText searchField;
    public ConfigManager configManager;
    public AppDatabaseHolder databaseHolder;
    public AppConfig appConfig;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences versionPrefs;
    public int savedVersion;
    public String query;
    public RecyclerView recyclerView;
    public ViewFlipper viewFlipper;

    /**
     * Both lists start empty, not null, so code reading them before any fetch completes gets an
     * empty list.
     */
    public List<Category> categories = new ArrayList<>();
    public CategoryAdapter adapter;
    public List<Category> searchResults = new ArrayList<>();

    public Button refreshButton;
    public TextView noItemsTitle;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        configManager = ConfigManager.getInstance(this);
        // Creates the shared holder lazily, before it is read into databaseHolder.
        if (AppDatabaseHolder.instance == null) {
            AppDatabaseHolder.instance = new AppDatabaseHolder(this);
        }
        databaseHolder = AppDatabaseHolder.instance;

        searchField = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.main_rv);
        viewFlipper = findViewById(R.id.view_flipper_main);
        refreshButton = findViewById(R.id.btn_refresh);
        noItemsTitle = findViewById(R.id.title_page_no_items);

        recyclerView.setHasFixedSize(true);
        // A span count of 2 with the default vertical orientation lays items out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        refreshButton.setOnClickListener(new SearchClickListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.search));
        appConfig = configManager.getConfig();

        // The file name and the key inside it are the same string.
        versionPrefs = getSharedPreferences("anime_version", MODE_PRIVATE);
        prefsEditor = versionPrefs.edit();
        // With nothing stored the default is 0, so a config version of 3 on first launch gives 3
        // != 0 and triggers a fetch.
        savedVersion = versionPrefs.getInt("anime_version", 0);

        // Reload categories only when the config version differs from the stored one
        if (appConfig != null && appConfig.getVersion() != savedVersion) {
            ApiClient.getInstance().getCategories().enqueue(new CategorySyncCallback(this));
        }
        else{
            // The flipper's second child is shown without any network call.
            viewFlipper.setDisplayedChild(1);
        }

        // The watcher is attached in both branches, after every field it could reach has been
        // assigned.
        searchField.addTextChangedListener(new SearchTextWatcher(this));
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's Up arrow is handled here and it is treated like Back. Returning
        // true consumes the event, and any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
