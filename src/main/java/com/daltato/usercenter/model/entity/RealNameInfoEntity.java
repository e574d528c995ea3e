/*
 * Real-name verification response holding a member summary and extended identity details.
 * MemberBean turns raw fields into yes/no checks: status "11" marks a company, is_check 1 means
 * under review and 0 means not passed, and a check_degree below 2 means no real-name verification
 * yet. MemberExtBean carries personal details, the ID-card number, image paths each paired with an
 * http_ variant, and a failure reason.
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class RealNameInfoEntity extends BaseErrCodeEntity {

    private MemberBean member;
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

    @Override
    public String toString() {
        // Only member and errcode are printed; member_ext is left out, and MemberBean has no
        // toString of its own, so it prints as a type name and hash.
        return "RealNameInfoEntity{" +
                "member=" + member +
                ", errcode='" + errcode + '\'' +
                '}';
    }

    public static class MemberBean {

        private String id;
        private String username;
        private String status;
        private int is_check;
        private int check_degree;


        public String getId() {
            return id;
        }


        public String getUsername() {
            return username;
        }


        public String getStatus() {
            return status;
        }

        public int getIs_check() {
            return is_check;
        }

        public int getCheck_degree() {
            return check_degree;
        }

        public boolean isCompany() {
            // The string comparison is null-safe, so a missing status yields false.
            return "11".equals(status);
        }

        /**
         * 审核中
         */
        public boolean isReview() {
            // Values of is_check other than 0 and 1 make both isReview and notPass false, while an
            // unset int is 0 and therefore reads as not passed.
            return is_check == 1;
        }

        /**
         * 未通过
         */
        public boolean notPass() {
            return is_check == 0;
        }

        /**
         * 没进行实名认证
         *
         * @return true没认证
         */
        public boolean noRealName() {
            // A check_degree of 0 or 1, including the unset default of 0, counts as unverified; 2
            // and above count as verified.
            return check_degree < 2;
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
     * Several fields, such as age, id_card, the image paths and the failure reason, have only
     * getters, and nothing in this class assigns them.
     */
    public static class MemberExtBean {

        private String address;
        private String hometown;
        private String hometown_str;
        private String sex;
        private String birthday;
        private String user_name;
        private String nation_id;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getHometown_str() {
            return hometown_str;
        }

        public void setHometown_str(String hometown_str) {
            this.hometown_str = hometown_str;
        }

        public String getNation_id() {
            return nation_id;
        }

        public void setNation_id(String nation_id) {
            this.nation_id = nation_id;
        }

        public String getNationality() {
            return nationality;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Declared after its getter, which Java allows because a field's position in the class
         * body does not limit its use in methods.
         */
        private String nationality;

        public String getAge() {
            return age;
        }

        private String age;
        private String id_card;

        public String getBusiness_img() {
            return business_img;
        }

        private String business_img;

        public String getId_card_img() {
            return id_card_img;
        }

        private String id_card_img;

        public String getHand_img() {
            return hand_img;
        }

        private String hand_img;

        public String getUser_name() {
            return user_name;
        }

        public String getHttp_business_img() {
            return http_business_img;
        }

        private String http_business_img;

        public String getHttp_id_card_img() {
            return http_id_card_img;
        }

        private String http_id_card_img;

        public String getHttp_hand_img() {
            return http_hand_img;
        }

        public String getId_card() {
            return id_card;
        }

        public String getIdcard_check_failure_reason() {
            return idcard_check_failure_reason;
        }

        private String http_hand_img;
        private String idcard_check_failure_reason;
    }
}
