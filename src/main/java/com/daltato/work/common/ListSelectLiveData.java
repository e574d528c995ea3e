/*
 * Process-wide LiveData holding the chosen area, backed by one row of the app database's cache
 * table. The constructor and getSelected reload the first cached row of its type. saveSelected
 * writes the value as JSON, updating the known row or inserting one and remembering its id, then
 * publishes the value to observers.
 */
package com.daltato.work.common;

import androidx.lifecycle.MutableLiveData;

import com.base.http.JsonParser2;
import com.base.locarea.AreaHaveZone;
import com.base.util.ListUtils2;
import com.base.util.db.AppDatabase;
import com.base.util.db.CacheEntity;
import com.base.util.net.JsonUtils;
import com.daltato.utils.LogUtils;

import java.util.List;

public class ListSelectLiveData extends MutableLiveData<AreaHaveZone> {
    /**
     * Cache type under which the single selection row is stored and queried.
     */
    String typeKey = "type_database_list_select";
    private static ListSelectLiveData instance;
    /**
     * Row id of the stored selection; -1 means no row is known yet, so the next save inserts
     * instead of updating.
     */
    private int selectedId = -1;
    private AreaHaveZone selected;
    private boolean notifying = false;

    private ListSelectLiveData() {
        List<CacheEntity> cacheEntities = AppDatabase.getInstance().cacheDao().queryByType(typeKey);
        if (!ListUtils2.isEmpty(cacheEntities)) {
            CacheEntity entity = cacheEntities.get(0);
            selectedId = entity.getId();
            selected = JsonParser2.parse(entity.getContent(), AreaHaveZone.class);

            // Here value already equals selected, so saveSelected skips the database write and
            // only publishes the cached area.
            setValue(selected);

        }
    }

    public static ListSelectLiveData getInstance() {
        if (instance == null) {
            synchronized (ListSelectLiveData.class) {
                instance = new ListSelectLiveData();
            }

        }
        return instance;
    }

    public AreaHaveZone getSelected() {
        // Reads the database only while nothing is held; once selected is set, later calls return
        // it directly.
        if (selected == null) {
            List<CacheEntity> cacheEntities = AppDatabase.getInstance().cacheDao().queryByType(typeKey);
            if (!ListUtils2.isEmpty(cacheEntities)) {
                CacheEntity entity = cacheEntities.get(0);
                selectedId = entity.getId();
                selected = JsonParser2.parse(entity.getContent(), AreaHaveZone.class);

                setValue(selected);

            }

        }
        return selected;
    }

    /**
     * Routes plain setValue through saveSelected so every update also goes to the database.
     */
    @Override
    public void setValue(AreaHaveZone value) {
        saveSelected(value, false);

    }

    public void saveSelected(AreaHaveZone value, boolean notifying) {
        this.notifying = notifying;
        // A null or unchanged value skips the write but is still assigned and published, so null
        // clears the in-memory selection while the stored row stays.
        if (value != null && !value.equals(selected)) {
            CacheEntity cacheEntity = new CacheEntity();
            cacheEntity.setContent(JsonUtils.toPrettyJson(value));
            cacheEntity.setType(typeKey);

            if (selectedId != -1) {
                //update

                cacheEntity.setId(selectedId);

                AppDatabase.getInstance().cacheDao().update(cacheEntity);
            } else {
                //insert
                try {
                    // The insert result is turned into an int through its text. If that fails the
                    // error is logged and selectedId stays -1, so the next change inserts again.
                    selectedId = Integer.parseInt(String.valueOf(AppDatabase.getInstance().cacheDao().insert(cacheEntity)));
                } catch (Exception e) {
                    LogUtils.logObject((e));
                }
            }
        }

        selected = value;
        super.setValue(selected);
    }
}
