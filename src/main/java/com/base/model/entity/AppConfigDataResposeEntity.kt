package com.base.model.entity

import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.scafold.BaseEntity

class AppConfigDataResposeEntity(private val errcode: String?, private val errmsg: String?, override val data: AppConfigDataEntity?) : BaseEntity<AppConfigDataEntity?> {
    override val code: String
        get() = errcode ?: ""

    override val msg: String
        get() = errmsg ?: ""

    /**
     * Success means errcode is exactly "ok". A null errcode gives false here and "" from getCode.
     */
    override fun isOK(): Boolean {
        return errcode.equals("ok")
    }
}
