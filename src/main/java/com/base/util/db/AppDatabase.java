/*
 * A lazily built SQLite helper on the application context that creates the cache table and hands
 * out the one CacheDao bound to it. getInstance is synchronized, so concurrent first calls build a
 * single instance.
 */
package com.base.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.base.BaseApplication;

/**
 * The app's local database; it holds the cache table.
 */
public class AppDatabase extends SQLiteOpenHelper {
    /**
     * Package-private so that CacheDao names the same table in every statement.
     */
    static final String TABLE = "cache";
    private static AppDatabase instance;
    /**
     * Built while the helper is constructed. The DAO only keeps the helper and opens the database
     * when it runs a statement.
     */
    private final CacheDao cacheDao = new CacheDao(this);

    private AppDatabase(Context context) {
        // File app_cache.db at schema version 1. The null factory means default cursors.
        super(context, "app_cache.db", null, 1);
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) instance = new AppDatabase(BaseApplication.getInstance2());
        return instance;
    }

    public CacheDao cacheDao() {
        return cacheDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is assigned by AUTOINCREMENT. The other columns are unconstrained TEXT, so several
        // rows may share a key, tag or type.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, uid TEXT, type TEXT, "
                + "cache_key TEXT, data_tag TEXT, data TEXT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
