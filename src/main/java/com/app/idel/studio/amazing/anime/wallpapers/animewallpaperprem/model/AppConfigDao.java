/*
 * Maps AppConfig to the APP_CONFIG table for greenDAO. The static methods create and drop the
 * table. bindValues writes an entity into an insert or update statement, and readEntity fills one
 * from a cursor row. One column order ties them together: a Property with ordinal n is bound at
 * index n + 1 and read at cursor offset + n, so adding a column means changing Properties,
 * createTable, bindValues and readEntity alike.
 */
package com.app.idel.studio.amazing.anime.wallpapers.animewallpaperprem.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_CONFIG", which holds the last fetched config.
 */
public class AppConfigDao extends AbstractDao<AppConfig, Long> {

    public static final String TABLENAME = "APP_CONFIG";

    /**
     * Properties of entity AppConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the column "_id"; it is bound at index 1 and
         * read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BannerId = new Property(1, String.class, "bannerId", false, "BANNER_ID");
        public final static Property InterstitialId = new Property(2, String.class, "interstitialId", false, "INTERSTITIAL_ID");
        public final static Property RewardedInterstitialAd = new Property(3, String.class, "rewardedInterstitialAd", false, "REWARDED_INTERSTITIAL_AD");
        public final static Property VideoId = new Property(4, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Version = new Property(5, int.class, "version", false, "VERSION");
    }

    public AppConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true gives "CREATE TABLE IF NOT EXISTS "APP_CONFIG" (...", and false makes
        // a second create fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only VERSION is NOT NULL, since it comes from a primitive int; the id column is
        // AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CONFIG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BANNER_ID\" TEXT," + // 1: bannerId
                "\"INTERSTITIAL_ID\" TEXT," + // 2: interstitialId
                "\"REWARDED_INTERSTITIAL_AD\" TEXT," + // 3: rewardedInterstitialAd
                "\"VIDEO_ID\" TEXT," + // 4: videoId
                "\"VERSION\" INTEGER NOT NULL );"); // 5: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CONFIG\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppConfig entity) {
        // The statement is reused, so clearing it first makes any field skipped below go in as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so SQLite picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bannerId = entity.getBannerId();
        if (bannerId != null) {
            stmt.bindString(2, bannerId);
        }
        String interstitialId = entity.getInterstitialId();
        if (interstitialId != null) {
            stmt.bindString(3, interstitialId);
        }
        String rewardedInterstitialAd = entity.getRewardedInterstitialAd();
        if (rewardedInterstitialAd != null) {
            stmt.bindString(4, rewardedInterstitialAd);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(5, videoId);
        }
        // Always bound, since a primitive int is never null.
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppConfig entity) {
        // Wraps the raw SQLite statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at this offset; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppConfig readEntity(Cursor cursor, int offset) {
        AppConfig entity = new AppConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppConfig entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBannerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInterstitialId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRewardedInterstitialAd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No null check here because the column is NOT NULL.
        entity.setVersion(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppConfig entity, long rowId) {
        // The new row id is copied into the entity, so that hasKey and later updates see it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppConfig entity) {
        // A null entity gives a null key here.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppConfig entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place by key.
        return true;
    }
}
