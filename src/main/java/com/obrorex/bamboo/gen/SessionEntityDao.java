/*
 * Maps SessionEntity objects to rows of SESSION_ENTITY through greenDAO. The table has eleven
 * columns keyed by the text column UUID_FROM_CLINT, with LAST_TIME_SPAN and COUNT as the only
 * non-key NOT NULL columns. Writing goes through two matching bindValues overloads, and reading
 * goes through readKey and two readEntity methods that start at a cursor offset. Properties,
 * createTable, both binders and both readers rely on one shared column order, so any change to
 * that order must be applied in every one of them. The remaining overrides make the caller-set
 * uuidFromClint string the identity that AbstractDao uses for caching, saving and updating.
 */
package com.obrorex.bamboo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obrorex.bamboo.bamboo.m.SessionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SESSION_ENTITY".
*/
public class SessionEntityDao extends AbstractDao<SessionEntity, String> {

    public static final String TABLENAME = "SESSION_ENTITY";

    /**
     * Properties of entity SessionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag; the string type matches the TEXT key column and the
         * String generic parameter of this DAO.
         */
        public final static Property UuidFromClint = new Property(0, String.class, "uuidFromClint", true, "UUID_FROM_CLINT");
        public final static Property FromUser = new Property(1, String.class, "fromUser", false, "FROM_USER");
        public final static Property FromUserName = new Property(2, String.class, "fromUserName", false, "FROM_USER_NAME");
        public final static Property FromHeadUrl = new Property(3, String.class, "fromHeadUrl", false, "FROM_HEAD_URL");
        public final static Property MessgaeType = new Property(4, String.class, "messgaeType", false, "MESSGAE_TYPE");
        public final static Property Content = new Property(5, String.class, "Content", false, "CONTENT");
        public final static Property Receiver = new Property(6, String.class, "Receiver", false, "RECEIVER");
        /**
         * lastTimeSpan is a primitive long and count a primitive int, so neither can be null; this
         * matches their NOT NULL columns.
         */
        public final static Property LastTimeSpan = new Property(7, long.class, "lastTimeSpan", false, "LAST_TIME_SPAN");
        public final static Property Count = new Property(8, int.class, "count", false, "COUNT");
        public final static Property Sid = new Property(9, String.class, "sid", false, "SID");
        public final static Property Storeid = new Property(10, String.class, "storeid", false, "STOREID");
    }


    public SessionEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SessionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The only difference ifNotExists makes is the IF NOT EXISTS clause, which lets repeated
        // creation calls succeed.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_ENTITY\" (" +
                "\"UUID_FROM_CLINT\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuidFromClint
                "\"FROM_USER\" TEXT," + // 1: fromUser
                "\"FROM_USER_NAME\" TEXT," + // 2: fromUserName
                "\"FROM_HEAD_URL\" TEXT," + // 3: fromHeadUrl
                "\"MESSGAE_TYPE\" TEXT," + // 4: messgaeType
                "\"CONTENT\" TEXT," + // 5: Content
                "\"RECEIVER\" TEXT," + // 6: Receiver
                "\"LAST_TIME_SPAN\" INTEGER NOT NULL ," + // 7: lastTimeSpan
                "\"COUNT\" INTEGER NOT NULL ," + // 8: count
                "\"SID\" TEXT," + // 9: sid
                "\"STOREID\" TEXT);"); // 10: storeid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The table name is quoted the same way as in createTable, so both statements refer to the
        // same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionEntity entity) {
        // Clearing is needed because skipped null fields must end up as NULL, not as values bound
        // for an earlier session entity.
        stmt.clearBindings();
 
        // Each nullable String is bound only when set; a null one leaves its index, here 1,
        // unbound and so NULL.
        String uuidFromClint = entity.getUuidFromClint();
        if (uuidFromClint != null) {
            stmt.bindString(1, uuidFromClint);
        }
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(2, fromUser);
        }
 
        String fromUserName = entity.getFromUserName();
        if (fromUserName != null) {
            stmt.bindString(3, fromUserName);
        }
 
        String fromHeadUrl = entity.getFromHeadUrl();
        if (fromHeadUrl != null) {
            stmt.bindString(4, fromHeadUrl);
        }
 
        String messgaeType = entity.getMessgaeType();
        if (messgaeType != null) {
            stmt.bindString(5, messgaeType);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
 
        String Receiver = entity.getReceiver();
        if (Receiver != null) {
            stmt.bindString(7, Receiver);
        }
        // lastTimeSpan and count are bound every time at indexes 8 and 9, which are ordinals 7 and
        // 8 plus one.
        stmt.bindLong(8, entity.getLastTimeSpan());
        stmt.bindLong(9, entity.getCount());
 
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
    protected final void bindValues(SQLiteStatement stmt, SessionEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; index and field
        // pairs must match exactly between the two.
        stmt.clearBindings();
 
        String uuidFromClint = entity.getUuidFromClint();
        if (uuidFromClint != null) {
            stmt.bindString(1, uuidFromClint);
        }
 
        String fromUser = entity.getFromUser();
        if (fromUser != null) {
            stmt.bindString(2, fromUser);
        }
 
        String fromUserName = entity.getFromUserName();
        if (fromUserName != null) {
            stmt.bindString(3, fromUserName);
        }
 
        String fromHeadUrl = entity.getFromHeadUrl();
        if (fromHeadUrl != null) {
            stmt.bindString(4, fromHeadUrl);
        }
 
        String messgaeType = entity.getMessgaeType();
        if (messgaeType != null) {
            stmt.bindString(5, messgaeType);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
 
        String Receiver = entity.getReceiver();
        if (Receiver != null) {
            stmt.bindString(7, Receiver);
        }
        stmt.bindLong(8, entity.getLastTimeSpan());
        stmt.bindLong(9, entity.getCount());
 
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
        // Reads only the key column at offset, so a cached session can be found without reading
        // the whole row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SessionEntity readEntity(Cursor cursor, int offset) {
        // Nullable text columns go through isNull so that NULL becomes null. With offset 0,
        // FROM_USER is column 1 and STOREID is column 10.
        SessionEntity entity = new SessionEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuidFromClint
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fromUserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fromHeadUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // messgaeType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Receiver
            cursor.getLong(offset + 7), // lastTimeSpan
            cursor.getInt(offset + 8), // count
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // storeid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SessionEntity entity, int offset) {
        // Writes every column of the row into an existing instance through its setters, in the
        // same order as the constructor arguments.
        entity.setUuidFromClint(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFromUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFromUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFromHeadUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessgaeType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReceiver(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The same offsets, 7 and 8, are used here as in the constructor path, so both reading
        // paths agree.
        entity.setLastTimeSpan(cursor.getLong(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        entity.setSid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStoreid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SessionEntity entity, long rowId) {
        // The key comes from the entity, not from rowId, because the primary key is a caller-set
        // string and not the SQLite row id.
        return entity.getUuidFromClint();
    }
    
    @Override
    public String getKey(SessionEntity entity) {
        // Safe to call with null and returns null in that case.
        return entity != null ? entity.getUuidFromClint() : null;
    }

    @Override   
    public boolean hasKey(SessionEntity entity) {
        // A session entity counts as keyed only when uuidFromClint is set; passing a null entity
        // throws.
        return entity.getUuidFromClint() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao to refill existing SessionEntity instances through their setters
        // instead of always building new ones.
        return true;
    }

}
