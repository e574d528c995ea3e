/*
 * Copies an AMapLocation fix into a SelectAreaEntity for area selection and returns null when the
 * location is null. Both methods fill the same fields and choose a short label by falling back
 * from POI name to AOI name to description. They differ only in the title, which is the street in
 * one and the POI name in the other. Province and city ids are added only when AddressEntity finds
 * a region matching the province and city names.
 */
package com.daltato.work.utils.map;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectAreaEntity;
import com.base.model.entity.SelectTypeEntity;
import com.daltato.utils.text.TextHelper;

public class LocationConverter {


    /**
     * The title comes from the street, and the result is null only for a null location.
     */
    @Nullable
    public static SelectAreaEntity toSelectAreaEntity(@Nullable AMapLocation location){
        SelectAreaEntity selectAreaEntity = null;
        if (location!=null){
            // Each fallback step runs when the current value fails isNonEmpty, so empty POI and
            // AOI names leave the description as the label.
            String sort = location.getPoiName();
            if (!TextHelper.INSTANCE.isNonEmpty(sort)){
                sort = location.getAoiName();
            }

            if (!TextHelper.INSTANCE.isNonEmpty(sort)){
                sort = location.getDescription();
            }

            selectAreaEntity = new SelectAreaEntity();
            selectAreaEntity.setAddress(location.getAddress());
            selectAreaEntity.setAdCode(location.getAdCode());
            selectAreaEntity.setAddressSort(sort);
            selectAreaEntity.setCityName(location.getCity());
            selectAreaEntity.setProvinceName(location.getProvince());
            selectAreaEntity.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            selectAreaEntity.setTitle(location.getStreet());

            // If no region matches these names, the ids stay unset and only the names remain.
            SelectTypeEntity region = AddressEntity.getByName(location.getProvince(), location.getCity());
            if (region!=null){
                selectAreaEntity.setProvinceId(region.getPid());
                selectAreaEntity.setCityId(region.getId());
            }

        }
        return selectAreaEntity;
    }

    @Nullable
    public static SelectAreaEntity toSelectAreaEntityByPoi(@Nullable AMapLocation location){
        SelectAreaEntity selectAreaEntity = null;
        if (location!=null){
            String sort = location.getPoiName();
            if (!TextHelper.INSTANCE.isNonEmpty(sort)){
                sort = location.getAoiName();
            }

            if (!TextHelper.INSTANCE.isNonEmpty(sort)){
                sort = location.getDescription();
            }
            selectAreaEntity = new SelectAreaEntity();
            selectAreaEntity.setAddress(location.getAddress());
            selectAreaEntity.setAdCode(location.getAdCode());
            selectAreaEntity.setAddressSort(sort);
            selectAreaEntity.setCityName(location.getCity());
            selectAreaEntity.setProvinceName(location.getProvince());
            selectAreaEntity.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            // Unlike toSelectAreaEntity, the title is the POI name itself, even when it is empty
            // and the label fell back to another value.
            selectAreaEntity.setTitle(location.getPoiName());

            SelectTypeEntity region = AddressEntity.getByName(location.getProvince(), location.getCity());

            if (region!=null){
                selectAreaEntity.setProvinceId(region.getPid());
                selectAreaEntity.setCityId(region.getId());
            }
        }
        return selectAreaEntity;
    }
}
