/*
 * Builds the single request for the find-worker pinned card.
 */
package com.daltato.work.api

import com.base.util.net.RequestData
import com.google.gson.reflect.TypeToken
import com.daltato.work.R

/**
 * A class with an empty companion object, so callers need an instance to call getWorkerTopCard.
 */
class WorkerTopCardApi {

    companion object

    // 找工人置顶卡片
    fun getWorkerTopCard() = RequestData.build<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.work_api_find_worker_top_card)
        .request()
}
