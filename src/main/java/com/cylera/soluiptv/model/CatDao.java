/*
 * greenDAO data-access object that maps Cat to the CAT table, keyed by categoryId stored in "_id".
 * The Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor
 * offsets all follow the same sequence, so they must change together. Inserts flow through
 * bindValues, reads flow through readEntity, and after an insert SQLite's row id is written back
 * into the entity as its key.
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
 * Long is the key type because categoryId is the primary key column.
 */
public class CatDao extends AbstractDao<Cat, Long> {

    public static final String TABLENAME = "CAT";

    /**
     * Properties of entity Cat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The flag true marks the primary key. Its column is "_id" rather than CATEGORY_ID, which
         * fits Android cursor conventions.
         */
        public final static Property CategoryId = new Property(0, Long.class, "categoryId", true, "_id");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ParentId = new Property(2, Long.class, "parentId", false, "PARENT_ID");
        public final static Property IsFavorite = new Property(3, Boolean.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property IsLock = new Property(4, Boolean.class, "isLock", false, "IS_LOCK");
    }


    public CatDao(DaoConfig config) {
        super(config);
    }
    
    public CatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists=true makes the call harmless when the table already exists. With
        // false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, INTEGER PRIMARY KEY aliases the rowid, so inserting a Cat with a null
        // categoryId lets SQLite assign one. Booleans are stored as INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"CAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 1: categoryName
                "\"PARENT_ID\" INTEGER," + // 2: parentId
                "\"IS_FAVORITE\" INTEGER," + // 3: isFavorite
                "\"IS_LOCK\" INTEGER);"); // 4: isLock
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cat entity) {
        // Statements are reused across entities, so clearing first keeps the previous entity's
        // values from leaking into slots that are skipped here. A null field is left unbound and
        // is stored as NULL.
        stmt.clearBindings();
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(1, categoryId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // Booleans are written as 1 or 0. For example, isFavorite=true binds 1 at index 4.
            stmt.bindLong(4, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(5, isLock ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cat entity) {
        // Mirrors the DatabaseStatement overload for the raw Android SQLiteStatement path. Both
        // must bind identical indexes.
        stmt.clearBindings();
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(1, categoryId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
 
        Boolean isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindLong(4, isFavorite ? 1L: 0L);
        }
 
        Boolean isLock = entity.getIsLock();
        if (isLock != null) {
            stmt.bindLong(5, isLock ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset. A NULL _id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cat readEntity(Cursor cursor, int offset) {
        // offset lets the entity's five columns start partway through a joined cursor. Flags are
        // decoded as nonzero, so a stored 1 gives true, 0 gives false, and NULL stays null.
        Cat entity = new Cat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // parentId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isFavorite
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isLock
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cat entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column order and
        // null handling as the constructing variant.
        entity.setCategoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIsFavorite(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsLock(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Cat entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity. For example, inserting a Cat
        // with null id that lands as row 12 sets categoryId to 12 and returns 12.
        entity.setCategoryId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Cat entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getCategoryId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Cat entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null Cat.
        return entity.getCategoryId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that Cat instances may be modified after creation, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
