/*
 * Reads the nation list from the nation.json asset and looks entries up by id. Every call to
 * getNationList or loadNations re-reads and re-parses the asset, with no caching. findIndex
 * returns the index of the first matching entry in x and always -1 in y, or (-1, -1) when there is
 * no match or the input is null. findById returns a new entity carrying only the matched id, or an
 * empty entity.
 */
package com.base.address

import android.graphics.Point
import com.base.model.entity.SelectTypeEntity
import com.base.util.ResUtils
import com.base.util.io.StreamUtils
import com.base.util.net.JsonUtils
import com.google.gson.reflect.TypeToken

class NationHelper {

    companion object NationFinder {
        fun findIndex(id: SelectTypeEntity?,nations: List<SelectTypeEntity>):Point{
            var point=Point(-1,-1)
            if (id != null) {
                nations.forEachIndexed { index, selectTypeEntity ->
                    if (id.id == selectTypeEntity.id) {
                        point = Point(index, -1)
                        return point
                    }
                }
            }
            return point
        }
        fun findById(id: String?,nations: List<SelectTypeEntity>): SelectTypeEntity {
            nations.forEachIndexed { index, selectTypeEntity ->
                if (id == selectTypeEntity.id) {
                    return SelectTypeEntity(selectTypeEntity.id)
                }
            }
            return SelectTypeEntity()
        }


        fun getNationList(): ArrayList<SelectTypeEntity> = loadNations()

        fun loadNations(): ArrayList<SelectTypeEntity> {
            val context = ResUtils.getContext()
            // Kotlin has no checked exceptions, so an IOException from opening the asset
            // propagates to the caller.
            return JsonUtils.fromJson2(StreamUtils.streamToString(context.assets.open("nation.json"), "utf-8"),
                object : TypeToken<ArrayList<SelectTypeEntity>>() {}.type)
        }
    }
}
