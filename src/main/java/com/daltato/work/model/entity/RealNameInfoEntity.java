/*
 * Holds a member's identity-check status and extended identity details as two nested beans under
 * an error-code response. MemberBean turns its integer codes into yes/no checks, while
 * MemberExtBean exposes its string fields read-only.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class RealNameInfoEntity extends BaseErrCodeEntity {

    private MemberBean member;
    /**
     * Has a getter but no setter in this class, unlike member.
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

    /**
     * Integer codes here are compared directly, so an is_check left at the int default 0 reads as
     * notPass.
     */
    public static class MemberBean {
        /**
         * id : 8
         * username : -1
         * status : 1
         * is_check : 0
         * check_degree : 1
         */

        private String id;
        private String username;
        private String status;
        /**
         * Read by isReview and notPass: 1 and 0 each make one of them true, and any other value
         * makes both false.
         */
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

        public boolean isReview() {
            return is_check == 1;
        }

        public boolean notPass() {
            return is_check == 0;
        }

        /**
         * Any degree of 2 or more counts as real-named; 0, 1 and negatives do not, so the sample
         * value 1 above returns true.
         */
        public boolean noRealName() {
            return check_degree < 2;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIs_check(int is_check) {
            this.is_check = is_check;
        }

        public void setCheck_degree(int check_degree) {
            this.check_degree = check_degree;
        }
    }

    /**
     * Exposes getters only; nothing in this class assigns its fields.
     */
    public static class MemberExtBean {

        private String id_card;
        private String age;
        private String hand_img;
        private String id_card_img;
        private String http_id_card_img;
        private String idcard_check_failure_reason;
        private String http_hand_img;
        private String nationality;

        public String getId_card() {
            return id_card;
        }

        public String getAge() {
            return age;
        }

        public String getHand_img() {
            return hand_img;
        }

        public String getId_card_img() {
            return id_card_img;
        }

        public String getHttp_id_card_img() {
            return http_id_card_img;
        }

        public String getIdcard_check_failure_reason() {
            return idcard_check_failure_reason;
        }

        public String getHttp_hand_img() {
            return http_hand_img;
        }

        public String getNationality() {
            return nationality;
        }
    }
}
