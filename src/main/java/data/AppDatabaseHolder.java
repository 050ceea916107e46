package data;

import android.content.Context;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.DaoSession;

import config.ConfigManager;

/**
 * The database session that search keeps its category table in.
 */
public final class AppDatabaseHolder {
    public static AppDatabaseHolder instance;
    public final DaoSession daoSession;

    public AppDatabaseHolder(Context context) {
        this.daoSession = ConfigManager.getInstance(context).daoSession;
    }
}
