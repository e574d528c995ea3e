/*
 * Models an upload response that implements BaseEntity by returning itself from getData, giving
 * errcode or an empty string as its code and always an empty message. Every property has a private
 * setter, so outside code can only read it.
 */
package com.daltato.usercenternew.entity

import com.daltato.scafold.BaseEntity

class BaseUploadEntity : BaseEntity<Any> {
    var errcode: String? = null
        private set
    var url: String? = null
        private set
    var imageUrl: String? = null
        private set
    var type: String? = null
        private set
    var original: String? = null
        private set
    var size: Int? = null
        private set
    var title: String? = null
        private set
    var state: String? = null
        private set
    var httpurl: String? = null
        private set

    var card_info: CardInfo? = null
        private set

    override fun getCode() = errcode ?: ""

    override fun getMsg() = ""

    override fun getData(): BaseUploadEntity = this

    /**
     * Compares strings, so only the exact text "200" counts as success, and a null errcode gives
     * false.
     */
    override fun isOK(): Boolean {
        return errcode == "200"
    }

    class CardInfo {
        var address: String? = null
            private set//住址
        var birth: String? = null
            private set//出生年月
        var name: String? = null
            private set//姓名
        var nationality: String? = null //民族
            private set
        var num: String? = null //证件号码
            private set
        var sex: String? = null //性别
            private set
        var success: Boolean? = null
            private set

        fun uploadSuc(): Boolean = success != null && success!!
    }
}
