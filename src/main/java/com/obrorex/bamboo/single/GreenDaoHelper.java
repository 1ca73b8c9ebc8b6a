/*
 * Keeps one lazily created instance that opens the writable SQLite database through greenDAO's
 * DevOpenHelper and holds the DaoMaster and DaoSession built on it. setDatabase must run before
 * getDaoSession or getDb return anything but null. Calling it again replaces all four fields with
 * new objects.
 */
package com.obrorex.bamboo.single;

import android.database.sqlite.SQLiteDatabase;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.gen.DaoMaster;
import com.obrorex.bamboo.gen.DaoSession;

public class GreenDaoHelper {

    private static GreenDaoHelper mInstance = null;

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public static  GreenDaoHelper  getInstances(){
        // Locking on the class object makes concurrent first calls agree on a single instance.
        synchronized (GreenDaoHelper.class){
            if(mInstance==null){
                mInstance = new GreenDaoHelper();
            }
            return mInstance;
        }
    }

    private GreenDaoHelper(){
    }

    public void setDatabase(){
        mHelper = new DaoMaster.DevOpenHelper(App.getInstance(),
                String.format("bamb_chato.db"),null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
