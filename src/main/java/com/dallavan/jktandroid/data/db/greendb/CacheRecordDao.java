/*
 * Maps CacheRecord objects to rows of the CACHE_RECORD table for greenDAO. The Properties ordinals
 * fix each column's position, and the same positions drive the table's SQL, the statement indexes
 * in bindValues (ordinal plus one) and the cursor offsets in readEntity, so the three must change
 * together. DaoMaster calls createTable and dropTable; DaoSession builds the DAO with its config,
 * and greenDAO calls the bind, read and key methods during insert, load and update.
 */
package com.dallavan.jktandroid.data.db.greendb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallavan.jktandroid.data.db.entity.CacheRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_RECORD".
 */
public class CacheRecordDao extends AbstractDao<CacheRecord, Long> {

    public static final String TABLENAME = "CACHE_RECORD";

    /**
     * Properties of entity CacheRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, so greenDAO treats _id as the entity's key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TypeCode = new Property(1, int.class, "typeCode", false, "TYPE_CODE");
        public final static Property Label = new Property(2, String.class, "label", false, "LABEL");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property Version = new Property(5, int.class, "version", false, "VERSION");
    }

    public CacheRecordDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this two-argument constructor, which ties the DAO to that session.
     */
    public CacheRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is instead of the statement
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // int fields map to NOT NULL columns because they can't hold null; label and value are
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE_CODE\" INTEGER NOT NULL ," + // 1: typeCode
                "\"LABEL\" TEXT," + // 2: label
                "\"COUNT\" INTEGER NOT NULL ," + // 3: count
                "\"VALUE\" TEXT," + // 4: value
                "\"VERSION\" INTEGER NOT NULL );"); // 5: version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheRecord entity) {
        // Clearing first matters because the statement is reused: a null label or value is then
        // bound as NULL instead of keeping the previous row's text.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, i.e. NULL, so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is the property ordinal plus one: typeCode, ordinal 1, goes to index 2.
        stmt.bindLong(2, entity.getTypeCode());
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
        stmt.bindLong(4, entity.getCount());
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheRecord entity) {
        // Same binding as above, for the platform SQLiteStatement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTypeCode());
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(3, label);
        }
        stmt.bindLong(4, entity.getCount());
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CacheRecord readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0, _id is column 0 and VERSION
        // column 5; with offset 3 they are 3 and 8.
        return new CacheRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // typeCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // label
                cursor.getInt(offset + 3), // count
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
                cursor.getInt(offset + 5) // version
        );
    }

    @Override
    public void readEntity(Cursor cursor, CacheRecord entity, int offset) {
        // Overwrites every field of an existing object in place, so an object already held can be
        // refreshed from its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeCode(cursor.getInt(offset + 1));
        entity.setLabel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersion(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CacheRecord entity, long rowId) {
        // Copies the database's new rowid into the entity so later updates and deletes find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CacheRecord entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheRecord entity) {
        // An entity with a null id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO update rows of this entity.
        return true;
    }

}
