/*
 * Keeps a per-user list of selected areas, newest first, stored as one JSON row in the app's cache
 * table under the current uid and a fixed type string. The constructor reads the first matching
 * row and remembers its id. addHistory moves a repeated title to the front or adds a new entry
 * there, keeps ten entries, and writes the whole list back. The first write inserts a row; later
 * writes update the remembered row. getHistory returns null until a row was loaded or an entry was
 * added.
 */
package com.daltato.work.findworker.fragment.selectarea;

import com.base.http.JsonParser2;
import com.base.model.entity.SelectAreaEntity;
import com.base.util.ListUtils2;
import com.base.util.db.AppDatabase;
import com.base.util.db.CacheEntity;
import com.base.util.net.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.UserManager;

import java.util.List;

class AreaSearchHistory {
    private String historyKey = "TYPE_AREA_SEARCH_HISTORY";
    private List<SelectAreaEntity> history;
    /**
     * Id of the stored cache row; -1 means no row is known yet, which makes the next write an
     * insert.
     */
    private int recordId = -1;

    public AreaSearchHistory() {
        final List<CacheEntity> cached = AppDatabase.getInstance().cacheDao().queryByUidAndType(UserManager.getInstance().getUid(), this.historyKey);
        if (!ListUtils2.isEmpty(cached)) {
            this.history = JsonParser2.parse(cached.get(0).getData(), new TypeToken<List<SelectAreaEntity>>() {}.getType());
            this.recordId = cached.get(0).getId();
        }
    }

    public List<SelectAreaEntity> getHistory() {
        return this.history;
    }

    public void addHistory(final SelectAreaEntity selectAreaEntity) {
        int existingIndex = -1;
        if (this.history != null) {
            for (int i = 0; i < this.history.size(); ++i) {
                // Entries count as the same area when their titles are equal; other fields are not
                // compared.
                if (this.history.get(i).getTitle().equals(selectAreaEntity.getTitle())) {
                    existingIndex = i;
                    break;
                }
            }
        }
        else {
            this.history = ListUtils2.newList();
        }
        if (existingIndex != -1) {
            this.history.remove(existingIndex);
        }
        // Removing a repeated title before prepending keeps the size unchanged. For example, a
        // repeat in a list of 10 stays at 10 entries, while a new title makes 11 and is trimmed
        // back to 10 below, dropping the oldest.
        this.history.add(0, selectAreaEntity);
        if (this.history.size() > 10) {
            this.history = this.history.subList(0, 10);
        }
        final CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setUid(UserManager.getInstance().getUid());
        cacheEntity.setType(this.historyKey);
        cacheEntity.setData(JsonUtils.toPrettyJson(this.history));
        // Inserts when no row is known yet, otherwise overwrites that row.
        if (this.recordId == -1) {
            AppDatabase.getInstance().cacheDao().insert(cacheEntity);
            // The insert result is not used, so the row is queried again to learn its generated id
            // for later updates.
            final List<CacheEntity> inserted = AppDatabase.getInstance().cacheDao().queryByUidAndType(UserManager.getInstance().getUid(), this.historyKey);
            if (!ListUtils2.isEmpty(inserted)) {
                this.recordId = inserted.get(0).getId();
            }
        }
        else {
            cacheEntity.setId(this.recordId);
            AppDatabase.getInstance().cacheDao().update(cacheEntity);
        }
    }
}
