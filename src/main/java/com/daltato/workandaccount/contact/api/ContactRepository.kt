/*
 * Wraps the worker endpoints: adding, updating and deleting workers, adding workers to a work note
 * and removing them, and listing workers alone or for a note. Each method is a suspend call to
 * RequestUtils with headers from RequestHeaders and returns the parsed BaseAppEntity, which leaves
 * threading and errors to the caller. Null form and query values are sent as empty strings, while
 * the ids for deletes, updates and note lookups are put into the URL path.
 */
package com.daltato.workandaccount.contact.api

import com.google.gson.reflect.TypeToken
import com.daltato.common.text.isNotEmpty
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.contact.model.entity.NoteContactRespEntity
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.entity.ContactAddRespEntity
import com.daltato.workandaccount.entity.ContactRespEntity
import com.daltato.workandaccount.utils.RequestHeaders

class ContactRepository {

    suspend fun addContact(
        name: String?,
        tel: String?,
        nameColor: String?
    ): BaseAppEntity<ContactAddRespEntity> {
        // Null values become empty strings, so name, tel and name_color are always posted.
        return RequestUtils.doPostForm(
            url = "api/workers/add",
            params = mutableMapOf("name" to name, "tel" to tel, "name_color" to nameColor).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<ContactAddRespEntity>>() {}.type
        )
    }

    suspend fun addNoteWorkers(
        workerIds: String?,
        workNote: String?,
        action: String?
    ): BaseAppEntity<Any> {
        return RequestUtils.doPostForm(
            url = "api/workers/add-note-workers",
            params = mutableMapOf("worker_ids" to workerIds, "work_note" to workNote, "action" to action).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    /**
     * workerId is put straight into the path, so a null id becomes the text "null" in the URL.
     */
    suspend fun deleteWorker(workerId: String?): BaseAppEntity<Any> {
        return RequestUtils.doDelete(
            url = "api/workers/delete/$workerId",
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    /**
     * The path takes the note first and then the worker ids, which is the reverse of the parameter
     * order.
     */
    suspend fun deleteNoteWorkers(workerIds: String?, workNote: String?): BaseAppEntity<Any> {
        return RequestUtils.doDelete(
            url = "api/workers/delete-note-workers/$workNote/$workerIds",
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    /**
     * Both defaults are null, so a bare call sends work_note and action as empty values.
     */
    suspend fun fetchWorkers(workNote: String? = null, action: String? = null): BaseAppEntity<List<ContactRespEntity>> {
        return RequestUtils.doGet(
            url = "api/workers/get",
            params = mapOf("work_note" to workNote, "action" to action).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<List<ContactRespEntity>>>() {}.type
        )
    }

    /**
     * fee defaults to "0", but a caller passing null explicitly gets an empty fee value, not "0".
     */
    suspend fun fetchNoteWorkers(
        noteId: String?,
        businessTime: String?,
        action: String? = null,
        fee: String?="0"
    ): BaseAppEntity<NoteContactRespEntity> {
        return RequestUtils.doGet(
            url = "api/workers/get-note-workers/$noteId",
            params = mapOf("business_time" to businessTime, "action" to action,"fee" to fee).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<NoteContactRespEntity>>() {}.type
        )
    }

    suspend fun updateWorker(
        workerId: String?,
        name: String?,
        tel: String?,
        noCheckTel: String? = null
    ): BaseAppEntity<Any> {
        // no_check_tel is added only when the imported isNotEmpty extension reports it non-empty.
        // Otherwise the key is left out entirely, while the other methods here send empty values.
        val params = if (noCheckTel.isNotEmpty()) {
            mutableMapOf("name" to name, "tel" to tel, "no_check_tel" to noCheckTel)
        } else {
            mutableMapOf("name" to name, "tel" to tel)
        }
        // Sent as a form PUT to a path that holds workerId.
        return RequestUtils.doPutForm(
            url = "api/workers/update/$workerId",
            params = params.mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }
}
