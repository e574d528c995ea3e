/*
 * Keeps one unsubmitted FindWorkerInfo draft per user in the app's cache table under a fixed key.
 * The constructor loads the current user's first stored row and remembers its id, so later save
 * calls update that row instead of inserting another. clear deletes every row under the key, for
 * all users, and resets the id, so the next save inserts again. All calls hit the database
 * directly.
 */
package com.daltato.work.findworker;

import com.base.http.JsonParser2;
import com.base.util.db.AppDatabase;
import com.base.util.db.CacheEntity;
import com.base.util.ListUtils2;
import com.base.util.net.JsonUtils;
import com.daltato.common.UserManager;
import com.daltato.work.model.entity.FindWorkerInfo;

import java.util.List;

public class FindWorkerCache {
    /**
     * -1 means no row is stored yet, so save inserts and keeps the new row's id; otherwise save
     * updates that row.
     */
    int draftId = -1;
    private FindWorkerInfo info;

    public FindWorkerCache() {
        List<CacheEntity> entities = ListUtils2.newList();
        // Rows under the key may belong to several users; only rows whose uid equals the current
        // uid are kept, and the first match is used.
        for (CacheEntity row : AppDatabase.getInstance().cacheDao().findByKey(cacheKey)) {
            if (UserManager.getInstance().getUid().equals(row.getUid())) entities.add(row);
        }
        if (!ListUtils2.isEmpty(entities)) {
            CacheEntity entity = entities.get(0);
            info = JsonParser2.parse(entity.getContent(), FindWorkerInfo.class);
            draftId = entity.getId();
        }
    }

    private static String cacheKey = "NOT_COMMIT_FIND_WORKER_INFO";

    public void clear() {

        List<CacheEntity> cacheEntity = AppDatabase.getInstance().cacheDao().findByKey(cacheKey);
        for (int i = 0; i < cacheEntity.size(); i++) {
            AppDatabase.getInstance().cacheDao().delete(cacheEntity.get(i));
        }
        draftId = -1;
    }

    public void save(FindWorkerInfo info) {
        if (info == null) {
            return;
        }
        CacheEntity entity = new CacheEntity();
        entity.setUid(UserManager.getInstance().getUid());
        entity.setContent(JsonUtils.toPrettyJson(info));
        entity.setKey(cacheKey);
        if (draftId == -1) {
            // The row id returned by the insert is narrowed to int and kept, so repeated saves
            // overwrite one row.
            draftId = (int) AppDatabase.getInstance().cacheDao().insert(entity);
        } else {
            entity.setId(draftId);
            AppDatabase.getInstance().cacheDao().update(entity);
        }

    }
}
