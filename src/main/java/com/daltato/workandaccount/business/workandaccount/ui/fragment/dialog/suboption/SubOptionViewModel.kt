/*
 * Sends sub-option add, delete, list and rename requests through launchRequest and handleEntity,
 * and posts each reply's message or list to LiveData. optionName and subOptionId are mutable state
 * the caller sets before calling addSubOption, modifySubOption or deleteSubOption. addSubOption
 * overwrites subOptionId with the id from its reply, so a later modify or delete targets the new
 * entry.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionApi
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.component.BaseAppViewModel

class SubOptionViewModel : BaseAppViewModel() {
    private val repository = SubOptionApi()

    var optionName: String? = null
    var subOptionId: String? = null

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Only delete replies reach this; add and modify replies go to messageLiveData, so an observer
     * can react to a delete alone.
     */
    val deleteMessageLiveData = MutableLiveData<String>()

    val subOptionsLiveData = MutableLiveData<List<SubOptionInfo>>()


    fun addSubOption() {
        launchRequest {
            val entity = repository.addSubOption(optionName)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                // Reads the "id" key from the reply's data map. A null reply or map sets
                // subOptionId to null and drops any earlier id.
                subOptionId = it?.data?.get("id")
                messageLiveData.value = it?.msg
            }
        }
    }

    fun deleteSubOption() {
        launchRequest {
            val entity = repository.deleteSubOption(subOptionId)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                deleteMessageLiveData.value = it?.msg
            }
        }
    }

    fun loadSubOptions(optionId: String) {
        launchRequest {
            val entity = repository.getSubOptions(optionId)
            handleEntity(entity) {
                // A null reply or data posts null, so observers must handle an empty value.
                subOptionsLiveData.value = it?.data
            }
        }
    }

    fun modifySubOption() {
        launchRequest {
            // Sends the current subOptionId and optionName as they stand; either is null if it was
            // never set.
            val entity = repository.updateSubOption(subOptionId, optionName)
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                messageLiveData.value = it?.msg
            }
        }
    }
}
