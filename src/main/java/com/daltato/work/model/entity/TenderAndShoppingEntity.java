/*
 * Holds one tender or purchasing notice as text fields plus an integer status that getStatus turns
 * into a label.
 */
package com.daltato.work.model.entity;

public class TenderAndShoppingEntity {

    private String title; //标题
    private String area_name; //区域
    private String status_name;
    private String time; //时间
    private String id; //id
    private int status; //状态
    private String content; //内容

    public String getArea_name() {
        return area_name;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * Maps status 1 to 4 onto the labels for announcement, advance notice, award and change; any
     * other value, including the default 0, returns null, so callers must handle a missing label.
     * status_name is a separate field and is not consulted.
     */
    public String getStatus() {
        String statusStr = null;
        if (status == 1) {
            statusStr = "公告";
        } else if (status == 2) {
            statusStr = "预告";
        } else if (status == 3) {
            statusStr = "中标";
        } else if (status == 4) {
            statusStr = "变更";
        }
        return statusStr;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
