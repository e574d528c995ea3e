/*
 * A view model that runs launch-time requests inside launchRequest and publishes each result on
 * its own LiveData: the invite choice, a newly created note, the note list and member info. Each
 * result is set from the callback passed to handleEntity. projectName and note keep the last
 * values submitted to createRecordNote.
 */
package com.daltato.workandaccount.business.launch.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.user.model.entity.UserInfoEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteCreateRespEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.member.api.MemberApi
import com.daltato.workandaccount.api.worknote.WorkNoteApi
import kotlinx.coroutines.delay

class LaunchViewModel : BaseAppViewModel() {
    private val recordRepository = WorkNoteApi()
    private val userRepository = MemberApi()

    val userInfoLiveData = MutableLiveData<UserInfoEntity>()
    val recordNotesLiveData = MutableLiveData<List<RecordNoteEntity>?>()
    val createRecordNoteLiveData = MutableLiveData<RecordNoteCreateRespEntity?>()

    val commitResultLiveData = MutableLiveData<Any?>()
    val commitSuccessLiveData = MutableLiveData<Boolean?>()

    private var projectName = ""
    private var note: String? = null

    fun commitInvitationChoice(type: String) {
        launchRequest {
            userRepository.updateInvite(type).handleEntity {
                commitSuccessLiveData.value = true
            }
        }
    }

    fun createRecordNote(projectName: String?, note: String?) {
        // A null or empty project name shows a tip and sends no request, so only a non-empty name
        // is stored and submitted.
        if (projectName.isNullOrEmpty()) {
            postNormalTips("请输入项目名称")
            return
        }
        this.projectName = projectName
        this.note = note
        launchRequest {
            recordRepository.createWorkNote(projectName, note).handleEntity {
                // If the response or its data is null, createRecordNoteLiveData keeps its old
                // value instead of being set to null.
                it?.data?.let { createRecordNoteLiveData.value = it }
            }
        }
    }

    fun getRecordNoteList() {
        launchRequest {
            recordRepository.getWorkNotes().handleEntity {
                // Unlike the other handlers, a null data is posted as it is, so observers must
                // handle a null list.
                recordNotesLiveData.value = it?.data
            }
        }
    }

    fun getUserInfo() {
        launchRequest {
            // Wait before and after loading the member info
            delay(500)
            // Because of the two delays, userInfoLiveData cannot change until at least about one
            // second plus the request time has passed.
            userRepository.getMemberInfo().also {
                delay(500)
            }.handleEntity {
                it?.data?.let { userInfoLiveData.value = it }
            }
        }
    }
}
