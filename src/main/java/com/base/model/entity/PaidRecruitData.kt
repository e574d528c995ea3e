/*
 * Wraps errcode and errmsg around a four-string Data record; only Data is Serializable.
 */
package com.base.model.entity

import java.io.Serializable

data class PaidRecruitData(
        val data: Data, val errcode: String, val errmsg: String
) {
    data class Data(
            val detail: String, val tel: String, val title: String, val tradeName: String
    ) : Serializable
}
