/*
 * Maps CacheEntity objects to rows of AppDatabase.TABLE and back. The four lookups each pass a
 * WHERE clause and its arguments to query. query reads every matching row, newest id first, and
 * closes the cursor. insert, update and delete get the writable database from the helper on each
 * call, and update and delete match rows by the entity's id.
 */
package com.base.util.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes cache rows; newest row first.
 */
public class CacheDao {
    private final SQLiteOpenHelper helper;

    CacheDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public List<CacheEntity> queryByTag(String dataTag) {
        return query("data_tag = ?", dataTag);
    }

    public List<CacheEntity> queryByType(String type) {
        return query("type = ?", type);
    }

    public List<CacheEntity> queryByUidAndType(String uid, String type) {
        return query("uid = ? AND type = ?", uid, type);
    }

    /**
     * Returns a list because cache_key is not unique, with the most recent row first.
     */
    public List<CacheEntity> findByKey(String key) {
        return query("cache_key = ?", key);
    }

    /** The row id of the new row. */
    public long insert(CacheEntity entity) {
        ContentValues values = values(entity);
        // An id of 0 counts as unset, so the table picks the next id. A nonzero id together with
        // CONFLICT_REPLACE overwrites the row that already has that id. insertWithOnConflict
        // returns -1 on failure.
        if (entity.getId() != 0) values.put("id", entity.getId());
        return helper.getWritableDatabase().insertWithOnConflict(AppDatabase.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int update(CacheEntity entity) {
        // Returns the number of rows changed, which is 0 when no row has this id.
        return helper.getWritableDatabase().update(AppDatabase.TABLE, values(entity), "id = ?", new String[]{String.valueOf(entity.getId())});
    }

    public int delete(CacheEntity entity) {
        // Returns the number of rows removed. An unstored entity (id 0) matches no row.
        return helper.getWritableDatabase().delete(AppDatabase.TABLE, "id = ?", new String[]{String.valueOf(entity.getId())});
    }

    /**
     * Holds every column except id: insert adds id separately, and update and delete use it only
     * in their WHERE clause.
     */
    private static ContentValues values(CacheEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.getUid());
        values.put("type", entity.getType());
        values.put("cache_key", entity.getKey());
        values.put("data_tag", entity.getDataTag());
        values.put("data", entity.getData());
        values.put("content", entity.getContent());
        return values;
    }

    private List<CacheEntity> query(String selection, String... args) {
        // Rewrites the caller's array in place. A null argument becomes "", so queryByType(null)
        // finds rows whose type is "" and not rows whose type is NULL.
        for (int i = 0; i < args.length; i++) if (args[i] == null) args[i] = "";
        List<CacheEntity> list = new ArrayList<>();
        // "id DESC" puts the newest row first because ids only grow. try-with-resources closes the
        // cursor even if reading a column throws.
        try (Cursor c = helper.getReadableDatabase().query(AppDatabase.TABLE, null, selection, args, null, null, "id DESC")) {
            while (c.moveToNext()) {
                CacheEntity e = new CacheEntity();
                // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks the
                // column, so the names here must match onCreate.
                e.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                e.setUid(c.getString(c.getColumnIndexOrThrow("uid")));
                e.setType(c.getString(c.getColumnIndexOrThrow("type")));
                e.setKey(c.getString(c.getColumnIndexOrThrow("cache_key")));
                e.setDataTag(c.getString(c.getColumnIndexOrThrow("data_tag")));
                e.setData(c.getString(c.getColumnIndexOrThrow("data")));
                e.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                list.add(e);
            }
        }
        return list;
    }
}
