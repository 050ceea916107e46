/*
 * Live wallpaper service. setToWallpaper opens the system chooser preset to this service. Each
 * engine the system then creates builds a MediaPlayer when its surface appears and releases it
 * when the surface goes. The video must already be saved under the external files folder before a
 * surface is created.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.utils;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * The live wallpaper: plays file.mp4 from the app's files folder on the wallpaper's surface,
 * looping and muted.
 */
public class VideoLiveWallpaper extends WallpaperService {

    /** Opens the system's live-wallpaper chooser on this wallpaper. */
    public static void setToWallpaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, VideoLiveWallpaper.class));
        context.startActivity(intent);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer mediaPlayer;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mediaPlayer = new MediaPlayer();
            // The surface is attached before prepare(), so decoded frames are drawn onto the
            // wallpaper. An IOException, such as one from a missing file, is only printed, and the
            // player is left unstarted.
            mediaPlayer.setSurface(holder.getSurface());
            try {
                mediaPlayer.setDataSource(new File(getExternalFilesDir(null), "file.mp4").getAbsolutePath());
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0f, 0f);
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Releasing frees the player's native resources; the field is then nulled so the
            // released player is not used again.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
