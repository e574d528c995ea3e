/*
 * Holds one worker-finding posting with its poster, region codes, coordinates, images,
 * top-placement data and per-viewer flags. It moves between Android components through a Parcel
 * and reports an item type for a multi-type list. Helpers derive values from raw fields: the most
 * specific valid area id, a "province-city" label, a LatLng parsed from a "longitude,latitude"
 * string, an integer points cost, and many code-to-boolean checks. writeToParcel and the Parcel
 * constructor must stay in lockstep field by field. The nested TopInfo and History types and the
 * list of pushed postings are written through their own Parcel code.
 */
package com.daltato.work.model.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.ImageEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltato.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class FindWorkerInfo implements MultiItemEntity, Parcelable {

    /**
     * The default item type; isAdData reports true for any other value set through setItemType.
     */
    public static final int TYPE_INFO = 0;

    private String id;
    private String title;
    private String user_name;
    private String username;
    private String user_mobile;
    private String user_id;
    private String header_img;
    private String image;
    private String add_time;
    private String is_end;
    private String province_id;
    private String province_name;
    private String city_id;
    private String county_id;
    private String time_str;
    private String state;
    private String area_str;
    private String detail;
    private String city_name;
    private List<ImageEntity> view_images;
    private List<String> occupations;
    private List<String> occupation_ids;
    private String area_id;

    /**
     * 1 means the posting is placed on top; setIsTop stores 1 or 0 and isTop compares against 1.
     */
    private int top;
    private TopEntity top_data;

    public int getTop() {
        return top;
    }

    private TopInfo top_info;
    private String tel;
    private int itemType = TYPE_INFO;
    /**
     * 1 means the viewer has collected this posting; setCollect stores 1 or 0.
     */
    private int is_collect;

    private String show_address;
    private String show_full_address;
    /**
     * Kept as "longitude,latitude" text; setLocation builds it and getLocation parses it back.
     */
    private String location;
    /**
     * 地址信息
     */
    private String address_info;
    private String address_name;
    /**
     * 1 means the posting belongs to the current viewer, as read by isMySelf.
     */
    private int is_self;
    private String is_check;

    private History history;
    private String check_fail_msg;
    /**
     * Postings of the same type nested inside this one; they are parceled recursively through
     * writeList.
     */
    private List<FindWorkerInfo> pushjoblist;


    public String getComplaintTips() {
        return complaintTips;
    }

    private String complaintTips;

    public History getHistory() {
        return history;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public TopEntity getTopData() {
        return top_data;
    }

    public TopInfo getTopInfo() {
        return top_info;
    }

    /**
     * Top-placement record for a posting; isTop is true only when is_top is exactly "1", and its
     * three strings are parceled in the order information_id, is_top, end_time.
     */
    public static class TopInfo implements Parcelable {


        private String information_id;
        private String is_top;
        private String end_time;


        public String getEnd_time() {
            return end_time;
        }

        public String getInformation_id() {
            return information_id;
        }

        public String getIs_top() {
            return is_top;
        }

        public boolean isTop() {
            return "1".equals(is_top);
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setInformation_id(String information_id) {
            this.information_id = information_id;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.information_id);
            dest.writeString(this.is_top);
            dest.writeString(this.end_time);
        }

        public TopInfo() {
        }

        protected TopInfo(Parcel in) {
            this.information_id = in.readString();
            this.is_top = in.readString();
            this.end_time = in.readString();
        }

        /**
         * Rebuilds TopInfo through its Parcel constructor; this is the creator readParcelable
         * finds when reading top_info.
         */
        public static final Creator<TopInfo> CREATOR = new Creator<TopInfo>() {
            @Override
            public TopInfo createFromParcel(Parcel source) {
                return new TopInfo(source);
            }

            @Override
            public TopInfo[] newArray(int size) {
                return new TopInfo[size];
            }
        };
    }

    public FindWorkerInfo() {
    }


    public String getAddress_info() {
        return address_info;
    }

    public String getAddress_name() {
        return address_name;
    }

    /**
     * Returns the most specific id that AddressEntity accepts, checking county, then city, then
     * province. For example, with an invalid county and a valid city, the city id comes back; when
     * none pass, it returns an empty string rather than null.
     */
    @Deprecated
    public String getAreaId() {
        if (AddressEntity.isValidCityId(county_id)) {
            return county_id;
        } else if (AddressEntity.isValidCityId(city_id)) {
            return city_id;
        } else if (AddressEntity.isValidCityId(province_id)) {
            return province_id;
        }
        return "";
    }

    /**
     * province_name must be non-null, because the StringBuilder constructor dereferences it. With
     * province "P" and city "C" the result is "P-C"; a null or empty city leaves just "P".
     */
    public String getAreaString() {
        StringBuilder areaName = new StringBuilder(province_name);
        if (TextHelper.INSTANCE.isNonEmpty(city_name)) {
            areaName.append("-");
            areaName.append(city_name);
        }
        return areaName.toString();
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_str() {
        return area_str;
    }

    public String getCheck_fail_msg() {
        return check_fail_msg;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_id() {
        return county_id;
    }

    public String getDetail() {
        return detail;
    }

    public String getHas_top() {
        return has_top;
    }

    /**
     * Prefers header_img and falls back to image when header_img is null or empty, so the result
     * can still be null if both are missing.
     */
    public String getHeadUrl() {
        return TextHelper.INSTANCE.isNonEmpty(header_img) ? header_img : image;
    }

    public String getId() {
        return id;
    }

    public String getIs_end() {
        return is_end;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The stored text is "longitude,latitude", but LatLng takes latitude first, so index 1 goes
     * first: "113.9,22.5" gives LatLng(22.5, 113.9). An empty string, or one with other than
     * exactly two parts such as "1,2,3", gives null. A part that is not a number makes
     * Double.valueOf throw NumberFormatException.
     */
    public LatLng getLocation() {
        LatLng latLng = null;
        if (TextHelper.INSTANCE.isNonEmpty(location)) {
            String[] split = location.split(",");
            if (split.length == 2) {
                latLng = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
            }
        }
        return latLng;
    }

    public String getLocationString() {
        return location;
    }

    public List<String> getOccupation_ids() {
        return occupation_ids;
    }

    public List<String> getOccupations() {
        return occupations;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public List<FindWorkerInfo> getPushjoblist() {
        return pushjoblist;
    }

    /**
     * Parses expend_integral as a whole number; any failure, including null or "3.5", yields 0, so
     * "30" gives 30 and bad input quietly costs nothing.
     */
    public int getRefreshExpendIntegral() {
        try {
            return Integer.parseInt(expend_integral);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getShow_address() {
        return show_address;
    }

    public String getShow_full_address() {
        return show_full_address;
    }

    public String getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread_num() {
        return unread_num;
    }

    /**
     * Same five-character cut as the work listing: longer names keep their first five UTF-16
     * units, while null, empty and short names pass through unchanged.
     */
    public String getUserSortName() {
        String name = getUser_name();
        return TextHelper.INSTANCE.isNonEmpty(name) && name.length() > 5 ? getUser_name().substring(0, 5) : name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUsername() {
        return username;
    }

    public List<ImageEntity> getView_images() {
        return view_images;
    }

    /**
     * True for any item type other than TYPE_INFO, so every value set through setItemType besides
     * 0 is treated as non-info.
     */
    public boolean isAdData() {
        return itemType != TYPE_INFO;
    }

    /**
     * is_check codes read here: "1" is checking, "0" not passed, "2" passed; null or any other
     * value makes all three checks false.
     */
    public boolean isChecking() {
        return "1".equals(is_check);
    }

    public boolean isCollect() {
        return is_collect == 1;
    }

    /**
     * TextUtils.equals is null-tolerant, so a missing check_degree yields false for both
     * authentication checks.
     */
    public boolean isCompanyAuth() {
        return TextUtils.equals(check_degree, "2");
    }

    public boolean isEnd() {
        return "2".equals(is_end);
    }

    /**
     * True unless is_turntable is exactly 1, so the int default 0 also reports true.
     */
    public boolean isGameOver() {
        return is_turntable != 1;
    }

    public boolean isMySelf() {
        return is_self == 1;
    }

    public boolean isNotPass() {
        return "0".equals(is_check);
    }

    public boolean isPass() {
        return "2".equals(is_check);
    }

    public boolean isPersonalAuth() {
        return TextUtils.equals(check_degree, "1");
    }

    /**
     * Shows the refresh option only for the exact string "1"; the null check keeps a missing value
     * from throwing.
     */
    public boolean isShowRefresh() {
        return refresh_switch != null && refresh_switch.equals("1");
    }

    public boolean isShowTel() {
        return is_show_tel == 1;
    }

    public boolean isTop() {
        return 1 == top;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Stores the flag as 1 or 0 so it matches the int code read by isCollect and written to the
     * Parcel.
     */
    public void setCollect(boolean collect) {
        if (collect) {
            is_collect = 1;
        } else {
            is_collect = 0;
        }
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setHas_top(String has_top) {
        this.has_top = has_top;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Writes the int top field, not the public is_top string, so isTop and getTop see the change.
     */
    public void setIsTop(boolean isTop) {
        if (isTop) {
            this.top = 1;
        } else {
            this.top = 0;
        }
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Concatenation uses Double's text form, so (113.9, 22.5) becomes "113.9,22.5", which
     * getLocation parses back. A null argument becomes the text "null", which getLocation cannot
     * parse as a number.
     */
    public void setLocation(Double longitude, Double latitude) {
        this.location = longitude + "," + latitude;
    }

    public void setOccupation_ids(List<String> occupation_ids) {
        this.occupation_ids = occupation_ids;
    }

    public void setOccupations(List<String> occupations) {
        this.occupations = occupations;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setShow_full_address(String show_full_address) {
        this.show_full_address = show_full_address;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop_info(TopInfo top_info) {
        this.top_info = top_info;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setView_images(List<ImageEntity> view_images) {
        this.view_images = view_images;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format, and the Parcel constructor reads it back one value at a
     * time. check_degree, expend_integral, refresh_switch, is_show_tel and calcDis are not
     * written, so after a round trip they are null or 0, and the checks built on them change
     * accordingly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.user_name);
        dest.writeString(this.username);
        dest.writeString(this.user_mobile);
        dest.writeString(this.user_id);
        dest.writeString(this.header_img);
        dest.writeString(this.image);
        dest.writeString(this.add_time);
        dest.writeString(this.is_end);
        dest.writeString(this.province_id);
        dest.writeString(this.province_name);
        dest.writeString(this.city_id);
        dest.writeString(this.county_id);
        dest.writeString(this.time_str);
        dest.writeString(this.state);
        dest.writeString(this.area_str);
        dest.writeString(this.detail);
        dest.writeString(this.city_name);
        // writeTypedList omits class names, so the reader must use createTypedArrayList with
        // ImageEntity.CREATOR rather than readList.
        dest.writeTypedList(this.view_images);
        dest.writeStringList(this.occupations);
        dest.writeStringList(this.occupation_ids);
        dest.writeInt(this.top);
        // writeParcelable records the class name ahead of the data, which is why each matching
        // readParcelable call passes a class loader.
        dest.writeParcelable(this.top_data, flags);
        dest.writeString(this.area_id);
        dest.writeParcelable(this.top_info, flags);
        dest.writeString(this.tel);
        dest.writeInt(this.itemType);
        dest.writeInt(this.is_collect);
        dest.writeString(this.show_address);
        dest.writeString(this.show_full_address);
        dest.writeString(this.location);
        dest.writeString(this.address_info);
        dest.writeString(this.address_name);
        dest.writeInt(this.is_self);
        dest.writeString(this.is_check);
        dest.writeParcelable(this.history, flags);
        dest.writeString(this.check_fail_msg);
        // writeList writes each nested FindWorkerInfo as a tagged value, recursing through this
        // same method for every pushed posting.
        dest.writeList(this.pushjoblist);
        dest.writeString(this.has_top);
        dest.writeInt(this.is_turntable);
        dest.writeString(this.complaintTips);
        dest.writeInt(this.unread_num);
        dest.writeString(this.is_top);
    }

    /**
     * Must issue the same call types in the same order as writeToParcel; a single mismatch shifts
     * every later field.
     */
    protected FindWorkerInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.user_name = in.readString();
        this.username = in.readString();
        this.user_mobile = in.readString();
        this.user_id = in.readString();
        this.header_img = in.readString();
        this.image = in.readString();
        this.add_time = in.readString();
        this.is_end = in.readString();
        this.province_id = in.readString();
        this.province_name = in.readString();
        this.city_id = in.readString();
        this.county_id = in.readString();
        this.time_str = in.readString();
        this.state = in.readString();
        this.area_str = in.readString();
        this.detail = in.readString();
        this.city_name = in.readString();
        this.view_images = in.createTypedArrayList(ImageEntity.CREATOR);
        this.occupations = in.createStringArrayList();
        this.occupation_ids = in.createStringArrayList();
        this.top = in.readInt();
        this.top_data = in.readParcelable(TopEntity.class.getClassLoader());
        this.area_id = in.readString();
        this.top_info = in.readParcelable(TopInfo.class.getClassLoader());
        this.tel = in.readString();
        this.itemType = in.readInt();
        this.is_collect = in.readInt();
        this.show_address = in.readString();
        this.show_full_address = in.readString();
        this.location = in.readString();
        this.address_info = in.readString();
        this.address_name = in.readString();
        this.is_self = in.readInt();
        this.is_check = in.readString();
        this.history = in.readParcelable(History.class.getClassLoader());
        this.check_fail_msg = in.readString();
        // readList fills a list the caller supplies, so the list is created first;
        // FindWorkerInfo's class loader resolves the nested posting class.
        this.pushjoblist = new ArrayList<FindWorkerInfo>();
        in.readList(this.pushjoblist, FindWorkerInfo.class.getClassLoader());
        this.has_top = in.readString();
        this.is_turntable = in.readInt();
        this.complaintTips = in.readString();
        this.unread_num = in.readInt();
        this.is_top = in.readString();
    }

    public static final Creator<FindWorkerInfo> CREATOR = new Creator<FindWorkerInfo>() {
        @Override
        public FindWorkerInfo createFromParcel(Parcel source) {
            return new FindWorkerInfo(source);
        }

        @Override
        public FindWorkerInfo[] newArray(int size) {
            return new FindWorkerInfo[size];
        }
    };

    /**
     * Per-viewer contact and complaint state for a posting, with ints where 1 means true and any
     * other value means false.
     */
    public static class History implements Parcelable {

        private int useHistory;
        private String tel;
        private int isComplained;
        private int isCanComplain;
        private int notComplain;

        public int getIsCanComplain() {
            return isCanComplain;
        }

        public String getTel() {
            return tel;
        }

        public boolean isCanComplain() {
            return isCanComplain == 1;
        }

        public boolean isComplained() {
            return isComplained == 1;
        }

        /**
         * Reads notComplain, which is not written to the Parcel, so an unparceled History always
         * reports false here.
         */
        public boolean isTimeOver() {
            return notComplain == 1;
        }

        public boolean isUseHistory() {
            return useHistory == 1;
        }

        /**
         * Setting a complaint flag only turns it on; nothing in this class clears isCanComplain or
         * isComplained, while useHistory can flip both ways.
         */
        public void setCanComplained() {
            isCanComplain = 1;
        }

        public void setComplained() {
            isComplained = 1;
        }

        public void setIsNotRead() {
            useHistory = 0;
        }

        public void setIsRead() {
            useHistory = 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes useHistory, tel, isComplained and isCanComplain in the order the Parcel
         * constructor reads them; notComplain is not part of the format.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.useHistory);
            dest.writeString(this.tel);
            dest.writeInt(this.isComplained);
            dest.writeInt(this.isCanComplain);
        }

        public History() {
        }

        /**
         * Sets only useHistory, so passing 1 makes isUseHistory true while every other flag stays
         * 0.
         */
        public History(int useHistory) {
            this.useHistory = useHistory;
        }

        protected History(Parcel in) {
            this.useHistory = in.readInt();
            this.tel = in.readString();
            this.isComplained = in.readInt();
            this.isCanComplain = in.readInt();
        }

        public static final Creator<History> CREATOR = new Creator<History>() {
            @Override
            public History createFromParcel(Parcel source) {
                return new History(source);
            }

            @Override
            public History[] newArray(int size) {
                return new History[size];
            }
        };
    }

    /**
     * These fields are declared after the nested types but still belong to FindWorkerInfo;
     * writeToParcel covers has_top, is_turntable, unread_num and is_top, and leaves out the rest.
     */
    private String check_degree;
    private String expend_integral;
    private String refresh_switch;

    private String has_top;
    private int is_show_tel;
    private int is_turntable;
    private int unread_num;
    /**
     * Public string kept apart from the int top field; isTop and setIsTop use the int, not this
     * value.
     */
    public String is_top;
    /**
     * Neither read, written to the Parcel nor set anywhere in this class.
     */
    public String calcDis;

}
