package app.data;

import android.content.Context;

import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.DaoSession;
import com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model.WallpDao;

import config.ConfigManager;

/**
 * The favourite wallpapers, kept in the Wallpaper table.
 */
public final class FavoriteRepository {
    public static FavoriteRepository instance;
    public final DaoSession daoSession;

    public FavoriteRepository(Context context) {
        this.daoSession = ConfigManager.getInstance(context).daoSession;
    }

    /** How many stored favourites have this image; 0 means it is not a favourite. */
    public long isFavorite(String image) {
        return daoSession.getWallpDao().queryBuilder().where(WallpDao.Properties.Image.eq(image)).count();
    }
}
