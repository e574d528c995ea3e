/*
 * Builds request Observables for the job and worker list screens: plain info lists, push lists,
 * recommendation lists and one recommendation statistics call. Each method starts a new
 * CommonParamsRequest with a String response type and picks a method string and a path. The path
 * is a string resource, or a literal path for the recommend and statistics endpoints. The method
 * then maps its arguments onto form keys and returns asObservable(). Integer page arguments are
 * turned into strings with String.valueOf, and String page arguments are forwarded unchanged.
 * There are no fields, so each call stands alone.
 */
package com.daltato.work.api;

import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.work.R;

import io.reactivex.Observable;

/**
 * Holds static request builders only.
 */
public class JobListApi {

    /**
     * 获取信息列表
     *
     * @param type
     * @param page
     * @param areaId
     * @param classifyId
     * @param keywords
     * @param staffId
     */
    public static Observable<String> getInfoList(String type, int page, String areaId, String classifyId, String keywords, String staffId, String fleaAttrId,
                                                 String account, String statusId) {
        // Keys differ from the parameter names: areaId goes out as "area_id", classifyId as
        // "classify_id", staffId as "staff_id", fleaAttrId as "flea_attr_id" and statusId as
        // "status_id". page is converted with String.valueOf, so page 3 is sent as "3". Unlike the
        // other list calls here, it uses "TYPE_GET".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.work_api_get_info_list)
                .addParam("type", type)
                .addParam("page", String.valueOf(page))
                .addParam("area_id", areaId)
                .addParam("classify_id", classifyId)
                .addParam("keywords", keywords)
                .addParam("account", account)
                .addParam("staff_id", staffId)
                .addParam("flea_attr_id", fleaAttrId)
                .addParam("status_id", statusId)
                .asObservable();
    }

    /**
     * 获取找活推送列表
     *
     * @param page
     * @param areaId
     * @param occupations
     * @param type
     * @return
     */
    public static Observable<String> getFindJobPushList(String page, String areaId, String occupations, String type) {
        // page arrives already as a String and is sent as is. occupations and type keep their own
        // names as keys.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_job_push_list)
                .addParam("page", page)
                .addParam("area_id", areaId)
                .addParam("occupations", occupations)
                .addParam("type", type)
                .asObservable();
    }

    /**
     * 职位详情推荐
     *
     * @param mid          用户ID
     * @param infoId       信息ID
     * @param areaMatch    地区是否匹配
     * @param areaLevel    地区级别
     * @param chooseArea
     * @param chooseLabel  是否选择标签
     * @param offsetOrPage 偏移
     * @param snIndex      页码
     * @return
     */
    public static Observable<String> getJobDetailRecommend(
            String mid, String infoId, String areaMatch, String areaLevel, String chooseArea, String chooseLabel, String offsetOrPage, String snIndex) {
        // The path is the literal "recommend/job-detail" rather than a string resource.
        // offsetOrPage is sent as "offset" and snIndex as "page", so passing "20" and "2" yields
        // offset=20 and page=2.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("recommend/job-detail")
                .addParam("mid", mid)
                .addParam("info_id", infoId)
                .addParam("area_match", areaMatch)
                .addParam("area_level", areaLevel)
                .addParam("choose_area", chooseArea)
                .addParam("choose_label", chooseLabel)
                .addParam("offset", offsetOrPage)
                .addParam("page", snIndex)
                .asObservable();
    }

    /**
     * 获取找活推荐列表
     *
     * @param areaId
     * @param occupations
     * @param uuid
     * @param location
     * @param page
     * @param type
     * @return
     */
    public static Observable<String> getFindJobRecommendList(String areaId, String occupations, String uuid, String location, String page, String type) {
        // Sends the same six keys as getFindJobRecommendListInList; the two methods differ only in
        // their path resource.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_job_recommend_list)
                .addParam("area_id", areaId)
                .addParam("occupations", occupations)
                .addParam("uuid", uuid)
                .addParam("location", location)
                .addParam("page", page)
                .addParam("type", type)
                .asObservable();
    }

    /**
     * Takes the same arguments as getFindJobRecommendList, with the same keys, but targets the
     * in-list recommend path resource.
     */
    public static Observable<String> getFindJobRecommendListInList(String areaId, String occupations, String uuid, String location, String page, String type) {
        // uuid and location are forwarded unchanged; no argument here is converted or given a
        // default.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_job_recommend_list_in_list)
                .addParam("area_id", areaId)
                .addParam("occupations", occupations)
                .addParam("uuid", uuid)
                .addParam("location", location)
                .addParam("page", page)
                .addParam("type", type)
                .asObservable();
    }

    /**
     * 找工人列表
     *
     * @param page
     * @param areaId
     * @param classifyId
     * @param keyword
     * @param staffId
     * @return
     */
    public static Observable<String> getFindWorkerList(int page,
                                                       String areaId,
                                                       String classifyId,
                                                       String keyword,
                                                       String staffId,
                                                       String joblisttype,
                                                       String isFull,
                                                       int isGeoAuth) {
        // staffId goes out under "account" and keyword under "keywords". Both int arguments are
        // stringified, so page 1 and isGeoAuth 0 become "1" and "0". joblisttype and isFull are
        // forwarded as given.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_worker_list)
                .addParam("page", String.valueOf(page))
                .addParam("area_id", areaId)
                .addParam("keywords", keyword)
                .addParam("classify_id", classifyId)
                .addParam("account", staffId)
                .addParam("joblisttype", joblisttype)
                .addParam("is_full", isFull)
                .addParam("is_geo_auth", String.valueOf(isGeoAuth))
                .asObservable();
    }

    /**
     * 找工人推送列表
     *
     * @param page
     * @param type
     * @return
     */
    public static Observable<String> getFindWorkerPushList(
            String page,
            String areaId,
            String occupations,
            String type,
            String fullPage,
            String position) {
        // occupations is sent under "classify_id", not "occupations" as in getFindJobPushList.
        // fullPage becomes "full_page"; page and position pass through unchanged.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_worker_push_list)
                .addParam("page", page)
                .addParam("area_id", areaId)
                .addParam("classify_id", occupations)
                .addParam("type", type)
                .addParam("full_page", fullPage)
                .addParam("position", position)
                .asObservable();
    }

    /**
     * 找工人推荐列表
     *
     * @param jobIds
     * @param areaId
     * @param classifyId
     * @param type
     * @return
     */
    public static Observable<String> getFindWorkerRecommendList(
            String jobIds,
            String areaId,
            String classifyId,
            String page,
            String type) {
        // jobIds becomes "job_ids" and classifyId becomes "classify_id". All five arguments are
        // Strings and are forwarded without conversion.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_worker_recommend_list)
                .addParam("job_ids", jobIds)
                .addParam("area_id", areaId)
                .addParam("classify_id", classifyId)
                .addParam("page", page)
                .addParam("type", type)
                .asObservable();
    }

    /**
     * Takes the arguments of getFindWorkerRecommendList plus fullPage and position.
     */
    public static Observable<String> getFindWorkerRecommendListInList(
            String jobIds,
            String areaId,
            String classifyId,
            String page,
            String type,
            String fullPage,
            String position) {
        // Sends the same first five keys as getFindWorkerRecommendList, plus "full_page" and
        // "position", to the in-list path resource.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_worker_recommend_list_in_list)
                .addParam("job_ids", jobIds)
                .addParam("area_id", areaId)
                .addParam("classify_id", classifyId)
                .addParam("page", page)
                .addParam("type", type)
                .addParam("full_page", fullPage)
                .addParam("position", position)
                .asObservable();
    }

    /**
     * 我的简历推荐列表
     *
     * @param mid          用户ID
     * @param info_id      信息ID
     * @param offset       偏移
     * @param choose_label 选择的标签
     */
    public static Observable<String> getMyResumeRecommendList(String mid, String info_id, String offset, String choose_label, String page) {
        // Uses the literal path "recommend/my-resume". It sends both offset and page, as
        // getJobDetailRecommend does; info_id and choose_label already match their keys.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("recommend/my-resume")
                .addParam("mid", mid)
                .addParam("info_id", info_id)
                .addParam("offset", offset)
                .addParam("choose_label", choose_label)
                .addParam("page", page)
                .asObservable();
    }

    /**
     * Reports a recommendation event by sending pageName, action and location to the literal
     * "statistics/recommend" path.
     */
    public static Observable<String> recordRecommendStatistics(String pageName, String action, String location) {
        // pageName is sent as "page_name". The String response is handed to the caller, which
        // decides whether to use it.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("statistics/recommend")
                .addParam("page_name", pageName)
                .addParam("action", action)
                .addParam("location", location)
                .asObservable();
    }
}
