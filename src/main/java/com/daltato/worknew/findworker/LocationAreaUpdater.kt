/*
 * Turns a location result into user-location and area-selection LiveData values. On success, the
 * located province and city are resolved to an address entity and published as a fresh user
 * location, then the zone cache is climbed from the located zone towards its city. On failure, a
 * placeholder zone named for choosing a city is published. A null result or missing location
 * changes nothing.
 */
package com.daltato.worknew.findworker

import com.base.address.AddressRepository
import com.base.model.entity.AddressEntity
import com.base.model.entity.UserLocationEntity
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.map.MapInfo
import com.daltato.worknew.widget.areaselect.AreaZoneCache

object LocationAreaUpdater : (MapInfo?) -> Unit {

    override fun invoke(mapInfo: MapInfo?) = mapInfo.handleLocation()

    private fun MapInfo?.handleLocation() {
        this ?: return
        val location = location ?: return
        if (isSuccess) {
            //根据定位的省市查找城市并更新用户位置
            val addressEntity =
                AddressEntity.getByName(location.province, location.city)
            // If the names match no address, neither LiveData is updated, even on success.
            if (addressEntity != null) {
                val areaCityAddressEntity = UserLocationEntity()
                // The province entity takes the city's parentName and pid as its own name and id.
                val areaProvinceAddressEntity = AddressEntity()
                areaProvinceAddressEntity.name = addressEntity.parentName
                areaProvinceAddressEntity.id = addressEntity.pid
                val cityAddressEntity = AddressEntity()
                cityAddressEntity.id = addressEntity.id
                cityAddressEntity.pid = addressEntity.pid
                cityAddressEntity.name = addressEntity.name
                cityAddressEntity.parentName = addressEntity.parentName
                areaCityAddressEntity.area_city = cityAddressEntity
                areaCityAddressEntity.area_province = areaProvinceAddressEntity
                AddressRepository.getInstance().userLocationData.value = areaCityAddressEntity
                val areaSelect = AreaSelectLiveData.getInstance()
                val cacheZone = AreaZoneCache.getInstance()
                    .findZoneByNames(location.province, location.city, location.district)
                //如果是街道
                var pZone = cacheZone
                // The two checks allow at most two steps up; a null zone counts as level 0 and
                // stays put, and a null pid is looked up as an empty id.
                if ((pZone?.level ?: 0) > 0) {
                    pZone = AreaZoneCache.getInstance().getZoneById(pZone?.pid ?: "")
                }
                //如果是区县
                if ((pZone?.level ?: 0) > 0) {
                    pZone = AreaZoneCache.getInstance().getZoneById(pZone?.pid ?: "")
                }
                //pZone如果是市
                val cityZone = pZone?.all ?: AreaZoneCache.createRootZone()
                areaSelect.value = cityZone
            }
        } else {
            val areaSelect = AreaSelectLiveData.getInstance()
            val tempAreaHaveZone = AreaZoneCache.createPlaceholderZone()
            tempAreaHaveZone.name = "选择城市"
            areaSelect.value = tempAreaHaveZone
        }
    }

}
