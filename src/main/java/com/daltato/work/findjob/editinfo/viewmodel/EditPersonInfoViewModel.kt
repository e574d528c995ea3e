/*
 * Holds the job seeker's personal info while it is edited, loads the selectable tags, and
 * validates the edits in a fixed order. Two setters turn display labels into code strings, and the
 * staff-composition setter also drives isTeamLiveData, which decides whether teamSize is checked
 * and compared. validateAndSubmit runs the field checks, then checkTags, then checkInfo, and each
 * stage runs only when the one before it passes. Results and errors reach the screen through the
 * LiveData fields and the inherited post methods.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.AddressEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils2
import com.base.util.ResUtils
import com.daltato.work.R
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.FindJobIntroduceInfo
import com.daltato.work.model.entity.FindJobTagEntity
import com.daltato.work.model.entity.FindJobTagREntity

class EditPersonInfoViewModel : BaseViewModel() {
    var workYears: String? = null
    var hometown: SelectTypeEntity? = null
    /**
     * Stores a code rather than the label: the three proficiency labels map to "1", "2" and "3",
     * and any other text, including null, is stored as "", which validateAndSubmit treats as
     * missing.
     */
    var proficiency: String? = null
        set(value) {
            field = when (value) {
                ResUtils.getString3(R.string.small_worker) -> "1"
                ResUtils.getString3(R.string.middle_worker) -> "2"
                ResUtils.getString3(R.string.large_worker) -> "3"
                else -> ""
            }
        }
    var workType: String? = null
    /**
     * Uses the same label-to-code mapping with four options, so the construction-team label stores
     * "3". An unknown label stores "" and so also clears the team flag.
     */
    var staffComposition: String? = null
        set(value) {
            field = when (value) {
                ResUtils.getString3(R.string.text_person) -> "1"
                ResUtils.getString3(R.string.text_team_and_group) -> "2"
                ResUtils.getString3(R.string.text_construction_team) -> "3"
                ResUtils.getString3(R.string.assault_team) -> "4"
                else -> ""
            }
            // Anything other than a single person counts as a team
            isTeamLiveData.value = !field.isNullOrEmpty() && field != "1"
        }
    var teamSize: String? = null
    var introduceInfo: FindJobIntroduceInfo? = null
    private var modified = false
    /**
     * Error code passed to postErrorInfo with the team-size message.
     */
    val errorTag = "0x123"
    var selectedTags: MutableList<FindJobTagEntity> = arrayListOf()
    val originalTags: MutableList<FindJobTagEntity> = arrayListOf()
    val isTeamLiveData = MutableLiveData<Boolean>()
    val tagsLiveData = MutableLiveData<List<FindJobTagEntity>?>()
    val messageLiveData = MutableLiveData<String?>()
    /**
     * Posted by checkInfo when the info is unchanged and was not passed. It starts as a single
     * space.
     */
    var defaultMessage: String? = " "

    init {
        isTeamLiveData.value = false
    }

    fun loadTags() {
        // The parsed label list goes to tagsLiveData. A response that cannot be parsed is posted
        // raw as the error message.
        subscribeWithError(FindJobApi.getCardTag()) { json ->
            val data: FindJobTagREntity? = JsonParser2.parse(json, FindJobTagREntity::class.java)
            if (data != null) {
                tagsLiveData.value = data.label
            } else {
                postErrorMessage(json)
            }
        }
    }

    fun validateAndSubmit() {
        when {
            workYears.isNullOrEmpty() -> postErrorRes(R.string.wrok_please_input_your_work_years)
            hometown == null -> postErrorRes(R.string.please_input_your_hometown)
            proficiency.isNullOrEmpty() -> postErrorRes(R.string.work_please_choose_your_work_proficiency)
            staffComposition.isNullOrEmpty() -> postErrorRes(R.string.work_please_staff_composition)
            isTeamLiveData.value == true -> {
                // A null or non-numeric teamSize makes !! or toInt throw, and the exception is
                // swallowed, which leaves 0. So "abc" and "1" both fail the check below, while "5"
                // goes on to checkTags.
                var teamNumber = 0
                try {
                    teamNumber = teamSize!!.toInt()
                } catch (e: Exception) {
                    //error ignore
                }
                if (teamSize.isNullOrEmpty() || teamNumber < 2) {
                    postErrorInfo(errorTag, "请输入您的队伍人数不得少于2人")
                } else {
                    checkTags()
                }
            }
            else -> {
                checkTags()
            }
        }
    }

    private fun checkTags(){
        if (selectedTags.isEmpty()) {
            postErrorRes(R.string.pleas_choose_tag)
        } else {
            checkInfo()
        }
    }

    private fun checkInfo() {
        // Reset first so the result of an earlier submit does not carry over. teamSize counts only
        // while the team flag is set.
        modified = false
        if (isTeamLiveData.value == true) {
            if (teamSize != introduceInfo?.number_people) {
                modified = true
            }
        }
        if (workYears != introduceInfo?.experience) {
            modified = true
        }
        val hometownId = AddressEntity.getFindJobAddressId(hometown)
        if (hometownId != introduceInfo?.hometown_id) {
            modified = true
        }
        if (proficiency != introduceInfo?.prof_degree) {
            modified = true
        }
        if (workType != introduceInfo?.type_str) {
            modified = true
        }
        // Tags count as changed when the ListUtils2.toText forms of the selected and original
        // lists differ.
        if (ListUtils2.toText(selectedTags) != ListUtils2.toText(originalTags)) {
            modified = true
        }
        // Unchanged info that was rejected before: show the message instead
        if (!modified && introduceInfo!!.isNotPass()) {
            postErrorMessage(defaultMessage)
        }
    }


}
