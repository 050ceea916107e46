package config;

import android.content.Context;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.AppConfig;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.DaoMaster;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.DaoSession;

import java.util.List;

/**
 * The stored remote config, one row at most; the splash screen replaces it on each fetch. Its
 * database session is the app's one, which the other stores share.
 */
public final class ConfigManager {
    private static final String DB_NAME = "wallpapers-db";
    public static ConfigManager instance;
    public final DaoSession daoSession;

    public ConfigManager(Context context) {
        this.daoSession = DaoMaster.newDevSession(context.getApplicationContext(), DB_NAME);
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    /** The stored config, or null when none is stored. */
    public AppConfig getConfig() {
        List<AppConfig> rows = daoSession.getAppConfigDao().loadAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Rows of the config table; 0 means no config is stored. */
    public long getCount() {
        return daoSession.getAppConfigDao().count();
    }
}
