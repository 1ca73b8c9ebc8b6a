/*
 * Maps GoodsCountEntity objects to rows of GOODS_COUNT_ENTITY through greenDAO: a text ID primary
 * key and two non-null integer columns, COUNT and TIME. The Properties ordinals, the column order
 * in createTable, the 1-based bind indexes and the cursor offsets all use the same order (ID,
 * COUNT, TIME), so a change to one means changing all of them. The bindValues methods fill insert
 * and update statements, and the two readEntity methods and readKey turn cursor rows back into
 * objects. The key methods tell AbstractDao that the entity's own string ID is the key, not the
 * SQLite row id.
 */
package com.obrorex.bamboo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrorex.bamboo.shop.m.GoodsCountEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GOODS_COUNT_ENTITY".
*/
public class GoodsCountEntityDao extends AbstractDao<GoodsCountEntity, String> {

    public static final String TABLENAME = "GOODS_COUNT_ENTITY";

    /**
     * Properties of entity GoodsCountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark Id as the primary key; query builders use these
         * Property objects to refer to column names.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Count = new Property(1, int.class, "Count", false, "COUNT");
        public final static Property Time = new Property(2, int.class, "Time", false, "TIME");
    }


    public GoodsCountEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsCountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts with CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS_COUNT_ENTITY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"COUNT\" INTEGER NOT NULL ," + // 1: Count
                "\"TIME\" INTEGER NOT NULL );"); // 2: Time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_COUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsCountEntity entity) {
        // The statement is reused across entities, so bindings are cleared first; without this, a
        // null Id would leave the previous entity's ID bound in slot 1.
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        // Count and Time are primitive ints, so they are always bound; a count of 7 goes in as the
        // long 7 at index 2.
        stmt.bindLong(2, entity.getCount());
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsCountEntity entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
        stmt.bindLong(2, entity.getCount());
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 3, the key is read
        // from column 3 and Count from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GoodsCountEntity readEntity(Cursor cursor, int offset) {
        GoodsCountEntity entity = new GoodsCountEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.getInt(offset + 1), // Count
            cursor.getInt(offset + 2) // Time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GoodsCountEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GoodsCountEntity entity, long rowId) {
        // The key is the string the caller set, so the rowId from the insert is ignored and the
        // entity's ID stays unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(GoodsCountEntity entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override   
    public boolean hasKey(GoodsCountEntity entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws; a null ID makes the
        // entity count as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that this entity has setters, so the three-argument readEntity
        // may refill an existing object.
        return true;
    }
    

}
