/*
 * Builds one DAO per entity type over a single database connection. The constructor takes the
 * config map that DaoMaster passes in, gives each DAO its own copy with an identity scope of the
 * requested type, and registers each DAO under its entity class. Callers then reach the typed DAOs
 * through the getters.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity over one database connection.
 */
public class DaoSession extends AbstractDaoSession {

    private final WallpDao wallpDao;
    private final CategoryDao categoryDao;
    private final AppConfigDao appConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so the scope belongs to this
        // session and the map that DaoMaster hands to every new session holds no per-session
        // cache.
        DaoConfig wallpDaoConfig = daoConfigMap.get(WallpDao.class).clone();
        wallpDaoConfig.initIdentityScope(type);
        DaoConfig categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);
        DaoConfig appConfigDaoConfig = daoConfigMap.get(AppConfigDao.class).clone();
        appConfigDaoConfig.initIdentityScope(type);

        wallpDao = new WallpDao(wallpDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        appConfigDao = new AppConfigDao(appConfigDaoConfig, this);

        // The entity-to-DAO registration lets the base session's generic insert, load and delete
        // calls find the right DAO from an entity's class.
        registerDao(Wallp.class, wallpDao);
        registerDao(Category.class, categoryDao);
        registerDao(AppConfig.class, appConfigDao);
    }

    public WallpDao getWallpDao() {
        return wallpDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public AppConfigDao getAppConfigDao() {
        return appConfigDao;
    }
}
