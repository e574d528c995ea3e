/*
 * Represents a picked location: region ids, coordinates, address text and names. It converts AMap
 * search results into this form: get maps PoiItem results and getByTip maps input tips. The other
 * methods read fields with fallbacks, pack or unpack the province, city and county ids as one
 * comma-separated string, and test whether those ids are usable. The object travels between
 * Android components as a Parcelable, so its write order and read order must stay in step.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.base.util.ListUtils2;
import com.daltato.utils.text.TextHelper;

import java.util.List;

public class SelectAreaEntity implements Parcelable {
    private String cityId;
    private String provinceId;
    private String countyId;
    private LatLng location;
    private String address;
    private String adCode;
    private String title;
    private String cityName;
    private String provinceName;
    private String adName;
    private String addressSort;

    /**
     * Builds one entity per POI with an address that skips repeated region names: province, then
     * city if it differs from the province, then district name if it differs from the city, then
     * the snippet. Example: province "A", city "A", district "B", snippet "C" give "ABC". Province
     * and city codes fill the ids and countyId stays unset. A null or empty input yields an empty
     * list.
     */
    public static List<SelectAreaEntity> get(List<PoiItem> poiItemList) {
        List<SelectAreaEntity> areaEntities = ListUtils2.newArrayList();
        if (!ListUtils2.isEmpty(poiItemList)) {
            for (PoiItem item : poiItemList) {
                SelectAreaEntity selectAreaEntity = new SelectAreaEntity();
                selectAreaEntity.setAdCode(item.getAdCode());
                StringBuilder address = new StringBuilder(item.getProvinceName());
                if (!item.getCityName().equals(item.getProvinceName())) {
                    address.append(item.getCityName());

                }
                if (!item.getAdName().equals(item.getCityName())) {
                    address.append(item.getAdName());
                }
                address.append(item.getSnippet());
                selectAreaEntity.setAddress(address.toString());
                selectAreaEntity.setProvinceId(item.getProvinceCode());
                selectAreaEntity.setCityId(item.getCityCode());
                selectAreaEntity.location = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                selectAreaEntity.setTitle(item.getTitle());
                selectAreaEntity.provinceName = item.getProvinceName();
                selectAreaEntity.cityName = item.getCityName();
                selectAreaEntity.adName = item.getAdName();
                areaEntities.add(selectAreaEntity);
            }
        }
        return areaEntities;
    }

    /**
     * Keeps only tips that have a non-empty adcode and a point; other tips are dropped, not mapped
     * to empty entries. The address is the district followed by the tip address with no separator.
     * No province or city ids are set, so isIdValid stays false for these entities unless ids are
     * added later.
     */
    public static List<SelectAreaEntity> getByTip(List<Tip> tips) {
        List<SelectAreaEntity> areaEntities = ListUtils2.newArrayList();
        if (!ListUtils2.isEmpty(tips)) {
            for (Tip tip : tips) {
                if (TextHelper.INSTANCE.isNonEmpty(tip.getAdcode()) && tip.getPoint() != null) {
                    SelectAreaEntity selectAreaEntity = new SelectAreaEntity();
                    selectAreaEntity.setAdCode(tip.getAdcode());
                    selectAreaEntity.setAddress(tip.getDistrict() + tip.getAddress());
                    if (tip.getPoint() != null) {
                        selectAreaEntity.setLocation(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
                    }
                    selectAreaEntity.setTitle(tip.getName());
                    areaEntities.add(selectAreaEntity);
                }
            }
        }
        return areaEntities;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return adName;
    }

    /**
     * Falls back to title when address is null or empty, so an entry with only a title still shows
     * text. getFullName returns the raw address without this fallback.
     */
    public String getAddress() {
        if (TextHelper.INSTANCE.isNonEmpty(address)) {
            return address;
        }
        return title;
    }

    /**
     * Same fallback to title as getAddress, applied to the optional addressSort text.
     */
    public String getAddressSort() {
        return TextHelper.INSTANCE.isNonEmpty(addressSort) ? addressSort : title;
    }

    /**
     * Joins only the non-empty ids, in province, city, county order, with commas. For example,
     * province "p", no city and county "q" give "p,q".
     */
    public String getAreaIds() {
        List<String> ids = ListUtils2.newArrayList();
        if (TextHelper.INSTANCE.isNonEmpty(provinceId)) {
            ids.add(provinceId);
        }
        if (TextHelper.INSTANCE.isNonEmpty(cityId)) {
            ids.add(cityId);
        }
        if (TextHelper.INSTANCE.isNonEmpty(countyId)) {
            ids.add(countyId);
        }
        return ListUtils2.join(ids, ",");
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public String getFullName() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Both province and city ids must be non-empty and neither may be "0". A missing or "0" county
     * id does not matter.
     */
    public boolean isIdValid() {
        return TextHelper.INSTANCE.isNonEmpty(cityId) && TextHelper.INSTANCE.isNonEmpty(provinceId) && !"0".equals(cityId) && !"0".equals(provinceId);
    }

    /**
     * 是否是直辖市
     *
     * @return 直辖市true ， 否则 false
     */
    public boolean isMunicipality() {
        return "1".equals(provinceId);
    }

    /**
     * 是否是有效的id
     *
     * @return true是有效的, 否则false
     */
    public boolean isValid() {
        // Adds a non-empty cityId check on top of isIdValid.
        return TextHelper.INSTANCE.isNonEmpty(cityId) && isIdValid();
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressSort(String addressSort) {
        this.addressSort = addressSort;
    }

    /**
     * Parses ids by position: the first part is the province, the second the city, the third the
     * county. Fields with no matching part keep their old values, and parts past the third are
     * ignored. Because getAreaIds skips empty ids, "p,q" from a missing city comes back with city
     * "q". The round trip therefore only restores the same fields when ids are filled from the
     * province down. An empty string sets provinceId to an empty string.
     */
    public void setAreaIds(String areaIds) {
        String[] ids = areaIds.split(",");
        if (ids.length > 0) {
            provinceId = ids[0];
        }
        if (ids.length > 1) {
            cityId = ids[1];
        }
        if (ids.length > 2) {
            countyId = ids[2];
        }
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SelectAreaEntity() {

    }

    /**
     * Reads in the exact order writeToParcel writes: the three ids, then the LatLng through its
     * own class loader, then the remaining strings.
     */
    protected SelectAreaEntity(Parcel in) {
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.countyId = in.readString();
        this.location = in.readParcelable(LatLng.class.getClassLoader());
        this.address = in.readString();
        this.adCode = in.readString();
        this.title = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.adName = in.readString();
        this.addressSort = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the Parcel layout and must match the Parcel constructor. It differs from
     * field declaration order: cityId is declared first but written second.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.countyId);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.address);
        dest.writeString(this.adCode);
        dest.writeString(this.title);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.adName);
        dest.writeString(this.addressSort);
    }

    /**
     * Creator that Android uses to rebuild entities from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<SelectAreaEntity> CREATOR = new Parcelable.Creator<SelectAreaEntity>() {
        @Override
        public SelectAreaEntity createFromParcel(Parcel source) {
            return new SelectAreaEntity(source);
        }

        @Override
        public SelectAreaEntity[] newArray(int size) {
            return new SelectAreaEntity[size];
        }
    };

}
