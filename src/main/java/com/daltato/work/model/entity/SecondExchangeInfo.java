/*
 * Holds one listing for a multi-type list, where the same class also stands for advertising slots
 * through itemType. Raw string fields are exposed through getters, and a few helpers derive
 * display text, such as the area and a shortened user name, and status flags by comparing string
 * codes. Only some fields have setters, so placeholder or ad items are built by setting just
 * those.
 */
package com.daltato.work.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltato.utils.text.TextHelper;

public class SecondExchangeInfo implements MultiItemEntity {
    /**
     * Values returned by getItemType so a multi-type adapter can pick a layout per row; TYPE_INFO
     * is the default for every new instance.
     */
    public static final int TYPE_INFO = 0;
    public static final int TYPE_BAIDU_AD = 1;
    public static final int TYPE_TX_AD = 2;

    private String id;
    private String detail;
    private String state;
    private String time;
    private String is_check;//是：1，否：（-1待审核 0不通过 1审核通过）
    private String is_end;
    private String time_str;
    private String city_id;
    private String category_id;
    private String province_id;
    private String attribute_id;
    private String user_name;
    private String user_mobile;
    private String header_img;
    private String image;
    private String title;
    private String tel;
    private String attr_name;
    private String category_name;
    private String area_str;
    private String province_name;
    private String city_name;

    private int itemType = TYPE_INFO;

    public String getAreaString() {
        // province_name must be non-null, since a StringBuilder cannot start from null; the city
        // is appended only when non-empty, so "A" and "B" give "A-B" and an empty city gives "A".
        StringBuilder areaStr = new StringBuilder(province_name);
        if (TextHelper.INSTANCE.isNonEmpty(city_name)) {
            areaStr.append("-");
            areaStr.append(city_name);
        }
        return areaStr.toString();
    }

    public String getArea_str() {
        return area_str;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getAttribute_id() {
        return attribute_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCity_id() {
        return city_id;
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

    public String getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    public String getTime() {
        return time;
    }

    public String getTime_str() {
        return time_str;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Keeps at most the first five characters: a seven-character name returns its first five,
     * while null, empty or shorter names come back unchanged.
     */
    public String getUserSortName() {
        final String name = getUser_name();
        if (TextHelper.INSTANCE.isNonEmpty(name) && name.length() > 5) {
            return getUser_name().substring(0, 5);
        } else {
            return name;
        }
    }

    /**
     * Compares strings rather than numbers, so a code such as "01" or " 1" does not match.
     */
    public boolean isChecking(){
        return "1".equals(is_check);
    }


    /**
     * True only when is_end is exactly "2"; null or any other code gives false.
     */
    public boolean isEnd(){
        return "2".equals(is_end);
    }


    /**
     * is_check "0" gives true here and false from isChecking; codes like "-1" make both false.
     */
    public boolean isNotPass(){
        return "0".equals(is_check);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
