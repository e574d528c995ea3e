/*
 * Holds a real-name status response: the base class's error code, a member record, and an extended
 * record. The member record has the account id, name, status and check fields. The extended record
 * has identity details and image references. MemberBean turns its raw codes into yes/no checks:
 * status "11" marks a company user, is_check 0 and 1 mean not passed and under review, and
 * check_degree below 2 means no real name. Only member and errcode appear in toString.
 */
package com.daltato.usercenternew.entity;

import com.daltato.common.entity.BaseErrCodeEntity;

public class RealNameInfoEntity extends BaseErrCodeEntity {

    private MemberBean member;
    /**
     * member_ext has a getter but no setter in this class.
     */
    private MemberExtBean member_ext;

    public MemberBean getMember() {
        return member;
    }

    public MemberExtBean getMember_ext() {
        return member_ext;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    @Override public String toString() {
        return "RealNameInfoEntity{" +
                "member=" + member +
                ", errcode='" + errcode + '\'' +
                '}';
    }

    /**
     * Account summary. Its int fields default to 0 when never set, so a fresh instance answers
     * true to both notPass and noRealName.
     */
    public static class MemberBean {

        private String id;
        private String username;
        private String status;
        private int check_degree;
        private int is_check;

        /**
         * The constant is compared first, so a null status returns false instead of throwing.
         */
        public boolean isCompany() {
            return "11".equals(status); // 11公司用户
        }

        /**
         * notPass and isReview exclude each other. Any is_check value other than 0 or 1 makes both
         * false.
         */
        public boolean notPass() {
            return is_check == 0;
        }

        public boolean isReview() {
            return is_check == 1;
        }

        /**
         * A check_degree of 0 or 1 counts as no real name, and 2 or more does not. This check is
         * independent of is_check.
         */
        public boolean noRealName() {
            return check_degree < 2;
        }

        public int getCheck_degree() {
            return check_degree;
        }

        public String getId() {
            return id;
        }

        public int getIs_check() {
            return is_check;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public void setCheck_degree(int check_degree) {
            this.check_degree = check_degree;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Extended identity details, all held as strings. Only address, birthday, hometown,
     * hometown_str, nation_id, sex and user_name have setters. The image, id card, age,
     * nationality and failure-reason fields can only be read through this class.
     */
    public static class MemberExtBean {

        private String address;
        private String age;
        private String birthday;
        private String business_img;
        private String hand_img;
        private String hometown;
        private String hometown_str;
        private String http_business_img;
        private String http_hand_img;
        private String http_id_card_img;
        private String id_card;
        private String id_card_img;
        private String idcard_check_failure_reason;
        private String nation_id;
        private String nationality;
        private String sex;
        private String user_name;//用户名称

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBusiness_img() {
            return business_img;
        }

        public String getHand_img() {
            return hand_img;
        }

        public String getHometown() {
            return hometown;
        }

        public String getHometown_str() {
            return hometown_str;
        }

        public String getHttp_business_img() {
            return http_business_img;
        }

        public String getHttp_hand_img() {
            return http_hand_img;
        }

        public String getHttp_id_card_img() {
            return http_id_card_img;
        }

        public String getId_card() {
            return id_card;
        }

        public String getId_card_img() {
            return id_card_img;
        }

        public String getIdcard_check_failure_reason() {
            return idcard_check_failure_reason;
        }

        public String getNation_id() {
            return nation_id;
        }

        public String getNationality() {
            return nationality;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public void setHometown_str(String hometown_str) {
            this.hometown_str = hometown_str;
        }

        public void setNation_id(String nation_id) {
            this.nation_id = nation_id;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
