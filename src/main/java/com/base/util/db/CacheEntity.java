/*
 * A plain holder for one cache row, with a getter and setter per column that CacheDao fills and
 * reads. The key property maps to the cache_key column.
 */
package com.base.util.db;

/**
 * One row of the cache table: text (JSON) kept for a user under a tag, type or key.
 */
public class CacheEntity {
    /**
     * 0 means not yet stored. CacheDao.insert then lets the table assign the id, and query sets it
     * from the row.
     */
    private int id;
    private String uid;
    private String type;
    private String key;
    private String dataTag;
    private String data;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDataTag() {
        return dataTag;
    }

    public void setDataTag(String dataTag) {
        this.dataTag = dataTag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
