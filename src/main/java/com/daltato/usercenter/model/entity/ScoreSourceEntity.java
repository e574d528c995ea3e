/*
 * Plain holder for one points record: record, user and target ids, source type and title, a time
 * along with year_month, day and his fields, ext, the points value, an icon and a points text, all
 * stored as strings. It does not extend the error-code base, so it describes one entry rather than
 * a whole response. Every field has a getter, and all except source_integral_string also have a
 * setter.
 */
package com.daltato.usercenter.model.entity;

public class ScoreSourceEntity {

    private String id;
    private String user_id;
    private String target_id;
    private String source_type;
    private String source_title;
    private String time;
    private String ext;
    private String year_month;
    private String day;
    private String his;
    private String integral;
    private String icon;
    /**
     * This field has no setter, and no method in this class assigns it.
     */
    private String source_integral_string;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getSource_title() {
        return source_title;
    }

    public String getTime() {
        return time;
    }

    public String getExt() {
        return ext;
    }

    public String getYear_month() {
        return year_month;
    }

    public String getDay() {
        return day;
    }

    public String getHis() {
        return his;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns null unless the field was assigned by code outside this class's own methods.
     */
    public String getSource_integral_string() {
        return source_integral_string;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setSource_title(String source_title) {
        this.source_title = source_title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHis(String his) {
        this.his = his;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
