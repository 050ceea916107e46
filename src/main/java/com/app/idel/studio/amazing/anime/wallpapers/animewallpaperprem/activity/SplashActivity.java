/*
 * Splash screen that goes fullscreen, prepares an intent to MainActivity carrying any extras it
 * was launched with, and then fetches the app config asynchronously. SplashConfigCallback gets
 * this activity and handles the response, so the public myIntent and configManager are left for
 * that callback to use.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.R;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import app.ui.listeners.SplashConfigCallback;

import app.api.ApiClient;

import config.ConfigManager;

public class SplashActivity extends AppCompatActivity {

    public Intent myIntent;
    public ConfigManager configManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        SharedPreferences sharedPreferences = getSharedPreferences("anime_version", MODE_PRIVATE);
        sharedPreferences.edit();
        configManager = ConfigManager.getInstance(this);
        myIntent = new Intent(this, MainActivity.class);
        if (this.getIntent().getExtras() != null) {
            // Forwards the launch extras unchanged, so MainActivity receives the same extras.
            myIntent.putExtras(this.getIntent().getExtras());
        }
        Call<AppConfig> call = ApiClient.getInstance().fetchConfig();
        // enqueue returns at once and onCreate ends. Any later navigation depends on the callback.
        call.enqueue(new SplashConfigCallback(this));
    }
}
