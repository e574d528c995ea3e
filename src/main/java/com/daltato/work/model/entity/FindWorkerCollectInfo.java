/*
 * Holds one saved worker-finding entry: the poster, contact, area, text, view state and review
 * status. Apart from history, fields are only read here, and a few helpers turn codes into
 * booleans. check_degree "2" means company authentication and "1" personal, while is_end "2" means
 * the worker has been found. Complaint and contact state reuses FindWorkerInfo.History, and review
 * tips come from the nested CheckStatusBean.
 */
package com.daltato.work.model.entity;

import android.text.TextUtils;

public class FindWorkerCollectInfo {
    private String id;
    private String check_degree;
    private String view_msg;
    private String user_name;
    private String user_mobile;
    private String header_img;
    private String area_str;
    private String title;
    private String detail;
    private String time;
    /**
     * Kept as a raw int and returned unchanged; unlike the string codes, no helper interprets it
     * here.
     */
    private int is_view;
    private String is_end;
    private String status;
    private String show_address;

    private String is_check;
    private CheckStatusBean check_status;
    /**
     * Shares the nested type with FindWorkerInfo, so complaint and contact flags mean the same on
     * both screens; it is the only field with a setter.
     */
    private FindWorkerInfo.History history;

    public String getArea_str() {
        return area_str;
    }

    public CheckStatusBean getCheck_status() {
        return check_status;
    }

    public String getDetail() {
        return detail;
    }

    public String getHeader_img() {
        return header_img;
    }

    public FindWorkerInfo.History getHistory() {
        return history;
    }

    public String getId() {
        return id;
    }

    public String getIs_check() {
        return is_check;
    }

    public String getIs_end() {
        return is_end;
    }

    public int getIs_view() {
        return is_view;
    }

    public String getShow_address() {
        return show_address;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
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

    public String getView_msg() {
        return view_msg;
    }

    /**
     * TextUtils.equals accepts null, so a missing check_degree simply yields false for both
     * authentication checks rather than throwing.
     */
    public boolean isCompanyAuth() {
        return TextUtils.equals(check_degree, "2");
    }

    public boolean isFindYet() {
        return "2".equals(is_end);
    }

    public boolean isPersonalAuth() {
        return TextUtils.equals(check_degree, "1");
    }

    public void setHistory(FindWorkerInfo.History history) {
        this.history = history;
    }

    /**
     * Review-tip state for an entry: the tip shows only when showTips is exactly 1, so the int
     * default 0 hides it.
     */
    public static class CheckStatusBean {

        private int showTips;
        private String tipsMsg;

        public String getTipsMsg() {
            return tipsMsg;
        }

        public boolean isShowTip() {
            return 1 == showTips;
        }
    }
}
