/*
 * Maps VodChannel objects to the VOD_CHANNEL SQLite table through greenDAO's AbstractDao, with the
 * name string as the primary key. createTable and dropTable manage the schema. bindValues copies
 * entity fields into statement slots for writes, and readKey and readEntity rebuild entities from
 * cursor rows. One column order is kept in four places: Properties ordinals, the CREATE TABLE
 * column list, bind slots (ordinal + 1) and cursor reads (offset + ordinal), so a new column must
 * be added to all four at the same position. Boolean fields are stored as INTEGER 1 or 0, and a
 * null field is stored as SQL NULL.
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
 * DAO for table "VOD_CHANNEL".
*/
public class VodChannelDao extends AbstractDao<VodChannel, String> {

    public static final String TABLENAME = "VOD_CHANNEL";

    /**
     * Properties of entity VodChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true; the ordinal must match the column's position
         * in createTable and in the cursor reads.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Desc = new Property(1, String.class, "desc", false, "DESC");
        public final static Property Actors = new Property(2, String.class, "actors", false, "ACTORS");
        public final static Property Ch = new Property(3, String.class, "ch", false, "CH");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        /**
         * Boolean properties map to INTEGER columns, so queries on them compare against 1 or 0.
         */
        public final static Property IsFavorite = new Property(6, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property IsLock = new Property(7, Boolean.class, "isLock", false, "IS_LOCK");
        public final static Property PackId = new Property(8, Long.class, "packId", false, "PACK_ID");
    };


    public VodChannelDao(DaoConfig config) {
        super(config);
    }
    
    public VodChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NAME is the only NOT NULL column because it is the key; every other column accepts NULL,
        // which is how null entity fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"VOD_CHANNEL\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"DESC\" TEXT," + // 1: desc
                "\"ACTORS\" TEXT," + // 2: actors
                "\"CH\" TEXT," + // 3: ch
                "\"DATE\" TEXT," + // 4: date
                "\"LOGO\" TEXT," + // 5: logo
                "\"IS_FAVORITE\" INTEGER," + // 6: isFavorite
                "\"IS_LOCK\" INTEGER," + // 7: isLock
                "\"PACK_ID\" INTEGER);"); // 8: packId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOD_CHANNEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VodChannel entity) {
        // Null fields are skipped rather than bound, so clearing first resets every slot to NULL;
        // without it a reused statement would keep the previous entity's values in those slots.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            // Slot numbers are 1-based, so each slot is the property ordinal plus one: name
            // (ordinal 0) goes to slot 1 and packId (ordinal 8) to slot 9.
            stmt.bindString(1, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }
 
        String actors = entity.getActors();
        if (actors != null) {
            stmt.bindString(3, actors);
        }
 
        String ch = entity.getCh();
        if (ch != null) {
            stmt.bindString(4, ch);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // true binds 1 and false binds 0; a null Boolean stays unbound and is stored as NULL,
            // so three states survive a save.
            stmt.bindLong(7, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(8, isLock ? 1L: 0L);
        }
 
        Long packId = entity.getPackId();
        if (packId != null) {
            stmt.bindLong(9, packId);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VodChannel entity) {
        // Does the same work as the SQLiteStatement overload through greenDAO's DatabaseStatement
        // wrapper; the two must bind the same slots in the same order.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }
 
        String actors = entity.getActors();
        if (actors != null) {
            stmt.bindString(3, actors);
        }
 
        String ch = entity.getCh();
        if (ch != null) {
            stmt.bindString(4, ch);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(7, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(8, isLock ? 1L: 0L);
        }
 
        Long packId = entity.getPackId();
        if (packId != null) {
            stmt.bindLong(9, packId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public VodChannel readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's nine columns start; at offset 0,
        // name is read from column 0 and packId from column 8. Each boolean column becomes true
        // for any nonzero value and null for NULL.
        VodChannel entity = new VodChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // desc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actors
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ch
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isFavorite
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isLock
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // packId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VodChannel entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor-based readEntity.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActors(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsFavorite(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsLock(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setPackId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(VodChannel entity, long rowId) {
        // The row id is ignored because the key is the caller-supplied name, not an autoincrement
        // id.
        return entity.getName();
    }
    
    @Override
    public String getKey(VodChannel entity) {
        // A null entity gives a null key here, while hasKey dereferences its argument directly.
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write updates to rows that already exist.
        return true;
    }
    
    @Override
    public boolean hasKey(VodChannel entity) {
        // An entity without a name has no key, so it cannot be found or updated by key.
        return entity.getName() != null;
    }
    
}
