/*
 * Maps Package objects to rows of the PACKAGE table for greenDAO, keyed by a Long in the _id
 * column. Properties fixes each field's ordinal and column name, and createTable and dropTable
 * build or remove the table. The bindValues methods write an entity's fields into statement slots
 * one past each ordinal, and readEntity reads them back from cursor positions at offset plus
 * ordinal. Null fields become SQL NULL and come back as null, and Booleans are stored as 1 or 0.
 * After an insert, updateKeyAfterInsert stores the new row id in the entity.
 */
package com.cylera.soluiptv.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PackageDao extends AbstractDao<Package, Long> {

    public static final String TABLENAME = "PACKAGE";

    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor positions in
         * readEntity; bind slots are ordinal plus one, because SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Logo = new Property(2, String.class, "logo", false, "LOGO");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property IsFavorite = new Property(4, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property IsLock = new Property(5, Boolean.class, "isLock", false, "IS_LOCK");
        public final static Property ParentId = new Property(6, Long.class, "parentId", false, "PARENT_ID");
    };

    public PackageDao(DaoConfig config) {
        super(config);
    }
    
    public PackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call succeeds on a database that already has the table
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id bound gets a
        // new key.
        db.execSQL("CREATE TABLE " + constraint + "\"PACKAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"LOGO\" TEXT," + // 2: logo
                "\"TYPE\" TEXT," + // 3: type
                "\"IS_FAVORITE\" INTEGER," + // 4: isFavorite
                "\"IS_LOCK\" INTEGER," + // 5: isLock
                "\"PARENT_ID\" INTEGER);"); // 6: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PACKAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Package entity) {
        // Clearing first matters because a null field binds nothing; without it, a value bound for
        // the previous entity on this reused statement would be written again.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // Stores true as 1 and false as 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(5, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(6, isLock ? 1L: 0L);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(7, parentId);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement version, for Android's own statement type; both
     * must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Package entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(3, logo);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(5, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(6, isLock ? 1L: 0L);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(7, parentId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Package readEntity(Cursor cursor, int offset) {
        // Argument order must match the Package constructor's parameters; offset lets this
        // entity's columns start partway through a cursor row.
        Package entity = new Package( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isFavorite
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isLock
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // parentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Package entity, int offset) {
        // Refreshes an existing object in place, using the same offsets and conversions as the
        // constructor form; for example, a 1 in IS_FAVORITE at offset plus 4 sets isFavorite to
        // true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsFavorite(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setIsLock(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setParentId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Package entity, long rowId) {
        // Writes the new rowId back into the entity, so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Package entity) {
        // Returns null for a null entity, whereas hasKey below calls getId without a null check
        // and so needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Package entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue UPDATE statements for existing Package rows.
        return true;
    }
    
}
