/*
 * Models one detail record as Gson deserializes it, plus helpers that turn raw server codes into
 * flags and display values. The review code check drives isNotPass, isChecking, isCheckPass and
 * getStatusString. The end string drives isEnd and is written by setEnd, and payment_method picks
 * an entry from PayTypeEntity's shared list. The nested ImageEntity pairs a local and a server
 * path, and its static helpers flatten a list of them into one of the two path lists.
 */
package com.daltato.machine.model.entity;

import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

public class MacDetailsEntity {
    private String app_urls;
    private String area;
    /**
     * Review code: 0 means failed, 1 means under review and 2 means passed, as the is-methods and
     * getStatusString below read it.
     */
    private int check;
    private String city_id;
    private String class_id;
    /**
     * Gson maps the JSON key "class" onto this field, because class is a reserved word in Java and
     * cannot name a field.
     */
    @SerializedName("class")
    private String classX;
    private boolean collection;
    private String desc;
    /**
     * Kept as a string code: "2" means ended, and setEnd writes "1" otherwise. A null or any other
     * value reads as not ended.
     */
    private String end;
    private String fail_reason;
    private boolean getPhone;
    private boolean get_full;
    private List<ImageEntity> image_arr;
    private List<String> images;
    private String pay_of;
    private int payment_method;
    private String phone;
    private String province_id;
    private int status;
    private String tel;
    private String time;
    private String title;
    private String user;
    private String user_name;
    private String uu;
    private String uu_id;

    public String getApp_urls() {
        return this.app_urls;
    }

    public String getArea() {
        return this.area;
    }

    public int getCheck() {
        return this.check;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public String getClassX() {
        return this.classX;
    }

    public String getClass_Id() {
        return this.class_id;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getFail_reason() {
        return this.fail_reason;
    }

    public List<String> getImages() {
        return this.images;
    }

    public List<ImageEntity> getImages_arr() {
        return this.image_arr;
    }

    public String getPay_of() {
        return this.pay_of;
    }
    public SelectTypeEntity getPaymentMethodSelect(){
        // Treats payment_method as 1-based, so a value of 1 selects index 0, the first entry of
        // PayTypeEntity's data. The value must therefore lie between 1 and that list's size.
        return PayTypeEntity.Companion.getData().get(payment_method -1);
    }
    public int getPayment_method() {
        return this.payment_method;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getProvince_id() {
        return this.province_id;
    }

    public int getStatus() {
        return this.status;
    }
    /**
     * Maps check to a Chinese display label: 0 gives "review failed", 1 gives "under review" and 2
     * gives "review passed". Any other code leaves s null, so the caller gets null.
     */
    public String getStatusString(){
        String s = null;
        switch (check) {
            case 0:
                s = "审核失败";
                break;
            case 1:
                s = "审核中";
                break;
            case 2:
                s = "审核通过";
                break;
            default: break;
        }
        return s;
    }

    public String getTel() {
        return this.tel;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUser() {
        return this.user;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public String getUu() {
        return this.uu;
    }

    public String getUu_id() {
        return this.uu_id;
    }

    public boolean isCheckPass() {
        return 2==check;
    }

    public boolean isChecking() {
        return 1==check;
    }

    public boolean isCollection() {
        return this.collection;
    }

    public boolean isEnd() {
        // Calling equals on the constant lets a null end return false instead of throwing.
        return "2".equals(end);
    }

    public boolean isGetPhone() {
        return this.getPhone;
    }

    public boolean isGet_full() {
        return this.get_full;
    }

    public boolean isNotPass() {
        return 0 == this.check;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnd(boolean ended) {
        // Writes the same codes that isEnd reads, so setEnd(true) followed by isEnd() returns
        // true.
        this.end = ended ? "2" : "1";
    }

    public void setGetPhone(boolean getPhone) {
        this.getPhone = getPhone;
    }

    public void setPay_of(String pay_of) {
        this.pay_of = pay_of;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public static class ImageEntity {
        private String local;
        private String server;

        /**
         * Copies each element's local path into a new list, in input order. When
         * ListUtils2.isEmpty reports the input empty, the loop is skipped and an empty list comes
         * back.
         */
        public static List<String> getNetUrls(List<ImageEntity> list) {
            List<String> arrayList = ListUtils2.newList();
            if (!ListUtils2.isEmpty(list)) {
                for (ImageEntity ie : list) {
                    arrayList.add(ie.local);
                }
            }
            return arrayList;
        }

        /**
         * Does the same flattening as getNetUrls but over the server paths, walking the list with
         * an explicit iterator. Output order matches input order.
         */
        public static List<String> getServerUrls(List<ImageEntity> list) {
            List<String> arrayList = ListUtils2.newList();
            if (!ListUtils2.isEmpty(list)) {
                Iterator<ImageEntity> it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next().server);
                }
            }
            return arrayList;
        }

        public String getLocal() {
            return this.local;
        }

        public String getServer() {
            return this.server;
        }
    }
}
