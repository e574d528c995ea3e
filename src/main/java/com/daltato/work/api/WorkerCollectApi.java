/*
 * Builds the request Observable for one page of the collected-workers list; page is stringified,
 * so page 2 is sent as "2".
 */
package com.daltato.work.api;

import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.work.R;

import io.reactivex.Observable;

/**
 * Holds a single static request builder.
 */
public class WorkerCollectApi {
    /**
     * 我收藏的工人列表
     * @param page
     * @return
     */
    public static Observable<String> getCollectWorkerList(int page) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_find_worker_collect_list)
                .addParam("page", String.valueOf(page))
                .asObservable();
    }
}
