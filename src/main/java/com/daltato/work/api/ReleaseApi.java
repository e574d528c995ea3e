/*
 * Builds the request Observables behind publishing and managing posts: find-worker and release
 * form submissions, quick-issue steps with SMS code checks, top and status updates, and lookups of
 * release info, cities and configuration. Each method starts a new CommonParamsRequest with a
 * String response type, sets a method string and a path (resource or literal), adds form
 * parameters and returns asObservable(). Four quick-issue calls come in pairs. Each ...WithStats
 * variant either delegates to its plain twin or rebuilds the same request with one extra body
 * parameter, whose key and value are StatisticsCancelEvent tracking codes. Several methods send
 * arguments under keys that don't match their names, so read each chain before reordering
 * arguments.
 */
package com.daltato.work.api;

import com.amap.api.maps.model.LatLng;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.UserManager;
import com.daltato.work.R;
import com.daltato.work.viewmodel.QuickReleaseStatisticsViewModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * Static request builders only. Apart from refreshJobSortTime reading the UserManager singleton,
 * no method touches shared state.
 */
public class ReleaseApi {
    /**
     * 更新置顶状态
     *
     * @param id  信息id
     * @param set 是否置顶
     * @return
     */
    public static Observable<String> updateTopStatus(String id, String set) {
        // id is sent as "job_id" and set as "is_top"; set is passed through exactly as the caller
        // supplies it.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_update_top_status)
                .addParam("job_id", id)
                .addParam("is_top", set)
                .asObservable();
    }

    /**
     * Plain form of the quick-issue code check, also used as the fallback of
     * fastIssueCheckCodeWithStats.
     */
    public static Observable<String> fastIssueCheckCode(String token, String code, String phone) {
        // token, code and phone are sent under their own names.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_fast_issue_check_code)
                .addParam("token", token)
                .addParam("code", code)
                .addParam("phone", phone)
                .asObservable();
    }

    /**
     * disableStats takes precedence over enableStats.
     */
    public static Observable<String> fastIssueCheckCodeWithStats(String token, String code, String phone, boolean disableStats, boolean enableStats) {
        // Only disableStats false together with enableStats true reaches the stats request. For
        // example, (false, true) adds the body parameter, while (true, true) and (false, false)
        // both fall back.
        if (disableStats || !enableStats) {
            // The fallback returns the plain request, so the extra body parameter is the only
            // difference between the two paths.
            return fastIssueCheckCode(token, code, phone);
        }

        // Same path and form keys as fastIssueCheckCode. addBodyParam adds one key-value pair,
        // with both the key and the value taken from trackingCode() of StatisticsCancelEvent
        // constants.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_fast_issue_check_code)
                .addBodyParam(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_KEY.trackingCode(), QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_VALUE.trackingCode())
                .addParam("token", token)
                .addParam("code", code)
                .addParam("phone", phone)
                .asObservable();
    }

    /**
     * Sends a single area code under "adcode".
     */
    public static Observable<String> checkAdCode(String adCode) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_checking_ad_code)
                .addParam("adcode", adCode)
                .asObservable();
    }

    /**
     * 新版提交找工人信息
     *
     * @param province_id   省id
     * @param city_id       城市id
     * @param county_id     县、区id
     * @param adcode        地址code
     * @param latLng        定位信息
     * @param address       定位详细信息
     * @param userName      联系人
     * @param tel           联系电话
     * @param code          短信验证码
     * @param classify_ids
     * @param detail
     * @param address_info  详细地址
     * @param images        图集地址
     * @return
     */
    public static Observable<String> newCommitFindWorkerInfo(String title,
                                                             String typeName,
                                                             String province_id,
                                                             String city_id,
                                                             String county_id,
                                                             String adcode,
                                                             LatLng latLng,
                                                             String address,
                                                             String userName,
                                                             String tel,
                                                             String code,
                                                             List<String> classify_ids,
                                                             String detail,
                                                             String address_info,
                                                             List<String> images) {
        // title is sent under "id", typeName is never sent, and "type" is always the literal
        // "information". location is built longitude first: longitude 116.4 and latitude 39.9 give
        // "116.4,39.9". A null latLng passes null to addParam. classify_ids and images go through
        // addListParam as lists.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_new_commit_find_worker_info)
                .addParam("id", title)
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .addParam("county_id", county_id)//县、区id
                .addParam("adcode", adcode)//城区代码
                .addParam("location", latLng != null ? (latLng.longitude + "," + latLng.latitude) : null)
                .addParam("address", address)//定位详细信息
                .addParam("user_name", userName)//联系人
                .addParam("tel", tel)//联系电话
                .addParam("code", code)//短信验证码
                .addListParam("classify_ids", classify_ids)
                .addParam("detail", detail)
                .addParam("address_info", address_info)//详细地址
                .addListParam("images", images)//图集地址
                .addParam("type", "information")
                .asObservable();
    }

    /**
     * 提交找工人信息
     *
     * @param id
     * @param typeName
     * @param title
     * @param province_id
     * @param city_id
     * @param county_id
     * @param adcode
     * @param latLng
     * @param address
     * @param userName
     * @param tel
     * @param code
     * @param classify_ids
     * @param detail
     * @param address_info
     * @param images
     * @return
     */
    public static Observable<String> commitFindWorkerInfo(String id,
                                                          String typeName,
                                                          String title,
                                                          String province_id,
                                                          String city_id,
                                                          String county_id,
                                                          String adcode,
                                                          LatLng latLng,
                                                          String address,
                                                          String userName,
                                                          String tel,
                                                          String code,
                                                          List<String> classify_ids,
                                                          String detail,
                                                          String address_info,
                                                          List<String> images) {
        // Unlike newCommitFindWorkerInfo, this sends id, typeName (as "type") and title each under
        // its own key. The location string is built the same way, longitude then latitude, with
        // null when latLng is null.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_commit_find_worker_info)
                .addParam("id", id)
                .addParam("type", typeName)
                .addParam("title", title)
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .addParam("county_id", county_id)//县、区id
                .addParam("adcode", adcode)//城区代码
                .addParam("location", latLng != null ? (latLng.longitude + "," + latLng.latitude) : null)
                .addParam("address", address)//定位详细信息
                .addParam("user_name", userName)//联系人
                .addParam("tel", tel)//联系电话
                .addParam("code", code)//短信验证码
                .addListParam("classify_ids", classify_ids)
                .addParam("detail", detail)
                .addParam("address_info", address_info)//详细地址
                .addListParam("images", images)//图集地址
                .asObservable();
    }

    /**
     * 提交发布信息内容
     */
    public static Observable<String> commitRelease(String id,
                                                   String type,
                                                   String title,
                                                   String province_id,
                                                   List<String> provinces,
                                                   String city_id,
                                                   String userName,
                                                   String tel,
                                                   String code,
                                                   List<String> classify_ids,
                                                   String classify_id,
                                                   String attribute_id,
                                                   String detail,
                                                   List<String> images,
                                                   String teamComposition) {
        // provinces, classify_ids and images are lists sent through addListParam, while
        // province_id, city_id and classify_id are single values. teamComposition becomes
        // "team_composition".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_commit_release)
                .addParam("id", id)
                .addParam("type", type)
                .addParam("title", title)
                .addParam("province_id", province_id)
                .addParam("city_id", city_id)
                .addListParam("provinces", provinces)//地区
                .addParam("user_name", userName)//联系人
                .addParam("tel", tel)//联系电话
                .addParam("code", code)//短信验证码
                .addListParam("classify_ids", classify_ids)
                .addParam("classify_id", classify_id)
                .addParam("attribute_id", attribute_id)
                .addParam("detail", detail)
                .addListParam("images", images)//图集地址
                .addParam("team_composition", teamComposition)//团队构成
                .asObservable();
    }

    /**
     * 获取首个职位弹窗
     */
    public static Observable<String> getFirstJobPopup() {
        // No parameters; the literal path ends with a slash.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("index/first-job-popup/")
                .asObservable();
    }

    /**
     * 获取找活发布信息
     *
     * @param pushid
     * @return
     */
    public static Observable<String> getReleaseFindWorkInfo(String pushid) {
        // pushid is sent under "id".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_release_find_work_info)
                .addParam("id", pushid)
                .asObservable();
    }

    /**
     * 获取待修改的找活信息
     *
     * @param jobId
     * @return
     */
    public static Observable<String> getFindWorkInfoToModify(String jobId) {
        // jobId is sent under "id" to the work_api_get_find_work_info_to_modify_new path resource.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_work_info_to_modify_new)
                .addParam("id", jobId)
                .asObservable();
    }

    /**
     * 获取发布的跳蚤市场信息
     *
     * @param page
     * @param typeId
     * @return
     */
    public static Observable<String> getReleaseFleaMarketIssues(int page, String typeId) {
        // page is stringified, so page 1 becomes "1", and typeId is sent as "type".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_release_flea_market_issues)
                .addParam("page", String.valueOf(page))
                .addParam("type", typeId)
                .asObservable();
    }

    /**
     * 获取热门城市
     *
     * @return
     */
    public static Observable<String> getHotCity() {
        // Sends no parameters and uses "TYPE_GET", unlike most calls in this class.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.work_api_get_hot_city)
                .asObservable();
    }

    /**
     * 获取我发布的找工人信息详情
     *
     * @param jobId
     * @return
     */
    public static Observable<String> getMyReleaseFindWorkerItemInfo(String jobId) {
        // jobId is sent as "job_id".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_my_release_find_worker_item_info)
                .addParam("job_id", jobId)
                .asObservable();
    }

    /**
     * 获取发布者信息
     *
     * @param pushId
     * @param provinces
     * @return
     */
    public static Observable<String> getReleaseUserInfo(String pushId, String provinces) {
        // pushId is sent under "id" and provinces under "type".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_release_user_info)
                .addParam("id", pushId)
                .addParam("type", provinces)
                .asObservable();
    }

    /**
     * 获取发布信息列表
     *
     * @param page
     * @param typeId
     * @return
     */
    public static Observable<String> getReleaseInfoList(int page, String typeId) {
        // Uses the same two keys and the same page conversion as getReleaseFleaMarketIssues, but a
        // different path resource.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_release_info_list)
                .addParam("page", String.valueOf(page))
                .addParam("type", typeId)
                .asObservable();
    }

    /**
     * 检查会员信誉
     *
     * @return
     */
    public static Observable<String> checkMemberReputation() {
        // No parameters; the literal path "reputation/check_member" uses an underscore where the
        // other literal paths use hyphens.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("reputation/check_member")
                .asObservable();
    }

    /**
     * 获取信息置顶提示信息
     *
     * @return
     */
    public static Observable<String> getSetTopHint() {
        // No parameters; the path comes from the work_hide_set_top_hint resource.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_hide_set_top_hint)
                .asObservable();
    }

    /**
     * Arguments map to keys by position: schoolOrCompanyName goes out as "content", code as
     * "phone" and contact as "paid_issue". is_count_pro is "2" when isCountPro is true and "1"
     * otherwise.
     */
    public static Observable<String> fastIssueRelease(String schoolOrCompanyName, String code, String contact, boolean isCountPro) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_fast_issue_release)
                .addParam("content", schoolOrCompanyName)
                .addParam("phone", code)
                .addParam("paid_issue", contact)
                .addParam("is_count_pro", isCountPro ? "2" : "1")
                .asObservable();
    }

    /**
     * Uses the same disableStats/enableStats gate as fastIssueCheckCodeWithStats.
     */
    public static Observable<String> fastIssueReleaseWithStats(String schoolOrCompanyName, String code,
                                                               String contact, boolean isCountPro,
                                                               boolean disableStats, boolean enableStats) {
        // Falls back to the plain request unless disableStats is false and enableStats is true.
        if (disableStats || !enableStats) {
            // All four request arguments are forwarded in order, so the key mapping is the same as
            // in fastIssueRelease.
            return fastIssueRelease(schoolOrCompanyName, code, contact, isCountPro);
        }

        // Repeats fastIssueRelease's path, form keys and "2"/"1" encoding, with the tracking body
        // parameter added. A key change in one method needs the same change in the other.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_fast_issue_release)
                .addBodyParam(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_KEY.trackingCode(), QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_VALUE.trackingCode())
                .addParam("content", schoolOrCompanyName)
                .addParam("phone", code)
                .addParam("paid_issue", contact)
                .addParam("is_count_pro", isCountPro ? "2" : "1")
                .asObservable();
    }

    public static Observable<String> getIssueConfig() {
        // Sends no parameters and returns the issue configuration response as a raw String.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_issue_config)
                .asObservable();
    }

    /**
     * 快速添加简历
     */
    public static Observable<String> addFastResume(String jsonData, String provinces, String tel, String code, boolean isCountPro) {
        // Keys are filled by position, not by argument name: jsonData becomes "provinces",
        // provinces becomes "tel", tel becomes "code" and code becomes "occupations". For example,
        // addFastResume(a, b, c, d, true) sends provinces=a, tel=b, code=c, occupations=d and
        // is_count_pro=2.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("resumes/add-fast-resume")
                .addParam("provinces", jsonData)
                .addParam("tel", provinces)
                .addParam("code", tel)
                .addParam("occupations", code)
                .addParam("is_count_pro", isCountPro ? "2" : "1")
                .asObservable();
    }

    /**
     * Same gate as the other ...WithStats methods: only disableStats false with enableStats true
     * adds the tracking body parameter.
     */
    public static Observable<String> addFastResumeWithStats(String jsonData, String provinces,
                                                            String tel, String code, boolean isCountPro,
                                                            boolean disableStats, boolean enableStats) {
        if (disableStats || !enableStats) {
            // Arguments are forwarded in the same order, so addFastResume's positional key mapping
            // also holds on this path.
            return addFastResume(jsonData, provinces, tel, code, isCountPro);
        }

        // Repeats addFastResume's literal path and positional key mapping, with the tracking body
        // parameter added before the form keys.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("resumes/add-fast-resume")
                .addBodyParam(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_KEY.trackingCode(), QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_VALUE.trackingCode())
                .addParam("provinces", jsonData)
                .addParam("tel", provinces)
                .addParam("code", tel)
                .addParam("occupations", code)
                .addParam("is_count_pro", isCountPro ? "2" : "1")
                .asObservable();
    }

    /**
     * 刷新信息排序时间
     */
    public static Observable<String> refreshJobSortTime(String jobId) {
        // setPath is called before setMethod here, the reverse of the other chains. The token is
        // read from UserManager.getInstance().getSingleSignToken() when the request is built; the
        // caller doesn't supply it.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPath("job/refresh-job-sort-time")
                .setMethod("TYPE_POSE")
                .addParam("job_id", jobId)
                .addParam("token", UserManager.getInstance().getSingleSignToken())
                .asObservable();
    }

    /**
     * All ten String arguments map to keys by position rather than by name: address to token,
     * bindMobOrType to area_id, province to location, provinces to address, work to ad_name, tel
     * to trades, code to images, jsonData to adcode, position to phone, adcode to code.
     */
    public static Observable<String> fastIssueSetArea(String address, String bindMobOrType, String province, String work, String provinces, String tel, String code, String jsonData, String position, String adcode) {
        // Parameters are not added in argument order: work, the fourth argument, is added after
        // provinces, the fifth, so "ad_name" follows "address".
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_fast_issue_set_area)
                .addParam("token", address)
                .addParam("area_id", bindMobOrType)
                .addParam("location", province)
                .addParam("address", provinces)
                .addParam("ad_name", work)
                .addParam("trades", tel)
                .addParam("images", code)
                .addParam("adcode", jsonData)
                .addParam("phone", position)
                .addParam("code", adcode)
                .asObservable();
    }

    /**
     * Stats variant of fastIssueSetArea with the same gate: disableStats true or enableStats false
     * falls back to the plain request.
     */
    public static Observable<String> fastIssueSetAreaWithStats(String address, String bindMobOrType,
                                                               String province, String work,
                                                               String provinces, String tel,
                                                               String code, String jsonData,
                                                               String position, String adcode,
                                                               boolean disableStats, boolean enableStats) {
        if (disableStats || !enableStats) {
            // Forwards all ten arguments in order, so fastIssueSetArea's positional key mapping is
            // kept.
            return fastIssueSetArea(address, bindMobOrType, province, work, provinces, tel, code,
                    jsonData, position, adcode);
        }

        // Repeats fastIssueSetArea's ten keys in the same order, preceded by the tracking body
        // parameter.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_fast_issue_set_area)
                .addBodyParam(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_KEY.trackingCode(), QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_URL_PARAM_SUBMIT_VALUE.trackingCode())
                .addParam("token", address)
                .addParam("area_id", bindMobOrType)
                .addParam("location", province)
                .addParam("address", provinces)
                .addParam("ad_name", work)
                .addParam("trades", tel)
                .addParam("images", code)
                .addParam("adcode", jsonData)
                .addParam("phone", position)
                .addParam("code", adcode)
                .asObservable();
    }

    /**
     * 修改发布信息状态
     *
     * @return
     */
    public static Observable<String> setReleaseInfoStatus(String address, String bindMobOrType, String province, String work, String provinces, String tel, String code) {
        // Key mapping: address to id, bindMobOrType to type, province to field, work to day,
        // provinces to area_level, tel to is_top, code to end_status. The keys are added in a
        // different order from the arguments.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_set_release_info_status)
                .addParam("id", address)
                .addParam("type", bindMobOrType)
                .addParam("field", province)
                .addParam("is_top", tel)
                .addParam("day", work)
                .addParam("end_status", code)
                .addParam("area_level", provinces)
                .asObservable();
    }

    /**
     * 统计查看次数
     *
     * @return
     */
    public static Observable<String> countCheckDegree(int jobId) {
        // jobId is an int sent under "type", stringified, so 42 becomes "42". The call uses
        // "TYPE_GET" and the literal "statistics/count-check-degree" path.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPath("statistics/count-check-degree")
                .addParam("type", String.valueOf(jobId))
                .asObservable();
    }

}
