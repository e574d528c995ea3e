/*
 * Loads, adds, edits and removes contacts (workers) through ContactRepository, either from the
 * whole contact list or from a single note, and publishes the results through LiveData fields that
 * the UI observes. Each network call runs inside the base class's launch, and its response goes to
 * the callback given to handleResult. The mutable fields at the bottom (noteId, noteName,
 * filterByNote, searchKeyword) must be set before a fetch, because the methods read them when they
 * run. Calls that change data post EventBus refresh events carrying noteId, so other screens can
 * reload.
 */
package com.daltato.workandaccount.business.contact.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.contact.api.ContactRepository
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RefreshGroupContactEvent
import com.daltato.workandaccount.entity.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

class ContactViewModel : BaseAppViewModel() {

    private val repository = ContactRepository()
    val contactListLiveData = MutableLiveData<List<ContactEntity>>()
    val addedContactLiveData = MutableLiveData<ContactEntity>()
    val workerAddedLiveData = MutableLiveData<Boolean>()

    fun getContactList() {
        launch({
            // The note id is sent only when filterByNote is on, and an empty keyword is sent as
            // null, so the repository gets either a real value or nothing.
            val noteIdStr = if (filterByNote) noteId else null
            val query = if (searchKeyword.isNullOrEmpty()) null else searchKeyword
            val result = repository.fetchWorkers(noteIdStr, query)
            handleResult(result) { res ->
                val grouped = mutableListOf<ContactEntity>()
                // Flattens the grouped response into one list and skips groups whose data is null
                // or empty; for example, groups holding 2, 0 and 1 contacts give a list of 3.
                res?.data?.forEach { group ->
                    group.data?.takeIf { it.isNotEmpty() }?.let { grouped.addAll(it) }
                }
                contactListLiveData.value = grouped
            }
        })
    }

    fun getContactListFromNote(unfinished: String? = "0") {
        launch({
            // A null noteId is sent as an empty string rather than null, unlike the keyword.
            val id = noteId ?: ""
            val name = noteName
            val q = if (searchKeyword.isNullOrEmpty()) null else searchKeyword
            val result = repository.fetchNoteWorkers(id, name, q, unfinished)
            handleResult(result) { res ->
                val list = mutableListOf<ContactEntity>()
                // Marks a note worker as already noted when its primaryId equals the string form
                // of any business_worker_id; for example, primaryId "7" with ids [7, 9] is marked.
                // Every worker is added to the list either way.
                res?.data?.note_worker?.forEach { worker ->
                    res.data?.business_worker_id?.forEach { bizId ->
                        if (worker.primaryId == bizId.toString()) {
                            worker.isAlreadyNoted = true
                        }
                    }
                    list.add(worker)
                }
                contactListLiveData.value = list
            }
        })
    }

    fun updateWorkerInfoInContact(id: String, name: String, phone: String) {
        if (name.isEmpty()) {
            showIfNotEmpty("请输入姓名")
            return
        }
        launch({
            val result = repository.updateWorker(id, name, phone)
            handleResult(result) {
                showIfNotEmpty(it?.msg)
                updateMessageLiveData.value = it?.msg
                EventBus.getDefault().post(RefreshHomeEvent(noteId))
                EventBus.getDefault().post(RefreshGroupContactEvent())
            }
        })
    }

    fun addWorkerToContact(name: String, phone: String) {
        if (name.isEmpty()) {
            showIfNotEmpty("请输入姓名")
            return
        }
        launch({
            // Pick a random avatar color for the new contact
            val color = avatarColors.random()
            val result = repository.addContact(name, phone, color)
            handleResult(result) { res ->
                res?.let {
                    showIfNotEmpty(it.msg)
                    // Builds the entity from the name and phone the user typed, plus the worker_id
                    // from the response, instead of reading the contact back from the server.
                    addedContactLiveData.value = ContactEntity(it.data?.worker_id, name, phone, color)
                }
            }
        })
    }

    fun addWorkerToNote(workerIds: String, workNote: String, action: String = "note_workers") {
        launch({
            val result = repository.addNoteWorkers(workerIds, workNote, action)
            handleResult(result) {
                EventBus.getDefault().post(RefreshHomeEvent(noteId))
                EventBus.getDefault().post(RefreshGroupContactEvent())
                workerAddedLiveData.value = true
            }
        })
    }

    /**
     * Passes unfinished through as given, so a null here replaces the "0" default of
     * getContactListFromNote.
     */
    fun loadContactsFromNote(unfinished: String?) = getContactListFromNote(unfinished)

    fun deleteFromContactList(id: String) = delFromContactList(id)

    fun delFromContactList(id: String) {
        launch({
            val result = repository.deleteWorker(id)
            handleResult(result) {
                showIfNotEmpty(it?.msg)
                deleteMessageLiveData.value = it?.msg
                // Unlike the other changes, this posts only the home refresh and no group-contact
                // refresh.
                EventBus.getDefault().post(RefreshHomeEvent(noteId))
            }
        })
    }

    fun deleteWorkerFromNote(ids: String) {
        launch({
            val result = repository.deleteNoteWorkers(noteId, ids)
            handleResult(result) {
                showIfNotEmpty(it?.msg)
                deleteMessageLiveData.value = it?.msg
                EventBus.getDefault().post(RefreshHomeEvent(noteId))
                EventBus.getDefault().post(RefreshGroupContactEvent())
            }
        })
    }

    val deleteMessageLiveData = MutableLiveData<String?>()
    val updateMessageLiveData = MutableLiveData<String?>()
    private val avatarColors = arrayOf("#58C7FF", "#74E8D5", "#A4BFFF", "#79BAFF", "#4ECBF4")

    /**
     * Used as the filter for fetches and as the payload of every RefreshHomeEvent posted here.
     */
    var noteId: String? = null
    var noteName: String? = null
    var filterByNote: Boolean = false
    val isFilterByNote: Boolean get() = filterByNote
    var queryText: String? = ""
    var selectedGroupId: String? = ""
    var searchKeyword: String? = null
    var pageIndex = 0

}
