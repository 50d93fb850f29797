/*
 * greenDAO data-access object that maps Chan to the CHAN table, keyed by the text column
 * CHANNEL_TITLE rather than a numeric row id. The Properties ordinals, the CREATE TABLE columns,
 * the 1-based bind indexes and the cursor offsets share one order, so they must change together.
 * Writes go through bindValues and reads through readEntity. Because the key is the title, the row
 * id SQLite returns after an insert is ignored.
 */
package com.cylera.soluiptv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * String is the key type because channelTitle is the primary key.
 */
public class ChanDao extends AbstractDao<Chan, String> {

    public static final String TABLENAME = "CHAN";

    /**
     * Properties of entity Chan.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is the title, with ordinal 0 and primary-key flag true. Each bind index
         * below is the ordinal plus 1.
         */
        public final static Property ChannelTitle = new Property(0, String.class, "channelTitle", true, "CHANNEL_TITLE");
        public final static Property ChannelId = new Property(1, Integer.class, "channelId", false, "CHANNEL_ID");
        public final static Property ChannelUrl = new Property(2, String.class, "channelUrl", false, "CHANNEL_URL");
        public final static Property ChannelThumbnail = new Property(3, String.class, "channelThumbnail", false, "CHANNEL_THUMBNAIL");
        public final static Property IsFavorite = new Property(4, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property IsLock = new Property(5, Boolean.class, "isLock", false, "IS_LOCK");
        public final static Property CatId = new Property(6, Long.class, "catId", false, "CAT_ID");
        public final static Property Adult = new Property(7, Boolean.class, "adult", false, "ADULT");
    }


    public ChanDao(DaoConfig config) {
        super(config);
    }
    
    public ChanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists=true makes repeated calls harmless. With false, creating the table
        // again fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means every stored Chan needs a unique, non-null title. Saving
        // a second Chan with the same title under insert-or-replace replaces the first.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAN\" (" + //
                "\"CHANNEL_TITLE\" TEXT PRIMARY KEY NOT NULL ," + // 0: channelTitle
                "\"CHANNEL_ID\" INTEGER," + // 1: channelId
                "\"CHANNEL_URL\" TEXT," + // 2: channelUrl
                "\"CHANNEL_THUMBNAIL\" TEXT," + // 3: channelThumbnail
                "\"IS_FAVORITE\" INTEGER," + // 4: isFavorite
                "\"IS_LOCK\" INTEGER," + // 5: isLock
                "\"CAT_ID\" INTEGER," + // 6: catId
                "\"ADULT\" INTEGER);"); // 7: adult
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false and the table is missing, the call raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Chan entity) {
        // Clearing first stops a reused statement from keeping values from an earlier entity in
        // slots that are skipped here. Skipped slots are stored as NULL.
        stmt.clearBindings();
 
        String channelTitle = entity.getChannelTitle();
        if (channelTitle != null) {
            // A null title leaves slot 1 unbound, and the NOT NULL key column then rejects the
            // insert.
            stmt.bindString(1, channelTitle);
        }
 
        Integer channelId = entity.getChannelId();
        if (channelId != null) {
            // The Integer is widened to long for binding. For example, channelId 5 binds 5 at
            // index 2.
            stmt.bindLong(2, channelId);
        }
 
        String channelUrl = entity.getChannelUrl();
        if (channelUrl != null) {
            stmt.bindString(3, channelUrl);
        }
 
        String channelThumbnail = entity.getChannelThumbnail();
        if (channelThumbnail != null) {
            stmt.bindString(4, channelThumbnail);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // Booleans are stored as 1 or 0. For example, isFavorite=true binds 1 at index 5, and
            // null leaves the column NULL.
            stmt.bindLong(5, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(6, isLock ? 1L: 0L);
        }
 
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(7, catId);
        }
 
        Boolean adult = entity.getAdult();
        if (adult != null) {
            // The adult flag goes last, at index 8, matching ordinal 7.
            stmt.bindLong(8, adult ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Chan entity) {
        // This overload mirrors the DatabaseStatement version for the raw Android statement path,
        // and both must bind the same indexes.
        stmt.clearBindings();
 
        String channelTitle = entity.getChannelTitle();
        if (channelTitle != null) {
            stmt.bindString(1, channelTitle);
        }
 
        Integer channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindLong(2, channelId);
        }
 
        String channelUrl = entity.getChannelUrl();
        if (channelUrl != null) {
            stmt.bindString(3, channelUrl);
        }
 
        String channelThumbnail = entity.getChannelThumbnail();
        if (channelThumbnail != null) {
            stmt.bindString(4, channelThumbnail);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(5, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(6, isLock ? 1L: 0L);
        }
 
        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(7, catId);
        }
 
        Boolean adult = entity.getAdult();
        if (adult != null) {
            stmt.bindLong(8, adult ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of the entity's block. A NULL value gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Chan readEntity(Cursor cursor, int offset) {
        // offset lets the eight columns start partway through a wider cursor. channelId is read
        // with getInt to match its Integer type, and flags are decoded as nonzero, so a stored 1
        // gives true while NULL stays null.
        Chan entity = new Chan( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // channelTitle
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // channelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channelThumbnail
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isFavorite
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isLock
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // catId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // adult
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Chan entity, int offset) {
        // Refills an existing instance in place, using the same column order and null handling as
        // the constructing variant.
        entity.setChannelTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setChannelUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelThumbnail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsFavorite(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsLock(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setCatId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setAdult(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Chan entity, long rowId) {
        // The numeric rowId is not used. The key stays the title already held by the entity, so
        // the entity is not changed.
        return entity.getChannelTitle();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Chan entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getChannelTitle();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Chan entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null Chan.
        return entity.getChannelTitle() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO modify Chan instances after creation, as the in-place
        // readEntity does.
        return true;
    }
    
}
