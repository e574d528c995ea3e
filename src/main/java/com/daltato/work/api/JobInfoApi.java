/*
 * Builds the work module's RxJava request Observables for job details, worker info, complaints and
 * phone-number lookups, each from a new CommonParamsRequest chain. Every method sets a String
 * response type through a Gson TypeToken, a method string, a path from a string resource, then
 * adds form parameters and returns asObservable(), so callers get the raw String and parse it
 * themselves. The class keeps no state of its own; only getPhoneNumberWithLabel reads outside
 * state, the static CommonData.typeInformation.
 */
package com.daltato.work.api;

import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.CommonData;
import com.daltato.work.R;

import io.reactivex.Observable;

/**
 * Static request builders only, with no fields, so the calls don't depend on each other or on call
 * order.
 */
public class JobInfoApi {
    /**
     * 获取求职详情信息
     *
     * @return
     */
    public static Observable<String> getWorkerInfo(String jobId) {
        // jobId is sent under the camel-case key "jobId", unlike the snake_case keys used
        // elsewhere in these APIs.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_collect_find_worker_info)
                .addParam("jobId", jobId)
                .asObservable();
    }

    /**
     * Arguments are not sent under their own names: complainType goes out as "type" and reason as
     * "title". The keys are added in the order type, id, title, content.
     */
    public static Observable<String> submitComplaint(String id, String complainType, String reason, String content)  {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_complain_info)
                .addParam("type", complainType)
                .addParam("id", id)
                .addParam("title", reason)
                .addParam("content", content)
                .asObservable();
    }

    /**
     * 获取需求详情
     *
     * @param id
     * @param display_official_promotion_position
     * @return
     */
    public static Observable<String> getJobDetails(String id, String display_official_promotion_position) {
        // display_official_promotion_position is sent under the key "pushids".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_work_details)
                .addParam("id", id)
                .addParam("pushids", display_official_promotion_position)
                .asObservable();
    }

    /**
     * 获取信息详情
     *
     * @param type 信息类型
     * @param id   信息ID
     * @return
     */
    public static Observable<String> getReleaseInfoDetails(String type, String id) {
        // Uses "TYPE_GET", where every other method in this class uses "TYPE_POSE".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.work_api_get_release_info_details)
                .addParam("type", type)
                .addParam("id", id)
                .asObservable();
    }

    /**
     * 查看手机号码
     *
     * @param typeType 信息类型
     * @param id       信息ID
     * @return
     */
    public static Observable<String> getPhoneNumber(String typeType, String id, boolean isCountPro) {
        // typeType is sent as "type". The flag is sent as a string: isCountPro true sends
        // is_count_pro "2", and false sends "1".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_info_details_phone_number)
                .addParam("type", typeType)
                .addParam("id", id)
                .addParam("is_count_pro", isCountPro ? "2" : "1")
                .asObservable();
    }

    /**
     * 获取需求工人电话号码
     * @param id 信息ID
     * @param from 来源
     * @param pushTokenId push_token_id 的值
     * @param labelId 标签id
     */
    public static Observable<String> getPhoneNumberWithLabel(String id, String from, String pushTokenId, String labelId) {
        // type is read from CommonData.typeInformation at call time, so it reflects whatever that static
        // held when the request was built. is_count_pro is always "1" here.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_info_details_phone_number)
                .addParam("type", CommonData.typeInformation)
                .addParam("id", id)
                .addParam("from", from)
                .addParam("push_token_id", pushTokenId)
                .addParam("is_count_pro", "1")
                .addParam("label_id", labelId)
                .asObservable();
    }
}
