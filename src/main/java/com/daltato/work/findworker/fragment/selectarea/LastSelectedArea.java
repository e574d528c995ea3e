/*
 * Remembers one selected area per screen type, stored as a single JSON object in the cache table.
 * The constructor looks up the first row for the given type and keeps its entity and id.
 * saveSelectedArea inserts a row on the first save and overwrites that same row afterwards.
 * Lookups use the type alone, while saved rows also carry the current uid.
 */
package com.daltato.work.findworker.fragment.selectarea;

import com.base.http.JsonParser2;
import com.base.model.entity.SelectAreaEntity;
import com.base.util.ListUtils2;
import com.base.util.db.AppDatabase;
import com.base.util.db.CacheEntity;
import com.base.util.net.JsonUtils;
import com.daltato.common.UserManager;

import java.util.List;

public class LastSelectedArea {
    public static String findWorkerKey = "TYPE_LAST_SELECT_AREA_FIND_WORKER";
    public static String findJobKey = "TYPE_LAST_SELECT_AREA_FIND_JOB";
    private SelectAreaEntity selectedArea;
    private String type;
    /**
     * Id of the stored row; -1 means none is known yet.
     */
    int recordId = -1;

    public LastSelectedArea(final String type) {
        this.type = type;
        final List<CacheEntity> cached = AppDatabase.getInstance().cacheDao().queryByType(type);
        if (!ListUtils2.isEmpty(cached)) {
            final CacheEntity cacheEntity = cached.get(0);
            // Stored data is one entity rather than a list.
            this.selectedArea = JsonParser2.parse(cacheEntity.getData(), SelectAreaEntity.class);
            this.recordId = cacheEntity.getId();
        }
    }

    public SelectAreaEntity getSelectedArea() {
        return this.selectedArea;
    }

    public void saveSelectedArea(final SelectAreaEntity selectedArea) {
        final CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setUid(UserManager.getInstance().getUid());
        cacheEntity.setType(this.type);
        cacheEntity.setData(JsonUtils.toPrettyJson(selectedArea));
        // With no row known yet, a new row is inserted and its id kept; otherwise that same row is
        // overwritten.
        if (this.recordId == -1) {
            AppDatabase.getInstance().cacheDao().insert(cacheEntity);
            // Re-queried by type only, which matches the constructor's lookup, so the id of the
            // first such row is kept.
            final List<CacheEntity> cached = AppDatabase.getInstance().cacheDao().queryByType(this.type);
            if (!ListUtils2.isEmpty(cached)) {
                this.recordId = cached.get(0).getId();
            }
        }
        else {
            cacheEntity.setId(this.recordId);
            AppDatabase.getInstance().cacheDao().update(cacheEntity);
        }
    }
}
