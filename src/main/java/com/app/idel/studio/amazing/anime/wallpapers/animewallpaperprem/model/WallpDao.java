/*
 * Maps Wallp objects to rows of the Wallpaper table and back for greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order and the bind and cursor positions must line
 * up: property n is cursor column offset+n and statement parameter n+1. Inserts bind the entity,
 * then updateKeyAfterInsert writes SQLite's row id back into it. Loads go through readKey and
 * readEntity.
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
 * DAO for table "Wallpaper", the favourites.
 */
public class WallpDao extends AbstractDao<Wallp, Long> {

    public static final String TABLENAME = "Wallpaper";

    /**
     * Properties of entity Wallp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, column _id, is the Long primary key; a null id leaves SQLite to assign one on
         * insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Image = new Property(1, String.class, "image", false, "IMAGE");
        public final static Property Image_m = new Property(2, String.class, "image_m", false, "IMAGE_M");
        public final static Property Thumb = new Property(3, String.class, "thumb", false, "THUMB");
        public final static Property IsLast = new Property(4, boolean.class, "isLast", false, "IS_LAST");
    }

    public WallpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "Wallpaper" (...),
        // so a second call does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Wallpaper\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE\" TEXT," + // 1: image
                "\"IMAGE_M\" TEXT," + // 2: image_m
                "\"THUMB\" TEXT," + // 3: thumb
                "\"IS_LAST\" INTEGER NOT NULL );"); // 4: isLast
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Wallpaper\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Wallp entity) {
        // Bindings are cleared first because a statement may be reused: a null field is simply
        // left unbound, and without the clear it would keep the previous entity's value instead of
        // SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(2, image);
        }
        String image_m = entity.getImage_m();
        if (image_m != null) {
            stmt.bindString(3, image_m);
        }
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(4, thumb);
        }
        // isLast is a primitive and its column is NOT NULL, so it is always bound, as 1 or 0.
        stmt.bindLong(5, entity.getIsLast() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Wallp entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity be read from a row whose columns do not start at 0, as in a
        // joined query; the key is the first of its columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Wallp readEntity(Cursor cursor, int offset) {
        Wallp entity = new Wallp();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Wallp entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage_m(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumb(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any non-zero stored value reads back as true; the column is NOT NULL, so no null check
        // is made.
        entity.setIsLast(cursor.getShort(offset + 4) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Wallp entity, long rowId) {
        // Stores the row id SQLite assigned, so after an insert the same object carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Wallp entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Wallp entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
