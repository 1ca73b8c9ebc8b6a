/*
 * Maps MsgEntity objects to rows of MSG_ENTITY through greenDAO. The table has eleven columns
 * keyed by the text column UUID_FROM_CLINT; SENDSTATE is the only other column that must not be
 * NULL. Writes go through one of two bindValues overloads, which bind the same fields to the same
 * 1-based indexes. Reads come from readKey and the two readEntity methods, which take cursor
 * columns starting at a caller-given offset. The position of each column is shared by the
 * Properties ordinals, createTable, both binders and both readers, so adding or reordering a
 * column means changing all of them together. The remaining overrides tell AbstractDao to use the
 * caller-set string as the key.
 */
package com.obrorex.bamboo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrorex.bamboo.bamboo.m.MsgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_ENTITY".
*/
public class MsgEntityDao extends AbstractDao<MsgEntity, String> {

    public static final String TABLENAME = "MSG_ENTITY";

    /**
     * Properties of entity MsgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is set only on this property; ordinals 0 to 10 are the column
         * positions that the binders shift by one and the readers add to offset.
         */
        public final static Property UuidFromClint = new Property(0, String.class, "uuidFromClint", true, "UUID_FROM_CLINT");
        /**
         * St is a boxed Long, so a message can have no value here, stored as SQL NULL, which stays
         * distinct from 0.
         */
        public final static Property St = new Property(1, Long.class, "st", false, "ST");
        public final static Property Receiver = new Property(2, String.class, "Receiver", false, "RECEIVER");
        public final static Property Sender = new Property(3, String.class, "Sender", false, "SENDER");
        public final static Property Tousername = new Property(4, String.class, "Tousername", false, "TOUSERNAME");
        public final static Property Toheadurl = new Property(5, String.class, "Toheadurl", false, "TOHEADURL");
        public final static Property Content = new Property(6, String.class, "Content", false, "CONTENT");
        public final static Property MessageType = new Property(7, String.class, "MessageType", false, "MESSAGE_TYPE");
        /**
         * Sendstate is a primitive int, which matches the NOT NULL SENDSTATE column, so it is
         * never stored as NULL.
         */
        public final static Property Sendstate = new Property(8, int.class, "sendstate", false, "SENDSTATE");
        public final static Property Sid = new Property(9, String.class, "sid", false, "SID");
        public final static Property Storeid = new Property(10, String.class, "storeid", false, "STOREID");
    }


    public MsgEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MsgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing ifNotExists false makes creation fail when the table already exists, which
        // suits a fresh schema only.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_ENTITY\" (" +
                "\"UUID_FROM_CLINT\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuidFromClint
                "\"ST\" INTEGER," + // 1: st
                "\"RECEIVER\" TEXT," + // 2: Receiver
                "\"SENDER\" TEXT," + // 3: Sender
                "\"TOUSERNAME\" TEXT," + // 4: Tousername
                "\"TOHEADURL\" TEXT," + // 5: Toheadurl
                "\"CONTENT\" TEXT," + // 6: Content
                "\"MESSAGE_TYPE\" TEXT," + // 7: MessageType
                "\"SENDSTATE\" INTEGER NOT NULL ," + // 8: sendstate
                "\"SID\" TEXT," + // 9: sid
                "\"STOREID\" TEXT);"); // 10: storeid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop is skipped quietly when the table is missing; with false, a
        // missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgEntity entity) {
        // Clearing first turns every slot that a null field skips into NULL for this execution,
        // instead of a value left over from the last bound message.
        stmt.clearBindings();
 
        String uuidFromClint = entity.getUuidFromClint();
        if (uuidFromClint != null) {
            stmt.bindString(1, uuidFromClint);
        }
 
        // Unboxing is done only after the null check, so a null st never throws; it is simply left
        // as NULL at index 2.
        Long st = entity.getSt();
        if (st != null) {
            stmt.bindLong(2, st);
        }
 
        String Receiver = entity.getReceiver();
        if (Receiver != null) {
            stmt.bindString(3, Receiver);
        }
 
        String Sender = entity.getSender();
        if (Sender != null) {
            stmt.bindString(4, Sender);
        }
 
        String Tousername = entity.getTousername();
        if (Tousername != null) {
            stmt.bindString(5, Tousername);
        }
 
        String Toheadurl = entity.getToheadurl();
        if (Toheadurl != null) {
            stmt.bindString(6, Toheadurl);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(7, Content);
        }
 
        String MessageType = entity.getMessageType();
        if (MessageType != null) {
            stmt.bindString(8, MessageType);
        }
        // Sendstate is always bound at index 9 (ordinal 8 plus one), because the int getter cannot
        // return null.
        stmt.bindLong(9, entity.getSendstate());
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(10, sid);
        }
 
        String storeid = entity.getStoreid();
        if (storeid != null) {
            stmt.bindString(11, storeid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgEntity entity) {
        // Same bindings as the DatabaseStatement overload, against Android's SQLiteStatement; the
        // two must stay identical or rows would differ depending on the path used.
        stmt.clearBindings();
 
        String uuidFromClint = entity.getUuidFromClint();
        if (uuidFromClint != null) {
            stmt.bindString(1, uuidFromClint);
        }
 
        Long st = entity.getSt();
        if (st != null) {
            stmt.bindLong(2, st);
        }
 
        String Receiver = entity.getReceiver();
        if (Receiver != null) {
            stmt.bindString(3, Receiver);
        }
 
        String Sender = entity.getSender();
        if (Sender != null) {
            stmt.bindString(4, Sender);
        }
 
        String Tousername = entity.getTousername();
        if (Tousername != null) {
            stmt.bindString(5, Tousername);
        }
 
        String Toheadurl = entity.getToheadurl();
        if (Toheadurl != null) {
            stmt.bindString(6, Toheadurl);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(7, Content);
        }
 
        String MessageType = entity.getMessageType();
        if (MessageType != null) {
            stmt.bindString(8, MessageType);
        }
        stmt.bindLong(9, entity.getSendstate());
 
        String sid = entity.getSid();
        if (sid != null) {
            stmt.bindString(10, sid);
        }
 
        String storeid = entity.getStoreid();
        if (storeid != null) {
            stmt.bindString(11, storeid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read as null when the cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MsgEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before reading. For example, a NULL ST cell
        // yields a null st rather than the 0 that getLong would return.
        MsgEntity entity = new MsgEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuidFromClint
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // st
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Receiver
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Sender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Tousername
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Toheadurl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MessageType
            cursor.getInt(offset + 8), // sendstate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // storeid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgEntity entity, int offset) {
        // Refills an existing message from the row, using the same offsets as the constructor
        // path, so a cached instance can be refreshed in place.
        entity.setUuidFromClint(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSt(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReceiver(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTousername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToheadurl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMessageType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSendstate(cursor.getInt(offset + 8));
        entity.setSid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStoreid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MsgEntity entity, long rowId) {
        // Because the key is the client-supplied string, the rowId SQLite returns is not used.
        return entity.getUuidFromClint();
    }
    
    @Override
    public String getKey(MsgEntity entity) {
        // A null message yields a null key rather than an exception.
        return entity != null ? entity.getUuidFromClint() : null;
    }

    @Override   
    public boolean hasKey(MsgEntity entity) {
        // A message whose uuidFromClint is null has no key; this call throws if the message itself
        // is null.
        return entity.getUuidFromClint() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True marks MsgEntity as mutable, allowing AbstractDao to reuse instances through the
        // three-argument readEntity.
        return true;
    }
    

}
