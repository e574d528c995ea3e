/*
 * Holds one work listing with its poster, area codes, occupations and images. It can travel
 * between Android components through a Parcel, and it reports an item type so a multi-type list
 * can choose a row for it. Small helpers turn string codes into booleans and shorten the poster's
 * name. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so the
 * two must always change together.
 */
package com.daltato.work.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.model.entity.ImageEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltato.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class FindWorkInfo implements Parcelable, MultiItemEntity {

    private String id;
    private String title;
    private String header_img;
    private String register_time;
    private String user_name;
    /**
     * is_end, is_check and show_tips are string codes that isEnd, isNotPass and isShowHint compare
     * against fixed literals, so a null value counts as false.
     */
    private String is_end;
    private String province1_id;
    private String province2_id;
    private String province3_id;
    private String time_str;
    private String state;
    private String area_str;
    private String team_composition;
    private List<String> area_array;
    private List<String> occupations;
    private List<String> province_arr;
    private String staff;
    private String tel;
    private String detail;
    private String is_check;
    private String check_tips_string;
    private String show_tips;
    private List<ImageEntity> view_images;
    /**
     * Item-type codes handed to the list through getItemType; only setItemType changes the value
     * away from TYPE_INFO.
     */
    public static final int TYPE_INFO = 0;
    public static final int TYPE_BAIDU_AD = 1;
    public static final int TYPE_TX_AD = 2;
    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array whose
     * slots are all null.
     */
    public static final Parcelable.Creator<FindWorkInfo> CREATOR = new Parcelable.Creator<FindWorkInfo>() {
        @Override
        public FindWorkInfo createFromParcel(Parcel source) {
            return new FindWorkInfo(source);
        }

        @Override
        public FindWorkInfo[] newArray(int size) {
            return new FindWorkInfo[size];
        }
    };
    /**
     * Not written to the Parcel, so a copy rebuilt from one holds TYPE_INFO again even if the
     * original had been set to an ad type.
     */
    private int itemType = TYPE_INFO;

    public FindWorkInfo() {
    }

    public List<String> getArea_array() {
        return area_array;
    }

    public String getArea_str() {
        return area_str;
    }

    public String getCheck_tips_string() {
        return check_tips_string;
    }

    public String getDetail() {
        return detail;
    }

    public String getHeader_img() {
        return header_img;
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

    public List<String> getOccupations() {
        return occupations;
    }

    public String getProvince1_id() {
        return province1_id;
    }

    public String getProvince2_id() {
        return province2_id;
    }

    public String getProvince3_id() {
        return province3_id;
    }

    public List<String> getProvince_arr() {
        return province_arr;
    }

    public String getRegister_time() {
        return register_time;
    }

    public String getStaff() {
        return staff;
    }

    public String getState() {
        return state;
    }

    public String getTeam_composition() {
        return team_composition;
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

    /**
     * Cuts names longer than five characters down to their first five, so a seven-character name
     * keeps characters 0 to 4; null, empty names and names of five characters or fewer come back
     * unchanged. Length counts UTF-16 units, so a surrogate pair can be split at the cut.
     */
    public String getUserSortName() {
        String name = getUser_name();
        return TextHelper.INSTANCE.isNonEmpty(name) && name.length() > 5 ? getUser_name().substring(0, 5) : name;
    }

    public String getUser_name() {
        return user_name;
    }

    public List<ImageEntity> getView_images() {
        return view_images;
    }

    /**
     * Only the exact code "2" counts as ended; "1", null or any other value gives false.
     */
    public boolean isEnd() {
        return "2".equals(is_end);
    }

    public boolean isNotPass() {
        return "0".equals(is_check);
    }

    public boolean isShowHint() {
        return "1".equals(show_tips);
    }

    public void setArea_array(List<String> area_array) {
        this.area_array = area_array;
    }

    public void setArea_str(String area_str) {
        this.area_str = area_str;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setProvince1_id(String province1_id) {
        this.province1_id = province1_id;
    }

    public void setProvince2_id(String province2_id) {
        this.province2_id = province2_id;
    }

    public void setProvince3_id(String province3_id) {
        this.province3_id = province3_id;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTeam_composition(String team_composition) {
        this.team_composition = team_composition;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 20 values in a fixed order that the Parcel constructor mirrors. is_check,
     * check_tips_string, show_tips and itemType are not written, so after a round trip they are
     * null or back at their default, and isNotPass and isShowHint then return false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.header_img);
        dest.writeString(this.register_time);
        dest.writeString(this.user_name);
        dest.writeString(this.is_end);
        dest.writeString(this.province1_id);
        dest.writeString(this.province2_id);
        dest.writeString(this.province3_id);
        dest.writeString(this.time_str);
        dest.writeString(this.state);
        dest.writeString(this.area_str);
        dest.writeString(this.team_composition);
        // A null list is written as null, and createStringArrayList hands null back, so callers
        // must still null-check these three lists after unparceling.
        dest.writeStringList(this.area_array);
        dest.writeStringList(this.occupations);
        dest.writeStringList(this.province_arr);
        // writeList stores each image together with its class name, which is why the reader must
        // pass ImageEntity's class loader.
        dest.writeList(this.view_images);
        dest.writeString(this.staff);
        dest.writeString(this.tel);
        dest.writeString(this.detail);
    }

    /**
     * Reads with the same call types and in the same order as writeToParcel; any mismatch shifts
     * every later field and corrupts the copy.
     */
    protected FindWorkInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.header_img = in.readString();
        this.register_time = in.readString();
        this.user_name = in.readString();
        this.is_end = in.readString();
        this.province1_id = in.readString();
        this.province2_id = in.readString();
        this.province3_id = in.readString();
        this.time_str = in.readString();
        this.state = in.readString();
        this.area_str = in.readString();
        this.team_composition = in.readString();
        this.area_array = in.createStringArrayList();
        this.occupations = in.createStringArrayList();
        this.province_arr = in.createStringArrayList();
        // readList appends into a list the caller supplies, so the list is created first; the
        // class loader lets it resolve the stored ImageEntity class names.
        this.view_images = new ArrayList<>();
        in.readList(this.view_images, ImageEntity.class.getClassLoader());
        this.staff = in.readString();
        this.tel = in.readString();
        this.detail = in.readString();
    }
}
