/*
 * Maps VodChan objects to rows of the SQLite table VOD_CHAN for greenDAO. It creates and drops the
 * table, binds an entity's eleven fields to statement slots 1 to 11 on write, and reads them back
 * from cursor columns offset to offset+10 on load. The channel title is the primary key, so the
 * key never comes from the row id, and a second entity with the same title targets the same row.
 * Column order in createTable, the bind indices, the readEntity arguments and the Properties
 * ordinals must all stay in step.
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
 * The String type argument is the key type, which here is the channel title.
 */
public class VodChanDao extends AbstractDao<VodChan, String> {

    public static final String TABLENAME = "VOD_CHAN";

    public VodChanDao(DaoConfig config) {
        super(config);
    }

    public VodChanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Booleans are stored as INTEGER columns holding 1 or 0; ifNotExists adds IF NOT EXISTS so
     * that calling this on an existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VOD_CHAN\" (" + "\"CHANNEL_TITLE\" TEXT PRIMARY KEY " +
                "NOT NULL ," + "\"CHANNEL_TYPE\" TEXT," + "\"CHANNEL_ID\" INTEGER," + "\"CHANNEL_URL\" " +
                "TEXT," + "\"CHANNEL_THUMBNAILS\" TEXT," + "\"SERIES\" TEXT," + "\"SETS\" TEXT," +
                "\"IS_FAVORITE\" INTEGER," + "\"IS_LOCK\" INTEGER," + "\"CAT_ID\" INTEGER," + "\"ADULT\"" +
                " INTEGER);");
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOD_CHAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VodChan entity) {
        // Clears earlier values first so that a null field leaves its slot NULL instead of keeping
        // the value bound for a previous entity.
        stmt.clearBindings();

        String channelTitle = entity.getChannelTitle();
        if (channelTitle != null) {
            stmt.bindString(1, channelTitle);
        }

        String channelType = entity.getChannelType();
        if (channelType != null) {
            stmt.bindString(2, channelType);
        }

        // channelId is an Integer widened to long for binding and read back with getInt.
        Integer channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindLong(3, channelId);
        }

        String channelUrl = entity.getChannelUrl();
        if (channelUrl != null) {
            stmt.bindString(4, channelUrl);
        }

        String channelThumbnails = entity.getChannelThumbnails();
        if (channelThumbnails != null) {
            stmt.bindString(5, channelThumbnails);
        }

        String series = entity.getSeries();
        if (series != null) {
            stmt.bindString(6, series);
        }

        String sets = entity.getSets();
        if (sets != null) {
            stmt.bindString(7, sets);
        }

        // Booleans become 1L or 0L to match the INTEGER columns; readEntity turns any nonzero
        // value back into true.
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(8, isFavorite ? 1L : 0L);
        }

        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(9, isLock ? 1L : 0L);
        }

        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(10, catId);
        }

        Boolean adult = entity.getAdult();
        if (adult != null) {
            stmt.bindLong(11, adult ? 1L : 0L);
        }
    }

    /**
     * Same binding as the SQLiteStatement version, through greenDAO's statement wrapper; any
     * column change must be made in both methods.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VodChan entity) {
        stmt.clearBindings();

        String channelTitle = entity.getChannelTitle();
        if (channelTitle != null) {
            stmt.bindString(1, channelTitle);
        }

        String channelType = entity.getChannelType();
        if (channelType != null) {
            stmt.bindString(2, channelType);
        }

        Integer channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindLong(3, channelId);
        }

        String channelUrl = entity.getChannelUrl();
        if (channelUrl != null) {
            stmt.bindString(4, channelUrl);
        }

        String channelThumbnails = entity.getChannelThumbnails();
        if (channelThumbnails != null) {
            stmt.bindString(5, channelThumbnails);
        }

        String series = entity.getSeries();
        if (series != null) {
            stmt.bindString(6, series);
        }

        String sets = entity.getSets();
        if (sets != null) {
            stmt.bindString(7, sets);
        }

        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(8, isFavorite ? 1L : 0L);
        }

        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(9, isLock ? 1L : 0L);
        }

        Long catId = entity.getCatId();
        if (catId != null) {
            stmt.bindLong(10, catId);
        }

        Boolean adult = entity.getAdult();
        if (adult != null) {
            stmt.bindLong(11, adult ? 1L : 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 is CHANNEL_TITLE, the primary key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity by passing the eleven columns to the full constructor in order; offset
     * lets the columns start anywhere in the cursor. Each SQL NULL becomes a Java null, and a
     * stored IS_FAVORITE of 1 becomes Boolean.TRUE.
     */
    @Override
    public VodChan readEntity(Cursor cursor, int offset) {
        VodChan entity = new VodChan(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // channelTitle
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // channelType
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // channelId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channelUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channelThumbnails
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // series
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sets
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isFavorite
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // isLock
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // catId
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // adult
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column mapping, so its title key also
     * takes the cursor's value.
     */
    @Override
    public void readEntity(Cursor cursor, VodChan entity, int offset) {
        entity.setChannelTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChannelType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setChannelUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelThumbnails(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSeries(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSets(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsFavorite(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsLock(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setCatId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAdult(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
    }

    /**
     * The key is the title, not SQLite's row id, so rowId is ignored and the entity keeps its own
     * title.
     */
    @Override
    protected final String updateKeyAfterInsert(VodChan entity, long rowId) {
        return entity.getChannelTitle();
    }

    @Override
    public String getKey(VodChan entity) {
        if (entity != null) {
            return entity.getChannelTitle();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the title without a null check, so entity must not be null.
     */
    @Override
    public boolean hasKey(VodChan entity) {
        return entity.getChannelTitle() != null;
    }

    /**
     * Returning true lets greenDAO update and refresh entities of this type in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property pairs a field with its column; the first number is the column's position,
     * matching the cursor offsets in readEntity, and true marks ChannelTitle as the primary key.
     */
    public static class Properties {
        public static final Property ChannelTitle = new Property(0,
                String.class, "channelTitle", true, "CHANNEL_TITLE");
        public static final Property ChannelType = new Property(1,
                String.class, "channelType", false, "CHANNEL_TYPE");
        public static final Property ChannelId = new Property(2,
                Integer.class, "channelId", false, "CHANNEL_ID");
        public static final Property ChannelUrl = new Property(3,
                String.class, "channelUrl", false, "CHANNEL_URL");
        public static final Property ChannelThumbnails = new Property(4,
                String.class, "channelThumbnails", false, "CHANNEL_THUMBNAILS");
        public static final Property Series = new Property(5,
                String.class, "series", false, "SERIES");
        public static final Property Sets = new Property(6,
                String.class, "sets", false, "SETS");
        public static final Property IsFavorite = new Property(7,
                Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public static final Property IsLock = new Property(8,
                Boolean.class, "isLock", false, "IS_LOCK");
        public static final Property CatId = new Property(9,
                Long.class, "catId", false, "CAT_ID");
        public static final Property Adult = new Property(10,
                Boolean.class, "adult", false, "ADULT");
    }
}
