/*
 * Maps Channel entities to the CHANNEL SQLite table for greenDAO. It creates and drops the table,
 * binds an entity's fields into insert and update statements, and builds or refills entities from
 * cursor rows. The channel name is the text primary key, so a row's identity comes from the
 * entity, not from the rowid. One column order ties together the Properties ordinals, the CREATE
 * TABLE list, the bind indexes and the cursor offsets; changing one means changing all four.
 * Booleans are stored as 0/1 integers, and every column except the name may hold NULL.
 */
package com.cylera.soluiptv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHANNEL".
*/
public class ChannelDao extends AbstractDao<Channel, String> {

    /**
     * The table name; the SQL in createTable and dropTable repeats the same literal, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "CHANNEL";

    /**
     * Properties of entity Channel.<br/>
     * Ordinals follow the Channel constructor; Name is the primary key.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag is true; it is stored as text in
         * NAME.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Ch = new Property(1, String.class, "ch", false, "CH");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property Current = new Property(3, String.class, "current", false, "CURRENT");
        public final static Property Start_current = new Property(4, String.class, "start_current", false, "START_CURRENT");
        public final static Property End_current = new Property(5, String.class, "end_current", false, "END_CURRENT");
        public final static Property Desc_current = new Property(6, String.class, "desc_current", false, "DESC_CURRENT");
        public final static Property Next = new Property(7, String.class, "next", false, "NEXT");
        public final static Property Start_next = new Property(8, String.class, "start_next", false, "START_NEXT");
        public final static Property End_next = new Property(9, String.class, "end_next", false, "END_NEXT");
        public final static Property Desc_next = new Property(10, String.class, "desc_next", false, "DESC_NEXT");
        /**
         * A boxed Long, so a NULL PACK_ID reads back as null rather than 0.
         */
        public final static Property PackId = new Property(11, Long.class, "packId", false, "PACK_ID");
        /**
         * A boxed Boolean, stored as INTEGER 1 or 0, or NULL when unset.
         */
        public final static Property IsFavorite = new Property(12, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property IsLock = new Property(13, Boolean.class, "isLock", false, "IS_LOCK");
        public final static Property OpenTimes = new Property(14, Integer.class, "openTimes", false, "OPEN_TIMES");
        public final static Property LastTime = new Property(15, Long.class, "lastTime", false, "LAST_TIME");
    };


    public ChannelDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, running this on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order. NAME is the only NOT NULL column, so inserting a
        // Channel with a null name fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"CH\" TEXT," + // 1: ch
                "\"LOGO\" TEXT," + // 2: logo
                "\"CURRENT\" TEXT," + // 3: current
                "\"START_CURRENT\" TEXT," + // 4: start_current
                "\"END_CURRENT\" TEXT," + // 5: end_current
                "\"DESC_CURRENT\" TEXT," + // 6: desc_current
                "\"NEXT\" TEXT," + // 7: next
                "\"START_NEXT\" TEXT," + // 8: start_next
                "\"END_NEXT\" TEXT," + // 9: end_next
                "\"DESC_NEXT\" TEXT," + // 10: desc_next
                "\"PACK_ID\" INTEGER," + // 11: packId
                "\"IS_FAVORITE\" INTEGER," + // 12: isFavorite
                "\"IS_LOCK\" INTEGER," + // 13: isLock
                "\"OPEN_TIMES\" INTEGER," + // 14: openTimes
                "\"LAST_TIME\" INTEGER);"); // 15: lastTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL\"";
        db.execSQL(sql);
    }

    /** Binding indexes are the column ordinals plus one; a null field stays unbound (NULL). */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Channel entity) {
        // greenDAO reuses compiled statements, so bindings are cleared first. Otherwise a field
        // that is now null, and so skipped below, would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
        // The eleven text columns, ordinals 0 to 10, in order. Array index i goes to bind index i
        // + 1, so name binds at 1 and desc_next at 11.
        String[] texts = {entity.getName(), entity.getCh(), entity.getLogo(), entity.getCurrent(),
                entity.getStart_current(), entity.getEnd_current(), entity.getDesc_current(), entity.getNext(),
                entity.getStart_next(), entity.getEnd_next(), entity.getDesc_next()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        Long packId = entity.getPackId();
        if (packId != null) {
            // packId has ordinal 11, so it binds at 12. The other non-text columns follow the same
            // ordinal-plus-one rule, up to lastTime at 16.
            stmt.bindLong(12, packId);
        }
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(13, isFavorite ? 1L: 0L);
        }
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(14, isLock ? 1L: 0L);
        }
        Integer openTimes = entity.getOpenTimes();
        if (openTimes != null) {
            // The Integer is widened to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(15, openTimes);
        }
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(16, lastTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Channel entity) {
        // Wraps the raw Android statement so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset shifts every column index, so the same code can read a row whose Channel columns
        // do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Channel readEntity(Cursor cursor, int offset) {
        // Arguments follow the Channel constructor order, which matches the ordinals. Each NULL
        // column becomes null rather than a default such as 0 or false.
        Channel entity = new Channel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ch
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // current
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start_current
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // end_current
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc_current
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // next
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // start_next
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // end_next
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // desc_next
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // packId
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isFavorite
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isLock
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // openTimes
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // lastTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Channel entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructing readEntity. A NULL column sets its field to null rather than leaving the
        // old value.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCurrent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart_current(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd_current(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDesc_current(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNext(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStart_next(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEnd_next(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDesc_next(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPackId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        // getShort(...) != 0 turns the stored 0/1 back into false/true: 1 gives true, 0 gives
        // false, and NULL stays null.
        entity.setIsFavorite(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setIsLock(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setOpenTimes(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setLastTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** The key is the name, not the SQLite rowid. */
    @Override
    protected final String updateKeyAfterInsert(Channel entity, long rowId) {
        // Called after an insert. The name stays the key, so the rowid passed in is ignored.
        return entity.getName();
    }
    
    @Override
    public String getKey(Channel entity) {
        // A null entity has no key, so null is returned instead of throwing.
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets update() write a changed entity back to its row, which is found by name.
        return true;
    }
    
    @Override
    public boolean hasKey(Channel entity) {
        // Only a non-null name counts as having a key; the entity itself must not be null here.
        return entity.getName() != null;
    }
    
}
