/*
 * Keeps one process-wide greenDAO database session. getInstance creates the single object lazily
 * with double-checked locking. init must run before getSession or getDb, because it opens the
 * "track-db" SQLite file and builds the session that both getters return; until then they return
 * null.
 */
package com.unicom.riverpatrol;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.unicom.riverpatrol.greendao.gen.DaoMaster;
import com.unicom.riverpatrol.greendao.gen.DaoSession;

public class RiverPatrolGlobal {


    private static RiverPatrolGlobal INSTANCE;
    private Context context;
    private DaoMaster.DevOpenHelper dbHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SQLiteDatabase db;


    public static RiverPatrolGlobal getInstance() {
        if (INSTANCE == null) {
            synchronized (RiverPatrolGlobal.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RiverPatrolGlobal();
                }
            }
        }
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        initDatabass();
    }

    /**
     * Opens the database for writing, wraps it in a DaoMaster and keeps a single session from it.
     * Calling init a second time replaces all four fields with new objects.
     */
    private void initDatabass() {
        dbHelper = new DaoMaster.DevOpenHelper(context, "track-db", null);
        db = dbHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
