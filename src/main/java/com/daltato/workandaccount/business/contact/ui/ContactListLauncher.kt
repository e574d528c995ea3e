/*
 * Builds an Intent for one of three contact-picking screens (ContactListActivity,
 * NotebookContactActivity or WageContactListActivity), fills it with option extras and starts it
 * for a result from an Activity or a Fragment. Every public method ends in one of two private
 * helpers. Each helper first hands the optional contact list to DataTransUtils.put and only then
 * calls startActivityForResult, so the list travels outside the Intent while the options travel as
 * extras. The result comes back to the caller's onActivityResult under the requestCode it passed.
 */
package com.daltato.workandaccount.business.contact.ui

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.daltato.utils.DataTransUtils
import com.daltato.workandaccount.business.contact.wage.WageContactListActivity
import com.daltato.workandaccount.entity.ContactEntity

object ContactListLauncher {

    /**
     * DataTransUtils.put is called even when list is null, so every launch follows the same
     * put-then-start order. The put comes first, so it is done before the target screen is
     * created.
     */
    private fun startForActivityResult(activity: Activity, intent: Intent, requestCode: Int, list: List<ContactEntity>?) {
        DataTransUtils.put(list)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Same order as the Activity helper, but starting from the fragment, so the result is
     * delivered to that fragment's onActivityResult.
     */
    private fun startForFragmentResult(fragment: Fragment, intent: Intent, requestCode: Int, list: List<ContactEntity>?) {
        DataTransUtils.put(list)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Opens ContactListActivity in choose_type 2 with add-contact hidden. With the defaults, at
     * least 1 contact is required and there is no upper bound (Int.MAX_VALUE); passing maxChoose =
     * 3 caps the choice at three. noteId, filterTime and action may be null and are stored as null
     * String extras.
     */
    fun startContactList(
        source: Activity, noteId: String?, filterTime: String?, requestCode: Int,
        isShowOptButton: Boolean = true, action: String? = null, title: String = "",
        minChoose: Int = 1, maxChoose: Int = Int.MAX_VALUE, list: List<ContactEntity>? = null
    ) {
        val intent = Intent(source, ContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 2)
        intent.putExtra("note_id", noteId)
        intent.putExtra("filter_time", filterTime)
        intent.putExtra("is_show_add_contact", false)
        intent.putExtra("is_show_opt_button", isShowOptButton)
        intent.putExtra("params_action", action)
        intent.putExtra("max_choose_num", maxChoose)
        intent.putExtra("min_choose_num", minChoose)
        startForActivityResult(source, intent, requestCode, list)
    }

    fun startContactListFromFragment(
        source: Fragment, noteId: String?, filterTime: String?, requestCode: Int,
        isShowOptButton: Boolean = true, action: String? = null, title: String = "",
        minChoose: Int = 1, maxChoose: Int = Int.MAX_VALUE, list: List<ContactEntity>? = null
    ) {
        // source.context is nullable, and the Intent needs a real context, so call this only while
        // the fragment is attached.
        val intent = Intent(source.context, ContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 2)
        intent.putExtra("note_id", noteId)
        intent.putExtra("filter_time", filterTime)
        intent.putExtra("is_show_add_contact", false)
        intent.putExtra("is_show_opt_button", isShowOptButton)
        intent.putExtra("params_action", action)
        intent.putExtra("max_choose_num", maxChoose)
        intent.putExtra("min_choose_num", minChoose)
        startForFragmentResult(source, intent, requestCode, list)
    }

    /**
     * Note-filtered variant: add-contact is shown and is_filter_exist_in_note is set. No
     * filter_time, opt-button or action extras are written, and null is always handed to
     * DataTransUtils, so no preset list goes with it.
     */
    fun startFilteredContactList(
        source: Activity, noteId: String?, requestCode: Int,
        title: String = "", minChoose: Int = 1, maxChoose: Int = Int.MAX_VALUE
    ) {
        val intent = Intent(source, ContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 2)
        intent.putExtra("note_id", noteId)
        intent.putExtra("is_show_add_contact", true)
        intent.putExtra("is_filter_exist_in_note", true)
        intent.putExtra("max_choose_num", maxChoose)
        intent.putExtra("min_choose_num", minChoose)
        startForActivityResult(source, intent, requestCode, null)
    }

    fun startFilteredContactListFromFragment(
        source: Fragment, noteId: String?, requestCode: Int,
        title: String = "", minChoose: Int = 1, maxChoose: Int = Int.MAX_VALUE
    ) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        val intent = Intent(source.requireContext(), ContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 2)
        intent.putExtra("note_id", noteId)
        intent.putExtra("is_show_add_contact", true)
        intent.putExtra("is_filter_exist_in_note", true)
        intent.putExtra("max_choose_num", maxChoose)
        intent.putExtra("min_choose_num", minChoose)
        startForFragmentResult(source, intent, requestCode, null)
    }

    /**
     * This is the only launcher for NotebookContactActivity. It adds is_filter_record_or_not,
     * isBackAsConfirm and busType on top of the options that startContactList writes.
     */
    fun startNotebookContactList(
        source: Fragment, noteId: String?, filterTime: String?, requestCode: Int,
        isShowOptButton: Boolean = true, action: String? = null, title: String = "",
        minChoose: Int = 1, maxChoose: Int = Int.MAX_VALUE,
        isFilterRecordOrNot: Boolean = true, isBackAsConfirm: Boolean = false,
        list: List<ContactEntity>? = null, busType: Int? = 0
    ) {
        val intent = Intent(source.context, NotebookContactActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 2)
        intent.putExtra("note_id", noteId)
        intent.putExtra("filter_time", filterTime)
        intent.putExtra("is_show_add_contact", false)
        intent.putExtra("is_show_opt_button", isShowOptButton)
        intent.putExtra("is_filter_record_or_not", isFilterRecordOrNot)
        intent.putExtra("params_action", action)
        intent.putExtra("max_choose_num", maxChoose)
        intent.putExtra("min_choose_num", minChoose)
        intent.putExtra("isBackAsConfirm", isBackAsConfirm)
        // busType is Int?, so Kotlin resolves this call to the Serializable overload of putExtra
        // rather than the int one. A null busType is stored as a null Serializable.
        intent.putExtra("busType", busType)
        startForFragmentResult(source, intent, requestCode, list)
    }

    /**
     * Single-choice mode: choose_type 1, with min and max both fixed at 1, add-contact shown and
     * no note_id extra.
     */
    fun startSingleContactChoice(source: Fragment, requestCode: Int, title: String, list: List<ContactEntity>?) {
        val intent = Intent(source.context, ContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 1)
        intent.putExtra("is_show_add_contact", true)
        intent.putExtra("max_choose_num", 1)
        intent.putExtra("min_choose_num", 1)
        startForFragmentResult(source, intent, requestCode, list)
    }

    /**
     * Like startSingleContactChoice, but scoped by noteId and with add-contact hidden.
     */
    fun startSingleNoteContactChoice(source: Fragment, requestCode: Int, noteId: String?, title: String, list: List<ContactEntity>?) {
        val intent = Intent(source.context, ContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 1)
        intent.putExtra("is_show_add_contact", false)
        intent.putExtra("note_id", noteId)
        intent.putExtra("max_choose_num", 1)
        intent.putExtra("min_choose_num", 1)
        startForFragmentResult(source, intent, requestCode, list)
    }

    /**
     * Uses the same note-filtered options as startFilteredContactList, adds workerId (an empty
     * string by default, not null) and passes no preset list.
     */
    fun startWageContactList(
        source: Fragment, noteId: String?, requestCode: Int,
        title: String = "", minChoose: Int = 1, maxChoose: Int = Int.MAX_VALUE,
        workerId: String? = ""
    ) {
        val intent = Intent(source.context, WageContactListActivity::class.java)
        intent.putExtra("title_text_extra", title)
        intent.putExtra("choose_type", 2)
        intent.putExtra("note_id", noteId)
        intent.putExtra("is_show_add_contact", true)
        intent.putExtra("is_filter_exist_in_note", true)
        intent.putExtra("max_choose_num", maxChoose)
        intent.putExtra("min_choose_num", minChoose)
        intent.putExtra("workerId", workerId)
        startForFragmentResult(source, intent, requestCode, null)
    }
}
