/*
 * Wraps WorkNoteApi requests in coroutines started by launch and publishes their results through
 * LiveData fields for observers. Each public method sends one request and, inside handleEntity,
 * writes the response data into its own LiveData: the created note, the note list, the emptiness
 * flag or the has-note flag. noteListLiveData is shared by loadCalendarNotes and loadIncomeNotes,
 * so whichever response arrives last sets the list.
 */
package com.daltato.workandaccount.business.watermark.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.api.worknote.WorkNoteApi
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteCreateRespEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.component.BaseAppViewModel

class SelectGoProjectViewModel : BaseAppViewModel() {

    private val repository = WorkNoteApi()

    val noteListLiveData = MutableLiveData<List<RecordNoteEntity>>()

    val createRespLiveData = MutableLiveData<RecordNoteCreateRespEntity>()

    // true when the income request returned notes, false otherwise
    private val _emptyLiveData = MutableLiveData<Boolean>()

    val emptyLiveData: LiveData<Boolean>
        get() = _emptyLiveData

    fun createRecordNote(name: String?, remark: String?) {
        // A null or empty name only shows a prompt through showIfNotEmpty and sends no request.
        if (name.isNullOrEmpty()) {
            showIfNotEmpty("请输入项目名称")
            return
        }
        launch {
            val resp = repository.createWorkNote(
                name,
                remark
            )
            handleEntity(resp) {
                it?.data?.let { createResp ->
                    createRespLiveData.value = createResp
                }
            }
        }
    }

    fun loadCalendarNotes() {
        launch {
            val resp = repository.getNewIndexWorkNotes()
            handleEntity(resp) {
                // The list is replaced even when data is null, while loadIncomeNotes leaves it
                // unchanged in that case.
                noteListLiveData.value = it?.data
            }
        }
    }

    fun loadIncomeNotes() {
        launch {
            val resp = repository.getBkWorkNotes()
            handleEntity(resp) {
                if (it?.data == null) {
                    _emptyLiveData.value = false
                } else {
                    // The flag is set true for any non-null list, then set false below if
                    // filtering leaves nothing; for example, two notes that both have status "1"
                    // end with the flag false and the list untouched.
                    _emptyLiveData.value = true
                    val newData = mutableListOf<RecordNoteEntity>()
                    // skip notes whose status is "1"
                    for (item in it.data!!) {
                        if (item.status != "1") {
                            newData.add(item)
                        }
                    }
                    if (newData.size > 0) {
                        noteListLiveData.value = newData
                    } else {
                        _emptyLiveData.value = false
                    }
                }
            }
        }
    }

    val hasNoteLiveData = MutableLiveData<Boolean>()
    fun checkHasNote() {
        launch {
            val resp = repository.hasWorkNote()
            handleEntity(resp) {
                // Only a has_note of exactly 1 gives true, and a null data leaves hasNoteLiveData
                // unchanged.
                it?.data?.let { entity ->
                    hasNoteLiveData.value = entity.has_note == 1
                }
            }
        }
    }
}
