/*
 * Keeps up to three recently picked cities for the current user, newest first, as one JSON row in
 * the cache table. The constructor starts from an empty list and replaces it with the stored list
 * when a row exists. addRecentCity ignores a city that matches an existing name or the other
 * type's name. Otherwise it prepends the city, trims the list to three, and saves: it inserts on
 * the first write and updates the remembered row afterwards.
 */
package com.daltato.work.findworker.fragment.selectarea;

import com.base.http.JsonParser2;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.base.util.db.AppDatabase;
import com.base.util.db.CacheEntity;
import com.base.util.net.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.UserManager;
import com.daltato.utils.text.TextHelper;

import java.util.List;

public class LastSelectedCity {
    private String cityKey = "TYPE_LAST_SELECT_CITY";
    private List<SelectTypeEntity> cities;
    private int recordId = -1;

    public LastSelectedCity() {
        // Starting from an empty list lets getCities and addRecentCity work when nothing is
        // stored.
        this.cities = ListUtils2.newArrayList();
        final List<CacheEntity> cached = AppDatabase.getInstance().cacheDao().queryByUidAndType(UserManager.getInstance().getUid(), this.cityKey);
        if (!ListUtils2.isEmpty(cached)) {
            final CacheEntity cacheEntity = cached.get(0);
            // Stored elements are read back with the AddressEntity type, although the field is
            // declared with the SelectTypeEntity type.
            this.cities = JsonParser2.parse(cacheEntity.getData(), new TypeToken<List<AddressEntity>>() {}.getType());
            this.recordId = cacheEntity.getId();
        }
    }

    public List<SelectTypeEntity> getCities() {
        return this.cities;
    }

    public void addRecentCity(final SelectTypeEntity city, final SelectTypeEntity otherType) {
        // With no other type, an empty name is compared instead.
        final String name = (otherType != null) ? otherType.getName() : "";
        final int size = this.cities.size();
        boolean isNew = true;
        for (int i = 0; i < size; ++i) {
            final SelectTypeEntity stored = this.cities.get(i);
            // A city is treated as already present when TextHelper's containment check matches its
            // name against any stored name or against the other type's name. A null city never
            // matches, so it is added.
            if (stored != null && city != null && (TextHelper.INSTANCE.isOneContainedInOther(city.getName(), stored.getName()) || TextHelper.INSTANCE.isOneContainedInOther(city.getName(), name))) {
                isNew = false;
            }
        }
        // A known city is left where it is, with no move to the front and no write.
        if (!isNew) {
            return;
        }
        this.cities.add(0, city);
        // At most three are kept. For example, three stored plus one new gives four, and the
        // oldest is cut.
        if (this.cities.size() > 3) {
            this.cities = this.cities.subList(0, 3);
        }
        final CacheEntity cacheEntity = new CacheEntity();
        cacheEntity.setUid(UserManager.getInstance().getUid());
        cacheEntity.setType(this.cityKey);
        cacheEntity.setData(JsonUtils.toPrettyJson(this.cities));
        // Inserts when no row is known yet, otherwise overwrites it.
        if (this.recordId == -1) {
            AppDatabase.getInstance().cacheDao().insert(cacheEntity);
            // Re-queried by uid and type to learn the inserted row's id.
            final List<CacheEntity> inserted = AppDatabase.getInstance().cacheDao().queryByUidAndType(UserManager.getInstance().getUid(), this.cityKey);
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
