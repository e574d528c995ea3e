/*
 * Holds a project-experience entry while it is added or edited, and submits or deletes it through
 * FindJobApi. submit checks the fields in order, then compares them with projectInfo,
 * originalMembers and locationName to find out whether anything changed. An unchanged entry that
 * was not passed shows its fail_case. Otherwise the entry is sent with projectCode and recordId,
 * and a successful reply clears selectedMembers and is published on resultLiveData. deleteRecord
 * removes the entry named by recordId and reports the server's message on messageLiveData.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.DataErrCodeEntity
import com.base.model.entity.SelectTypeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.ProjectExperienceInfo

class EditProjectExperienceViewModel : BaseViewModel() {
    var projectName: String? = ""
    var projectDetail: String? = ""
    var startTime: String? = null
    var completionTime: String? = null
    /**
     * Members sent with the submission. They are compared with originalMembers through their
     * List.toString form.
     */
    var teamMembers: MutableList<String> = arrayListOf()
    /**
     * Cleared after a successful submit. submit never reads it otherwise.
     */
    val selectedMembers: MutableList<String> = arrayListOf()
    var projectCode: String? = null
    var recordId: String? = null
    val resultLiveData = MutableLiveData<DataErrCodeEntity<ProjectExperienceInfo>?>()
    val messageLiveData = MutableLiveData<String?>()
    var projectInfo: ProjectExperienceInfo? = null
    private var modified = false
    /**
     * Must hold the toString of the original member list, such as "[a, b]". The default "" never
     * matches, because even an empty list prints "[]".
     */
    var originalMembers = ""
    var location: SelectTypeEntity? = null
    /**
     * Compared with the chosen location's fullName to detect a changed location.
     */
    var locationName: String? = null
    fun hasStartTime():Boolean{
        return !startTime.isNullOrEmpty()
    }

    /**
     * Checks stop at the first failure. projectName starts empty, as its field does.
     */
    fun submit() {
        val name = projectName!!
        // For example, a two-character name fails on length, and a longer name with no Chinese
        // characters fails the second test. Both post the same fixed message.
        if (name.length < 3 || !TextHelper.containsChinese(name)) {
            postErrorMessage("请填写真实项目名称，3-12字，必须含有汉字。")
            return
        }
        if (startTime.isNullOrEmpty()) {
            postErrorRes(R.string.pleas_choose_start_project_time)
            return
        }
        if (completionTime.isNullOrEmpty()) {
            postErrorRes(R.string.pleas_choose_finish_project_time)
            return
        }
        if (location == null) {
            postErrorRes(R.string.work_please_choose_project_location)
            return
        }
        val detail = projectDetail
        // A detail shorter than 15 characters, such as one of 14, is rejected. Change detection
        // runs only once this check passes.
        if (detail.isNullOrEmpty() || detail.length < 15) {
            postErrorRes(R.string.project_experience_details_must_more_15)
        } else {
            modified = false
            if (name != projectInfo?.project_name) {
                modified = true
            }
            if (detail != projectInfo?.detail) {
                modified = true
            }
            if (startTime != projectInfo?.start_time) {
                modified = true
            }
            if (completionTime != projectInfo?.completion_time) {
                modified = true
            }
            if (teamMembers.toString() != originalMembers) {
                modified = true
            }
            if (location?.fullName != locationName) {
                modified = true
            }
            // Unchanged experience that was rejected before: show the reason instead of resubmitting
            if (!modified && projectInfo!!.isNotPass) {
                postErrorMessage(projectInfo?.fail_case)
            } else {
                subscribeWithDialogError(
                    FindJobApi.addProjectExperience(
                        projectCode, recordId, name, detail, startTime, completionTime, location, teamMembers
                    )
                ) { json ->
                    val data: DataErrCodeEntity<ProjectExperienceInfo>? = JsonParser2.parse(
                        json, object : TypeToken<DataErrCodeEntity<ProjectExperienceInfo>>() {}.type
                    )
                    if (data != null) {
                        // isOk2 separates a parsed reply that succeeded from one that carries a
                        // server error code. Those errors are posted with their errcode.
                        if (data.isOk2) {
                            selectedMembers.clear()
                            resultLiveData.value = data
                        } else {
                            postErrorInfo(data.errcode, data.errMessage)
                        }
                    } else {
                        postErrorMessage(json)
                    }
                }
            }
        }
    }

    fun deleteRecord() {
        subscribeWithDialogError(FindJobApi.deleteProjectExperience(recordId)) { json ->
            val data: BaseErrCodeEntity? = JsonParser2.parse(json, BaseErrCodeEntity::class.java)
            if (data != null) {
                if (data.isOk2) {
                    // On success the server's message is what signals to the observer that the
                    // deletion is complete.
                    messageLiveData.value = data.errMessage
                } else {
                    postErrorInfo(data.errcode, data.errMessage)
                }
            } else {
                postErrorMessage(json)
            }
        }
    }




}
