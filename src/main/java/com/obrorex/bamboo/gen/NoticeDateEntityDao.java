/*
 * Maps NoticeDateEntity objects to rows of NOTICE_DATE_ENTITY and back for greenDAO: createTable
 * defines fourteen columns, both bindValues methods write an entity into statement slots 1 to 14,
 * and both readEntity methods rebuild it from cursor columns offset+0 to offset+13. One field
 * order runs through all of them, so a column added or moved must change each alike. Booleans are
 * stored as 0 or 1, and a null id lets SQLite pick the key, which is then written back into the
 * entity.
 */
package com.obrorex.bamboo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrorex.bamboo.base.NoticeDateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NOTICE_DATE_ENTITY".
*/
public class NoticeDateEntityDao extends AbstractDao<NoticeDateEntity, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "NOTICE_DATE_ENTITY";

    /**
     * Properties of entity NoticeDateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 must match the column order in createTable and the cursor offsets in
         * both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, in column _id.
         */
        public final static Property Type = new Property(1, int.class, "Type", false, "TYPE");
        public final static Property UserId = new Property(2, String.class, "UserId", false, "USER_ID");
        public final static Property Title = new Property(3, String.class, "Title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "Content", false, "CONTENT");
        public final static Property VoiceContent = new Property(5, String.class, "VoiceContent", false, "VOICE_CONTENT");
        public final static Property MessageType = new Property(6, String.class, "MessageType", false, "MESSAGE_TYPE");
        public final static Property Source = new Property(7, String.class, "Source", false, "SOURCE");
        public final static Property OrderId = new Property(8, String.class, "OrderId", false, "ORDER_ID");
        public final static Property Remark = new Property(9, String.class, "Remark", false, "REMARK");
        /**
         * Java booleans held in INTEGER NOT NULL columns.
         */
        public final static Property IsShow = new Property(10, boolean.class, "IsShow", false, "IS_SHOW");
        public final static Property IsPlay = new Property(11, boolean.class, "IsPlay", false, "IS_PLAY");
        public final static Property SetUpTimeLong = new Property(12, int.class, "SetUpTimeLong", false, "SET_UP_TIME_LONG");
        public final static Property Sub = new Property(13, String.class, "sub", false, "SUB");
    }


    public NoticeDateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeDateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is skipped; with false the create fails on it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is an auto-increment rowid, so every inserted notice gets a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_DATE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: Type
                "\"USER_ID\" TEXT," + // 2: UserId
                "\"TITLE\" TEXT," + // 3: Title
                "\"CONTENT\" TEXT," + // 4: Content
                "\"VOICE_CONTENT\" TEXT," + // 5: VoiceContent
                "\"MESSAGE_TYPE\" TEXT," + // 6: MessageType
                "\"SOURCE\" TEXT," + // 7: Source
                "\"ORDER_ID\" TEXT," + // 8: OrderId
                "\"REMARK\" TEXT," + // 9: Remark
                "\"IS_SHOW\" INTEGER NOT NULL ," + // 10: IsShow
                "\"IS_PLAY\" INTEGER NOT NULL ," + // 11: IsPlay
                "\"SET_UP_TIME_LONG\" INTEGER NOT NULL ," + // 12: SetUpTimeLong
                "\"SUB\" TEXT);"); // 13: sub
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_DATE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeDateEntity entity) {
        // The statement is reused across inserts, so old bindings are cleared first; otherwise a
        // slot skipped for a null value would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so SQLite assigns the next AUTOINCREMENT key; a set id
        // is written as given.
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are 1-based, one above each Property ordinal: Type is ordinal 1 and slot 2, sub is
        // ordinal 13 and slot 14.
        stmt.bindLong(2, entity.Type);
        bindString(stmt, 3, entity.UserId);
        bindString(stmt, 4, entity.Title);
        bindString(stmt, 5, entity.Content);
        bindString(stmt, 6, entity.VoiceContent);
        bindString(stmt, 7, entity.MessageType);
        bindString(stmt, 8, entity.Source);
        bindString(stmt, 9, entity.OrderId);
        bindString(stmt, 10, entity.Remark);
        // Booleans become 1 or 0, matching the != 0 test used when reading.
        stmt.bindLong(11, entity.IsShow ? 1L: 0L);
        stmt.bindLong(12, entity.IsPlay ? 1L: 0L);
        // The int widens to long for the INTEGER column.
        stmt.bindLong(13, entity.SetUpTimeLong);
        bindString(stmt, 14, entity.sub);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeDateEntity entity) {
        // Mirrors the overload above for an Android SQLiteStatement; both must change together.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.Type);
        bindString(stmt, 3, entity.UserId);
        bindString(stmt, 4, entity.Title);
        bindString(stmt, 5, entity.Content);
        bindString(stmt, 6, entity.VoiceContent);
        bindString(stmt, 7, entity.MessageType);
        bindString(stmt, 8, entity.Source);
        bindString(stmt, 9, entity.OrderId);
        bindString(stmt, 10, entity.Remark);
        stmt.bindLong(11, entity.IsShow ? 1L: 0L);
        stmt.bindLong(12, entity.IsPlay ? 1L: 0L);
        stmt.bindLong(13, entity.SetUpTimeLong);
        bindString(stmt, 14, entity.sub);
    }

    /** Null values are left unbound (SQL NULL), as cleared above. */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same null rule for the Android statement type.
     */
    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is always the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NoticeDateEntity readEntity(Cursor cursor, int offset) {
        // Fills the full constructor in field order; nullable TEXT and key columns are tested with
        // isNull first, while NOT NULL columns are read directly.
        NoticeDateEntity entity = new NoticeDateEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // Type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // VoiceContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MessageType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Source
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // OrderId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Remark
            cursor.getShort(offset + 10) != 0, // IsShow
            cursor.getShort(offset + 11) != 0, // IsPlay
            cursor.getInt(offset + 12), // SetUpTimeLong
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // sub
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NoticeDateEntity entity, int offset) {
        // Refills an existing entity in place, as used when greenDAO refreshes one; fields and
        // offsets must match the constructor call above.
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.Type = cursor.getInt(offset + 1);
        entity.UserId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.Title = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.Content = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.VoiceContent = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.MessageType = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.Source = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.OrderId = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.Remark = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        // Any non-zero value reads as true: a stored 1 gives true, 0 gives false.
        entity.IsShow = cursor.getShort(offset + 10) != 0;
        entity.IsPlay = cursor.getShort(offset + 11) != 0;
        entity.SetUpTimeLong = cursor.getInt(offset + 12);
        entity.sub = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
     }
    
    /**
     * The new rowid becomes the entity's key, so a later delete finds the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(NoticeDateEntity entity, long rowId) {
        // Example: if SQLite assigns rowid 42, entity.id becomes 42 and 42 is returned as the key.
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(NoticeDateEntity entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.id : null;
    }

    @Override   
    public boolean hasKey(NoticeDateEntity entity) {
        // Dereferences entity directly, so callers must pass a non-null entity.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update existing rows and refresh entities in place.
        return true;
    }
    
}
