/*
 * Holds one parsed response: an error code, a message and two nested member records, all exposed
 * through the BaseEntity contract. The setters are private, so values are written only inside the
 * class. Callers read both nested records through getData, which returns the entity itself.
 */
package com.daltato.usercenternew.entity

import com.daltato.scafold.BaseEntity

class RnInfoEntity : BaseEntity<Any?> {

    var errcode: String? = null
        private set
    var errmsg: String? = null
        private set
    var member: MemberDTO? = null
        private set
    var member_ext: MemberExtBean? = null
        private set

    override fun isOK(): Boolean {
        // Four codes count as success, so a caller that only checks isOK also accepts "wait",
        // "is_check" and "fail_tip". A null errcode, or any other value (including a different
        // letter case), gives false.
        return when (errcode) {
            "ok", "wait", "is_check", "fail_tip" -> true
            else -> false
        }
    }

    /**
     * A null errcode is reported as an empty string, so getCode never returns null.
     */
    override fun getCode(): String = errcode ?: ""

    override fun getData(): Any = this

    override fun getMsg(): String = errmsg ?: ""

    class MemberDTO {
        var check_degree: Int? = null
            private set
        var id: String? = null
            private set
        private var is_check: Int? = null
        var status: String? = null //是否公司 11是公司
            private set
        var username: String? = null
            private set

        /**
         * The literal sits on the left, so a null status gives false instead of failing.
         */
        val isCompany: Boolean
            get() = "11" == status


        /**
         * is_check has no public property, so this function is the only way to read it from
         * outside the class.
         */
        fun is_check(): Int? {
            return is_check
        }

    }

    class MemberExtBean {
        var age: String? = null
            private set
        /*出生日期*/
        var birthday: String? = null
        var business_img: String? = null
            private set
        var hand_img: String? = null
            private set
        /*籍贯地址*/
        var hometown: String? = null
        /*籍贯地址*/
        var hometown_str: String? = null
        var http_business_img: String? = null
            private set
        /*手持照*/
        var http_hand_img: String? = null
            private set
        /*认证正面照*/
        var http_id_card_img: String? = null
            private set
        /*身份证号码*/
        var id_card: String? = null
            private set
        var id_card_img: String? = null
            private set
        /*身份未通过实名认证失败原因*/
        var idcard_check_failure_reason: String? = null
            private set
        /*居住地址*/
        var address: String? = null
        var nation_id: String? = null
        var nationality: String? = null
            private set
        var sex: String? = null
        var user_name: String? = null
    }
}
