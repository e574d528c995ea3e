/*
 * Builds the requests for the job-seeking resume feature: profile saving, listing, pinning,
 * refreshing, collecting, viewing and deleting, with one function per endpoint on a shared
 * singleton. Each function starts a RequestData builder typed for a String reply and sets a method
 * string, which is either "TYPE_POSE" or "TYPE_GET" as written. It then sets a path from a string
 * resource or a literal, adds named parameters and returns the value of request(); nothing here
 * subscribes or parses the reply. Boolean flags become fixed strings: is_country is "1" for true
 * and "0" for false, and is_count_pro is "2" only for true, so false or null gives "1".
 */
package com.daltato.work.api

import com.amap.api.maps.model.LatLng
import com.base.model.entity.SelectAreaEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2
import com.base.util.net.RequestData
import com.google.gson.reflect.TypeToken
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.work.R
import io.reactivex.Observable

/**
 * Holds no state apart from location, so its functions need no call order and never call each
 * other. Coordinates are sent in two forms. Profile saves send lat and lng separately, while the
 * card-detail call joins a LatLng into one "lat,lng" string, so 30.5 and 114.3 become "30.5,114.3"
 * and a null LatLng sends null. The phone-number call reads the uid from
 * UserDataModel.getInstance() when it runs, instead of taking it as an argument.
 */
object FindJobApi {
    /**
     * Only getCollectJobList reads this value, sending it as the location parameter, and it stays
     * empty until a caller assigns it. getJobList has a parameter with the same name that shadows
     * this property, so assigning it has no effect on that list.
     */
    var location: String = ""

    /**
     * Sends the resume id and the report text as given, both nullable and untrimmed, unlike the
     * username and name fields that other calls trim.
     */
    fun reportJobCard(resumeUUID: String?, content: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_get_find_job_card_report)
            .addParam("resume_uuid", resumeUUID)
            .addParam("content", content)
            .request()

    // 求职用完所有简历机会状态
    fun getHasUsedUpResumes() = RequestData.build<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPath("resumes/has-used-up/")
        .request()

    /**
     * Chooses the endpoint by comparing type with CommonData.typeResume. A match reads the
     * resume-side pin config, and any type not equal to it, null included when typeResume is set,
     * reads the worker-side config.
     */
    fun getSetTopConfig(type: String?) = if (CommonData.typeResume == type) {
        // Only the resume branch sends interface_version, fixed to "v2".
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .addParam("interface_version", "v2")
            .setPathRes(R.string.work_api_find_job_card_set_top_config)
            .request()
    } else {
        // The worker branch adds no parameters at all.
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_worker_set_top_config)
            .request()
    }

    // 置顶
    fun submitTopV2(
        provinceIds: String, cityIds: String, days: String, isCountry: Boolean,
        isCountPro: Boolean?, pushTokenId: String?, viewCountType: String?
    ) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_job_card_set_top_v2)
            .addParam("is_country", if (isCountry) "1" else "0")
            .addParam("province_ids", provinceIds)
            .addParam("city_ids", cityIds)
            .addParam("days", days)
            .addParam("is_count_pro", if (isCountPro == true) "2" else "1")
            .addParam("push_token_id", pushTokenId)
            .addParam("view_count_type", viewCountType)
            .request()

    /**
     * 根据参数提交保存用户资料
     */
    /**
     * @param workTypeIds 工种类型
     */
    fun addFindJobInfo(
        username: String?,
        gender: String?,
        birthday: String?,
        nation: SelectTypeEntity?,
        selectAreaEntity: SelectAreaEntity?,
        workTypeIds: List<String>,
        tel: String?,
        code: String?,
        introduce: String?,
        experience: String?,
        type: String?,
        numberPeople: String?,
        provinces: String?,
    ): Observable<String> {
        // Splits the chosen area into the province and city ids sent below; the later address,
        // adcode and coordinate fields are read straight from the same entity.
        val cityId: String?
        var provinceId: String?
        if (selectAreaEntity != null && selectAreaEntity.isMunicipality) {
            // For a municipality the area's cityId is sent as province and city is null, so
            // provinceId "10", cityId "11" and isMunicipality true send province "11" and city
            // null.
            provinceId = selectAreaEntity.cityId
            cityId = null
        } else {
            // Otherwise both ids pass through unchanged, and a null entity gives null for both.
            provinceId = selectAreaEntity?.provinceId
            cityId = selectAreaEntity?.cityId
        }
        // Falls back to an empty string so address is never null, while adcode, lat, lng and
        // current_area stay null when no area was chosen.
        val address = selectAreaEntity?.addressSort ?: ""
        // workTypeIds is flattened into one occupations string by ListUtils2.listToString. lat and
        // lng are the decimal text of the area's location, or null when the entity or its location
        // is missing. Only username is trimmed; introduce and experience go out as typed.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_add_find_job_info)
            .addParam("username", username?.trim())
            .addParam("gender", gender)
            .addParam("birthday", birthday)
            .addParam("nation", nation?.id)
            .addParam("province", provinceId)
            .addParam("city", cityId)
            .addParam("address", address)
            .addParam("current_area_adcode", selectAreaEntity?.adCode)
            .addParam("lat", selectAreaEntity?.location?.latitude?.toString())
            .addParam("lng", selectAreaEntity?.location?.longitude?.toString())
            .addParam("occupations", ListUtils2.listToString(workTypeIds))
            .addParam("tel", tel)
            .addParam("code", code)
            .addParam("introduce", introduce)
            .addParam("experience", experience)
            .addParam("type", type)
            .addParam("number_people", numberPeople)
            .addParam("provinces", provinces)
            .addParam("current_area", selectAreaEntity?.areaIds)
            .request()
    }

    /**
     * 工厂-求职信息-获取求职信息
     */
    fun getJobCardDetails() =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_GET")
            .setPathRes(R.string.work_api_get_find_job_card_details)
            .request()

    /**
     * 求职共有列表
     */
    fun getJobList(
        keywords: String?,
        jobType: String,
        workerType: String,
        listType: String,
        page: Int,
        location: String,
        areaIds: String?,
        hasTop: String?,
        hastSortFlag: String?,
        hasTime: String?,
        lastSortFlagPos: String?,
        lastTimePos: String?,
        lastNormalPos: String?,
        last_refresh_time_pos: String,
        isGeoAuth: Int?
    ) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_GET")
            .setPathRes(R.string.work_api_find_job_list)
            .addParam("page", page.toString())
            .addParam("sort", listType)
            .addParam("area_id", areaIds)
            .addParam("occupations", workerType)
            .addParam("type", jobType)
            .addParam("keywords", keywords)
            .addParam("location", location)
            .addParam("has_top", hasTop)
            .addParam("has_sort_flag", hastSortFlag)
            .addParam("has_time", hasTime)
            .addParam("last_sort_flag_pos", lastSortFlagPos)
            .addParam("last_time_pos", lastTimePos)
            .addParam("last_normal_pos", lastNormalPos)
            .addParam("last_refresh_time_pos", last_refresh_time_pos)
            .addParam("is_geo_auth", isGeoAuth?.toString())
            .request()

    /**
     * 项目经验保存
     */
    fun addProjectExperience(
        resumeUuid: String?,
        projectUuid: String?,
        projectName: String?,
        knowMore: String?,
        projectStartTime: String?,
        projectEndTime: String?,
        projectAddress: SelectTypeEntity?,
        image: List<String>
    ): Observable<String> {
        // These empty-string starting values are overwritten on every path, so they never reach
        // the request.
        var provinceId: String? = ""
        var cityId: String? = ""
        // When pid equals "1", the address's own id becomes the province and city is sent empty.
        // For example, pid "1" with id "5" sends province "5" and city "".
        if (projectAddress?.pid == "1") {
            provinceId = projectAddress.id
            cityId = ""
        } else {
            // Any other pid sends pid as province and id as city, so pid "5" with id "42" sends
            // "5" and "42". A null projectAddress also lands here, because null is not "1", and it
            // sends null for both.
            provinceId = projectAddress?.pid
            cityId = projectAddress?.id
        }

        // Images go through addListParam as a list rather than being joined into one string. The
        // project name is trimmed, while the detail text and both dates are sent as given.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_job_project_experience)
            .addParam("resume_uuid", resumeUuid)
            .addParam("project_uuid", projectUuid)
            .addParam("project_name", projectName?.trim())
            .addParam("detail", knowMore)
            .addParam("start_time", projectStartTime)
            .addParam("completion_time", projectEndTime)
            .addParam("province", provinceId)
            .addParam("city", cityId)
            .addListParam("image", image)
            .request()
    }

    /**
     * 技能证书添加
     */
    fun addJobSkill(
        resumeUuid: String?,
        certificateUuid: String?,
        certificateName: String?,
        certificateTime: String?,
        image: List<String>?
    ): Observable<String> {
        // Saves a certificate. image may be null and is passed to addListParam as is, and only the
        // certificate name is trimmed.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_job_skill)
            .addParam("resume_uuid", resumeUuid)
            .addParam("certificate_uuid", certificateUuid)
            .addParam("name", certificateName?.trim())
            .addParam("certificate_time", certificateTime)
            .addListParam("image", image)
            .request()
    }

    /**
     * 置顶简历详情
     */
    fun getTopResume() =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("resumes/get-top-resume/")
            .request()

    /**
     * 刷新按钮
     */
    fun getRefreshButton() =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_GET")
            .setPath("resumes/get-refresh-button/")
            .request()

    /**
     * 简历刷新
     */
    fun refreshResume(button: String?, isRefresh: String?, viewCountType: String?, pushTokenId: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .addParam("button", button)
            .addParam("is_refresh", isRefresh)
            .addParam("view_count_type", viewCountType)
            .addParam("push_token_id", pushTokenId)
            .setPath("resumes/to-resume-refresh/")
            .request()

    /**
     * 工厂-求职信息-求职信息详情---查看号码
     */
    fun getPhoneNumberToBoss(resumeUuid: String?, isCountPro: Boolean) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_get_find_job_card_phone_number_to_boss)
            .addParam("resume_uuid", resumeUuid)
            .addParam("userId", UserDataModel.getInstance().uid)
            .addParam("is_count_pro", if (isCountPro) "2" else "1")
            .request()

    /**
     * 工厂-求职信息-置顶-获取默认置顶信息
     */
    fun getSetTopInfo(jodId: String?, type: String?) =
        if (CommonData.typeResume == type) {
            // When type matches CommonData.typeResume no id is needed, so jodId is ignored on this
            // branch.
            RequestData.build<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_job_info_set_top_info)
                .request()
        } else {
            // For any other type the call uses the worker-side path and sends jodId as job_id.
            RequestData.build<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_get_find_worker_info_set_top_info)
                .addParam("job_id", jodId)
                .request()
        }

    /**
     * 刷新置顶简历名言等语句
     */
    fun getSentence(type: Int) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("/index/get-sentence")
            .addParam("type", type.toString())
            .request()


    /**
     * 工厂-求职信息-修改求职状态
     */
    fun modifyJobStatus(jobId: String?, type: String, end_status: String) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_modify_find_job_status)
            .addParam("resume_uuid", jobId)
            .addParam("type", type)
            .addParam("end_status", end_status)
            .request()

    /**
     * 工厂-求职信息-修改头像
     */
    fun modifyHeadUrl(image: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_modify_head_url)
            .addParam("image", image)
            .request()

    /**
     * Reads the popup content with no parameters.
     */
    fun getPopup() =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("resumes/popup/")
            .request()


    // 刷新
    fun refreshJob(isWatch: Int, sourceType: Int, viewCountType: String?, pushTokenId: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .addParam("has_watched", isWatch.toString())
            .addParam("source_type", sourceType.toString())
            .addParam("push_token_id", pushTokenId)
            .addParam("view_count_type", viewCountType)
            .setPathRes(R.string.work_api_refresh)
            .request()


    /**
     * 自我介绍 添加求职信息
     */
    fun addSelfIntroduce(
        username: String?,
        gender: String?,
        birthday: String?,
        nation: SelectTypeEntity?,
        selectAreaEntity: SelectAreaEntity?,
        introduce: String?,
        experience: String?,
        provinces: String?,
        type: String?,
        numberPeople: String?
    ): Observable<String> {
        // Uses the same province and city split as addFindJobInfo. For a municipality its cityId
        // is sent as province with a null city; otherwise both ids pass through, and a null area
        // yields nulls.
        val cityId: String?
        var provinceId: String?
        if (selectAreaEntity != null && selectAreaEntity.isMunicipality) {
            provinceId = selectAreaEntity.cityId
            cityId = null
        } else {
            provinceId = selectAreaEntity?.provinceId
            cityId = selectAreaEntity?.cityId
        }
        // Empty string rather than null when no area was chosen.
        val address = selectAreaEntity?.addressSort ?: ""
        // origin_page is added through addBodyParam with the fixed value edit_fast_resume, while
        // every other field uses addParam. Unlike addFindJobInfo, this request carries no
        // occupations, tel, code or current_area.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_job_self_introduce)
            .addBodyParam("origin_page", "edit_fast_resume")
            .addParam("username", username?.trim())
            .addParam("gender", gender)
            .addParam("birthday", birthday)
            .addParam("nation", nation?.id)
            .addParam("province", provinceId)
            .addParam("city", cityId)
            .addParam("address", address)
            .addParam("current_area_adcode", selectAreaEntity?.adCode)
            .addParam("lat", selectAreaEntity?.location?.latitude?.toString())
            .addParam("lng", selectAreaEntity?.location?.longitude?.toString())
            .addParam("introduce", introduce)
            .addParam("experience", experience)
            .addParam("provinces", provinces)
            .addParam("type", type)
            .addParam("number_people", numberPeople)
            .request()
    }

    /**
     * 自我编辑 添加求职信息
     */
    fun editFastResume(
        provinces: String?,
        tel: String?,
        code: String?,
        occupations: String?,
        introduce: String?,
    ): Observable<String?>? {
        // Declared as a nullable Observable of nullable String, though it returns the same builder
        // result as the non-null calls, so callers have to handle the wider type. occupations and
        // provinces arrive here as ready-made strings rather than lists to flatten.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("/resumes/edit-fast-resume/")
            .addParam("provinces", provinces)
            .addParam("occupations", occupations)
            .addParam("tel", tel)
            .addParam("code", code)
            .addParam("code", code)
            .addParam("introduce", introduce)
            .request()
    }

    /**
     * Reads the user's edited resumes with no parameters.
     */
    fun getEditedResumes() =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("resumes/edited/")
            .request()

    /**
     * 工厂-求职信息-琴号列表
     */
    fun getZgInfoList(userID: String, page: Int) = RequestData.build<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .addParam("user_id", userID)
        .addParam("page", page.toString())
        .setPathRes(R.string.work_api_zg_info_list)
        .request()

    /**
     * 工厂-求职信息-详情信息-查看记录
     */
    fun getZgViewList(uid: String, page: Int) = RequestData.build<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .addParam("page", page.toString())
        .addParam("uid", uid)
        .setPathRes(R.string.work_api_zh_view_list)
        .request()

    /**
     * 求职卡片标签列表获取
     */
    fun getCardTag() =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_GET")
            .setPathRes(R.string.work_api_get_find_card_tag)
            .request()

    /**
     * 求职卡片详情查看
     */
    fun getCardDetailsToBoss(card: String?, location: LatLng?, pushIds: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_get_find_job_card_details_to_boss)
            .addParam("resume_uuid", card)
            .addParam("pushids", pushIds)
            .addParam(
                "location",
                if (location != null) "${location.latitude},${location.longitude}" else null
            )
            .request()


    /**
     * 项目经验删除
     */
    fun deleteProjectExperience(projectId: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_delete_find_job_project_experience)
            .addParam("project_uuid", projectId)
            .request()

    /**
     * 技能证书删除
     */
    fun deleteJobSkills(certificateId: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_delete_find_job_skills)
            .addParam("certificate_uuid", certificateId)
            .request()

    /**
     * 求职列表收藏
     */
    fun getCollectJobList(pageIndex: Int) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_collect_find_job_list_v2)
            .addParam("page", pageIndex.toString())
            .addParam("location", location)
            .request()

    /**
     * 求职信息收藏
     */
    fun getJobCollect(uuidResume: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_job_collect)
            .addParam("resume_uuid", uuidResume)
            .request()

    /**
     * 求职缩略图
     */
    fun getJobThumb(uuidResume: String?) =
        RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_find_job_thumb)
            .addParam("resume_uuid", uuidResume)
            .request()

    /**
     * 智能工种请求
     */
    fun getSmartProfession(
        fileId: String?,
        text: String?,
        choiceProfession: String?
    ): Observable<String> {
        // fileId is sent under the key type, the free text as detail and the chosen profession as
        // profession, and the path is a literal rather than a string resource.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("/label/smart-profession")
            .addParam("type", fileId)
            .addParam("detail", text)
            .addParam("profession", choiceProfession)
            .request()
    }

    /**
     * 置顶简历
     */
    fun modifySetTopCity(
        jobId: String?,
        provinceIds: String,
        cityIds: String,
        needScore: String,
        addDay: String,
        isNational: Boolean,
        type: String?
    ) = let {
        // let runs on the object itself and only returns the value of the if-expression. Both
        // branches send the same city, province, integral, day and is_country values, so
        // isNational true gives is_country "1". Only the worker branch adds job_id and uses the
        // worker path.
        if (CommonData.typeResume == type) {
            RequestData.build<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_modify_find_job_info_set_top_city)
                .addParam("city_ids", cityIds)
                .addParam("update_integral", needScore)
                .addParam("update_days", addDay)
                .addParam("province_ids", provinceIds)
                .addParam("is_country", if (isNational) "1" else "0")
                .request()
        } else {
            RequestData.build<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.work_api_modify_find_worker_info_set_top_city)
                .addParam("job_id", jobId)
                .addParam("city_ids", cityIds)
                .addParam("update_integral", needScore)
                .addParam("update_days", addDay)
                .addParam("province_ids", provinceIds)
                .addParam("is_country", if (isNational) "1" else "0")
                .request()
        }
    }

    /**
     * 工厂-置顶简历-开启智能置顶
     */
    fun modifyTopStatus(is_top: String): Observable<String> {
        // Passes is_top through unchanged, so the caller decides its exact string form.
        return RequestData.build<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .addParam("is_top", is_top)
            .setPathRes(R.string.work_api_find_job_modify_set_top_status)
            .request()
    }
}
