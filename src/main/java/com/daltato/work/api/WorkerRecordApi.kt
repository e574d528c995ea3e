/*
 * Builds the two paged record queries for the worker-record screens, each sending its page number
 * as text and returning the result of request().
 */
package com.daltato.work.api

import com.base.util.net.RequestData
import com.google.gson.reflect.TypeToken
import com.daltato.work.R

/**
 * Neither call sets a method, so both rely on the RequestData builder's own default.
 */
object WorkerRecordApi {
    // 知管招记录
    fun getWorkerRecordList(page: Int, offset: Int) = RequestData
        .build<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .addParam("page", page.toString())
        .addParam("offset", offset.toString())
        .setPathRes(R.string.work_api_find_worker_record_list)
        .request()

    // 查看记录
    fun getZgViewList(page: Int, id: String) = RequestData
        .build<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .addParam("page", page.toString())
        .addParam("zg_info_id", id)
        .setPathRes(R.string.work_api_focus_me_zg_view_list)
        .request()
}
