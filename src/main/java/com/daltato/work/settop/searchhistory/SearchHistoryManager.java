/*
 * Keeps a short, most-recent-first list of chosen SelectTypeEntity values for the current user. It
 * is stored as one JSON row in the app's cache table under a fixed type key. The constructor loads
 * the first matching row and remembers its id. addHistory moves or inserts a choice at the front,
 * trims the list to six and writes the row back, inserting it the first time and updating it after
 * that. clearHistory deletes the rows and resets the in-memory state.
 */
package com.daltato.work.settop.searchhistory;

import com.base.http.JsonParser2;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.db.AppDatabase;
import com.base.util.db.CacheEntity;
import com.base.util.ListUtils2;
import com.base.util.net.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.UserManager;

import java.util.List;

public class SearchHistoryManager {

    /**
     * Null until something is loaded or added, and getHistory then returns null, not an empty
     * list.
     */
    private List<SelectTypeEntity> history;
    private String historyKey = "TYPE_AREA_SEARCH_TO_SET_TOP_HISTORY";
    /**
     * Id of the stored row, or -1 when none is known. addHistory uses it to choose between insert
     * and update.
     */
    private int entityId = -1;

    public SearchHistoryManager() {
        List<CacheEntity> historyCacheEntity = AppDatabase.getInstance().cacheDao().queryByUidAndType(
                UserManager.getInstance().getUid(), historyKey);
        if (!ListUtils2.isEmpty(historyCacheEntity)) {
            // Only the first matching row is read.
            history = JsonParser2.parse(historyCacheEntity.get(0).getData(), new TypeToken<List<SelectTypeEntity>>() {
            }.getType());
            entityId = historyCacheEntity.get(0).getId();
        }
    }

    /**
     * Queries by uid and type, so only the current user's rows under this key are deleted. The
     * in-memory history and entityId are reset as well.
     */
    public void clearHistory() {
        List<CacheEntity> historyCacheEntity = AppDatabase.getInstance().cacheDao().queryByUidAndType(
                UserManager.getInstance().getUid(), historyKey);
        if (!ListUtils2.isEmpty(historyCacheEntity)) {
            for (int i = 0; i < historyCacheEntity.size(); i++) {
                AppDatabase.getInstance().cacheDao().delete(historyCacheEntity.get(i));
            }
        }
        history = null;
        entityId = -1;
    }


    public List<SelectTypeEntity> getHistory() {
        return history;
    }

    /**
     * Two entries match when both id and pid are equal. A match is removed first so the choice
     * appears once, at the front. For example, adding B to [A, B, C] gives [B, A, C]. Adding a
     * seventh distinct entry to six drops the last one.
     */
    public void addHistory(SelectTypeEntity selectTypeEntity) {
        int isExISTIndex = -1;
        if (history != null) {
            for (int i = 0, size = history.size(); i < size; i++) {
                SelectTypeEntity entity = history.get(i);
                if (
                        entity.getId().equals(selectTypeEntity.getId()) &&
                                entity.getPid().equals(selectTypeEntity.getPid())
                ) {
                    isExISTIndex = i;
                    break;
                }
            }
        } else {
            history = ListUtils2.newArrayList();
        }
        if (isExISTIndex != -1) {
            history.remove(isExISTIndex);
        }
        history.add(0, selectTypeEntity);
        if (history.size() > 6) {
            history = history.subList(0, 6);
        }
        CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setUid(UserManager.getInstance().getUid());
        cacheEntity.setType(historyKey);
        cacheEntity.setData(JsonUtils.toPrettyJson(history));
        // After the first insert, the row is queried back to learn its generated id, so later
        // calls update that row instead of inserting another.
        if (entityId == -1) {
            AppDatabase.getInstance().cacheDao().insert(cacheEntity);
            List<CacheEntity> insertedEntity = AppDatabase.getInstance().cacheDao().queryByUidAndType(
                    UserManager.getInstance().getUid(), historyKey);
            if (!ListUtils2.isEmpty(insertedEntity)) {
                entityId = insertedEntity.get(0).getId();
            }
        } else {
            cacheEntity.setId(entityId);
            AppDatabase.getInstance().cacheDao().update(cacheEntity);
        }
    }
}
