/*
 * Adapts a config response to BaseEntity; a null code or message becomes an empty string.
 */
package com.base.model.entity

import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.scafold.BaseEntity

class AppConfigDataResposeEntity(private val errcode: String?, private val errmsg: String?, private val data: AppConfigDataEntity?) : BaseEntity<AppConfigDataEntity?> {
    override fun getData(): AppConfigDataEntity? = data

    override fun getCode(): String = errcode ?: ""

    override fun getMsg(): String = errmsg ?: ""

    override fun isOK(): Boolean {
        // A null errcode gives false here instead of throwing.
        return errcode.equals("ok")
    }
}
