/*
 * Holds the state of the find-job base info form, then validates and submits it. The UI writes the
 * fields directly or through the label setters. submit() runs ordered checks, posts the first
 * failure and stops, then compares the fields with jobDetails to set dataChanged. The first submit
 * that passes only requests profession matching; later ones send to one of three endpoints picked
 * by the mode flags and publish to baseInfoResult or setTopResult. changedLiveData, fed by the tel
 * setter, decides whether an auth code is required.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.address.NationHelper
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.SelectAreaEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2
import com.base.util.ResUtils
import com.google.gson.reflect.TypeToken
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.FindJobBaseInfoEntity
import com.daltato.work.model.entity.FindJobDetailsInfo
import com.daltato.work.model.entity.FindJobSetTopInfo
import com.daltato.work.model.entity.ProfessionMatchEntity
import io.reactivex.functions.Consumer

class EditBaseInfoViewModel : BaseViewModel() {
    /** 手机号是否发生变化 */
    val changedLiveData = MutableLiveData<Boolean>()

    /** 是否需要填写队伍人数 */
    val showTeamCountLiveData = MutableLiveData<Boolean>()

    /** 置顶结果 */
    val setTopResult = MutableLiveData<ApiResponse<FindJobSetTopInfo>>()

    /** 基础信息提交结果 */
    val baseInfoResult = MutableLiveData<ApiResponse<FindJobBaseInfoEntity>>()

    val messageLiveData = MutableLiveData<String>()

    /** 工种匹配结果 */
    val professionMatchResult = MutableLiveData<ProfessionMatchEntity>()

    // --- 字段 ---

    var contactName: String = ""
    var gender: String = ""
    var provinceId: String? = null
    var birthday: String? = null
    var nation: SelectTypeEntity? = null
    var currentArea: SelectAreaEntity? = null
    var teamSize: String? = null
    var introduce: String? = null
    var experience: String? = null
    var authCode: String = ""
    var jobDetails: FindJobDetailsInfo? = null
    var personType: String? = null

    /**
     * Setting tel recomputes changedLiveData against originalTel, so originalTel should be set
     * first; assigning originalTel later does not recompute the flag.
     */
    var tel: String? = null
        set(value) {
            field = value
            // Null or empty values leave changedLiveData at its previous value.
            if (!value.isNullOrEmpty()) {
                changedLiveData.value = originalTel != value
            }
        }

    var originalTel: String? = null
    var occupationIds: List<String> = ArrayList()

    // --- 标志位 ---

    var dataChanged: Boolean = false   // 表单数据是否已修改
    var isExistingUser: Boolean = false
    var isSimpleMode: Boolean = false
    var isSetTopMode: Boolean = false
    var isRegistering: Boolean = false
    var hasSubmitted: Boolean = false
    /**
     * Cleared by the first submit that passes validation; that submit only runs profession
     * matching.
     */
    private var isFirstLoad = true

    // --- 选项 ---

    val typeOptions: ArrayList<SelectTypeEntity> = NationHelper.loadNations()

    // --- Response types ---

    private class BaseInfoResponseType : TypeToken<ApiResponse<FindJobBaseInfoEntity>>()
    /**
     * These subclasses capture the full generic response type for JsonParser2, since ApiResponse's
     * type argument is erased at runtime.
     */
    private class SetTopResponseType : TypeToken<ApiResponse<FindJobSetTopInfo>>()
    private class RefreshResponseType : TypeToken<ApiResponse<FindJobSetTopInfo>>()
    private class ProfessionMatchResponseType : TypeToken<ApiResponse<ProfessionMatchEntity>>()

    // --- Business logic ---

    fun loadOptions() {
        val obs = FindJobApi.getEditedResumes()
        // The success consumer is empty, so a successful response has no effect in this method.
        subscribeWithDialogError(obs, Consumer<String> { })
    }

    /** 根据性别标签设置 gender 值 */
    fun setGenderFromLabel(label: String) {
        // Matches against localized string resources; an unknown label yields "", which later
        // fails the gender check unless contact validation is skipped.
        gender = when (label) {
            ResUtils.getString3(R.string.man) -> "1"
            ResUtils.getString3(R.string.woman) -> "2"
            else -> ""
        }
    }

    /** 根据人员构成标签设置 personType */
    fun setPersonTypeFromLabel(label: String?) {
        personType = when (label) {
            ResUtils.getString3(R.string.text_person) -> "1"
            ResUtils.getString3(R.string.text_team_and_group) -> "2"
            ResUtils.getString3(R.string.text_construction_team) -> "3"
            ResUtils.getString3(R.string.assault_team) -> "4"
            else -> ""
        }
        // Team count is shown only for a known non-individual type; a null or unknown label gives
        // "" and hides it.
        showTeamCountLiveData.value = !personType.isNullOrEmpty() && personType != "1"
    }

    /** 提交表单（含校验与工种匹配） */
    fun submit() {
        // Example: an existing user who is not registering skips the name, gender, nation and
        // birthday checks; simple mode skips them as well.
        val skipContactValidation = (isSimpleMode || (isExistingUser && !isRegistering))

        if (!skipContactValidation) {
            // The name must be at least 2 characters and all Chinese; the isEmpty test is already
            // covered by the length test.
            if (contactName.isEmpty() || contactName.length < 2 || !TextHelper.isAllChinese(contactName)) {
                postErrorRes(R.string.work_find_worker_input_contact)
                return
            }
        }

        if (!skipContactValidation && gender.isEmpty()) {
            postErrorRes(R.string.work_please_choose_your_sex)
            return
        }

        // A nation whose id is "0" fails the same way as no nation.
        if (!skipContactValidation && (nation == null || nation?.id == "0")) {
            postErrorRes(R.string.please_input_your_nation)
            return
        }

        if (!skipContactValidation && birthday.isNullOrEmpty()) {
            postErrorRes(R.string.please_input_your_brithday)
            return
        }

        // Checks run in a fixed order and each returns early, so the user sees only one error per
        // submit.
        if ((isRegistering || isSimpleMode) && occupationIds.isEmpty()) {
            postErrorRes(R.string.work_please_choose_your_work_type)
            return
        }

        if (!isSimpleMode && !TextHelper.isNonEmpty(experience)) {
            postErrorMessage("请输入工龄")
            return
        }

        if ((isRegistering || isSimpleMode) && provinceId.isNullOrEmpty()) {
            postErrorMessage("请选择期望地址")
            return
        }

        if (!isSimpleMode && (currentArea == null
                || (currentArea?.adCode.isNullOrEmpty() && currentArea?.areaIds.isNullOrEmpty()))) {
            postErrorMessage("请选择当前所在地址")
            return
        }

        if (!isSimpleMode && personType.isNullOrEmpty()) {
            postErrorMessage("请选择人员构成")
            return
        }

        // showTeamCountLiveData mirrors the last setPersonTypeFromLabel call, so team size is
        // required only for non-individual types.
        if (!isSimpleMode && showTeamCountLiveData.value == true) {
            // Example: teamSize "1" gives the minimum-of-2 message; an empty value gives the
            // enter-team-size message.
            if (teamSize.isNullOrEmpty() || (teamSize?.toInt() ?: 0) < 2) {
                postErrorMessage(
                    if (teamSize.isNullOrEmpty()) "请输入队伍人数" else "队伍人数最少2人"
                )
                return
            }
        }

        if ((isRegistering || isSimpleMode) && !TextHelper.isValidMobile(tel)) {
            postErrorRes(R.string.work_pleas_right_input_phone_number)
            return
        }

        // The `!!` holds because init sets changedLiveData to false; an auth code is needed only
        // when the phone differs from originalTel.
        if ((isRegistering || isSimpleMode)
            && changedLiveData.value!!
            && !TextHelper.isFourChars(authCode)) {
            postErrorRes(R.string.input_right_auth_code)
            return
        }

        // A null introduce is skipped; any other value needs at least 5 characters and some
        // Chinese.
        if (introduce != null && (introduce!!.length < 5 || !TextHelper.containsChinese(introduce!!))) {
            postErrorMessage("请填写5-500字的自我介绍，内容必须含有汉字。")
            return
        }

        // 判断数据是否发生变化
        val data = jobDetails
        // With no jobDetails every comparison is against null, so any non-null field marks the
        // form as changed.
        if (contactName != data?.username) dataChanged = true
        if (tel != data?.tel) dataChanged = true
        if (introduce != data?.introduce) dataChanged = true
        if (birthday != data?.birthday) dataChanged = true
        if (gender != data?.gender) dataChanged = true
        // Compared as lists: ids ["3","7"] equal "3,7".split(",") but not "7,3", so a change in
        // order counts as a change.
        if (occupationIds != data?.occupations_id?.split(",")) dataChanged = true
        if (nation?.id != data?.nation_id) dataChanged = true
        if (currentArea?.addressSort != data?.current_address) dataChanged = true
        if (provinceId != data?.provinces_id) dataChanged = true
        if (personType != data?.type) dataChanged = true
        if (experience != data?.experience) dataChanged = true
        // Team size only counts when the team count field is shown.
        if (showTeamCountLiveData.value == true && teamSize != data?.number_people) {
            dataChanged = true
        }
        // Resubmitting an unchanged record that failed review shows its review note instead of
        // sending.
        if (!dataChanged && data?.isNotPass() == true) {
            postErrorMessage(data?.note)
            return
        }

        // isFirstLoad is cleared before the request, so the next submit sends the form even if
        // matching failed.
        if (isFirstLoad) {
            // 首次提交，先查询工种匹配
            isFirstLoad = false

            // Example: ids ["3","7"] build "3,7,", which trimEnd turns into "3,7".
            val sb = StringBuilder()
            occupationIds.forEach { id -> sb.append(id).append(",") }
            val apiObs = FindJobApi.getSmartProfession(
                "2", introduce, sb.toString().trimEnd(',')
            )
            // A successful match is published to professionMatchResult; an error response posts
            // its code and message; unparsable JSON is posted as the error text.
            subscribeWithDialogError(apiObs, Consumer<String> { json ->
                val resp = JsonParser2.parse<ApiResponse<ProfessionMatchEntity>>(json, ProfessionMatchResponseType().type)
                if (resp != null) {
                    if (resp.isOk()) professionMatchResult.value = resp.data
                    else postErrorInfo(resp.errcode, resp.errmsg)
                } else {
                    postErrorMessage(json)
                }
            })
            return
        }

        when {
            // Branch priority is registering, then set-top, then simple; if no flag is set,
            // nothing is sent.
            isRegistering -> {
                val apiObs = FindJobApi.addFindJobInfo(
                    contactName, gender, birthday, nation, currentArea,
                    occupationIds, tel, authCode, introduce, experience,
                    personType, teamSize, provinceId
                )
                subscribeWithDialogError(apiObs, Consumer<String> { json ->
                    val resp = JsonParser2.parse<ApiResponse<FindJobBaseInfoEntity>>(json, BaseInfoResponseType().type)
                    if (resp != null) {
                        // Registering and set-top responses are checked with isOk2; the simple
                        // branch uses isOk.
                        if (resp.isOk2()) {
                            hasSubmitted = true
                            baseInfoResult.value = resp
                        } else postErrorInfo(resp.errcode, resp.errmsg)
                    } else {
                        postErrorMessage(json)
                    }
                })
            }
            isSetTopMode -> {
                val apiObs = FindJobApi.addSelfIntroduce(
                    contactName, gender, birthday, nation, currentArea,
                    introduce, experience, provinceId, personType, teamSize
                )
                subscribeWithDialogError(apiObs, Consumer<String> { json ->
                    val resp = JsonParser2.parse<ApiResponse<FindJobSetTopInfo>>(json, SetTopResponseType().type)
                    if (resp != null) {
                        if (resp.isOk2()) {
                            hasSubmitted = true
                            setTopResult.value = resp
                        } else postErrorInfo(resp.errcode, resp.errmsg)
                    } else {
                        postErrorMessage(json)
                    }
                })
            }
            isSimpleMode -> {
                val apiObs = FindJobApi.editFastResume(
                    provinceId, tel, authCode, ListUtils2.listToString(occupationIds), introduce
                )
                // Set-top and simple submits both publish to setTopResult, so its observer cannot
                // tell which endpoint answered.
                subscribeWithDialogError(apiObs, Consumer<String?> { json ->
                    val resp = JsonParser2.parse<ApiResponse<FindJobSetTopInfo>>(json, RefreshResponseType().type)
                    if (resp != null) {
                        if (resp.isOk()) {
                            hasSubmitted = true
                            setTopResult.value = resp
                        } else postErrorInfo(resp.errcode, resp.errmsg)
                    } else {
                        postErrorMessage(json)
                    }
                })
            }
        }
    }

    /**
     * Runs after the property initializers, giving changedLiveData a non-null value before submit
     * dereferences it.
     */
    init {
        changedLiveData.value = false
    }
}
