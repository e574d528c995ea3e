/*
 * Base for contact-picking screens, where the picked contacts travel through DataTransUtils rather
 * than the result intent. onCreate seeds the pre-selected and selected maps from a handed-over
 * list and reads intent extras into counts, flags and the view model's filter fields. Subclasses
 * change selections through updateSelection, which mirrors the selected map into the horizontal
 * strip that setupRecyclerView attaches. confirmAndFinish returns the selected list only when its
 * size is within bounds, while back navigation returns the pre-selected list. Both maps are keyed
 * by primaryId, so adding a contact again replaces the earlier entry.
 */
package com.daltato.workandaccount.business.contact.ui

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.daltato.utils.DataTransUtils
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.contact.ui.adapter.ContactChosenAdapter
import com.daltato.workandaccount.business.contact.vm.ContactViewModel
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.ktx.isNo
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

/**
 * 联系人选择页基类
 */
abstract class BaseContactActivity : WaaAppActivity() {

    /**
     * Extra keys read in onCreate; the EXTRA_FILTER_TIME value is stored as the view model's
     * noteName.
     */
    companion object {
        const val EXTRA_TITLE = "title_text_extra"
        const val EXTRA_CHOOSE_TYPE = "choose_type"
        const val EXTRA_SHOW_ADD = "is_show_add_contact"
        const val EXTRA_SHOW_OPT = "is_show_opt_button"
        const val EXTRA_MIN_NUM = "min_choose_num"
        const val EXTRA_MAX_NUM = "max_choose_num"
        const val EXTRA_FOCUS_SEARCH = "is_focus_search"
        const val EXTRA_FILTER_RECORD = "is_filter_record_or_not"
        const val EXTRA_FILTER_BY_NOTE = "is_filter_exist_in_note"
        const val EXTRA_NOTE_ID = "note_id"
        const val EXTRA_FILTER_TIME = "filter_time"
    }

    /** 选择类型 */
    protected var chooseType: Int = 1
        /**
         * Written only in onCreate, where a missing extra gives 2, not this initializer's 1.
         */
        private set

    /** 是否显示操作按钮 */
    protected var showOptButton: Boolean = true
        private set

    /** 记录操作位置 */
    protected var currentPosition = -1

    /** 是否过滤记录 */
    protected var filterRecord: Boolean = true
        private set

    /** 预选中工友 */
    protected val preSelectedContacts = mutableMapOf<String, ContactEntity>()

    /** 已选中工友 */
    protected val selectedContacts = mutableMapOf<String, ContactEntity>()

    protected var showAddContact = false
        private set
    protected fun isShowAddContact() = showAddContact
    protected fun isShowOptButton() = showOptButton
    protected val isFilterRecord get() = filterRecord
    /**
     * Limits checked by checkChooseNum; unless the extras override them, only the lower limit of 1
     * has any effect.
     */
    private var minChooseNum = 1
    private var maxChooseNum = Int.MAX_VALUE
    protected var focusSearch = false
        private set

    private var recyclerView: RecyclerView? = null
    /**
     * Starts empty and is refilled by updateSelection on every change.
     */
    protected val chosenAdapter: ContactChosenAdapter by lazy { ContactChosenAdapter(mutableListOf()) }

    /** 当前弹窗 */
    protected var dialogFragment: DialogFragment? = null

    /**
     * Built on first access; onCreate fills its keyword, note-filter flag, note id and note name.
     */
    protected val contactViewModel: ContactViewModel by lazy { ContactViewModel() }

    /**
     * Map转List
     */
    private fun Map<String, ContactEntity>.toList(): List<ContactEntity> {
        // mutableMapOf keeps insertion order, so the strip lists contacts in the order they were
        // first added.
        val ret = mutableListOf<ContactEntity>()
        map { ret.add(it.value) }
        return ret
    }

    /**
     * 配置recyclerView
     */
    protected fun setupRecyclerView(rv: RecyclerView) {
        // Kept so updateSelection can scroll to the newest contact; before this call it scrolls
        // nothing but still refreshes the adapter.
        recyclerView = rv
        (rv.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator).supportsChangeAnimations = false
        rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = chosenAdapter
    }

    /**
     * 检查选择数量是否在 [minChooseNum, maxChooseNum]
     */
    protected fun checkChooseNum(): Boolean {
        // With min 1 and max 3, zero picks shows the minimum toast, four shows the maximum toast,
        // and only 1 to 3 return true.
        val num = selectedContacts.size
        if (num < minChooseNum) {
            showToast("至少选择${minChooseNum}位工友")
            return false
        } else if (num > maxChooseNum) {
            showToast("最多选择${maxChooseNum}位工友")
            return false
        }
        return true
    }

    /**
     * 保存选择结果并返回
     */
    protected fun confirmAndFinish() {
        // An out-of-range count leaves the screen open with the toast showing.
        if (!checkChooseNum()) return
        // The list goes through DataTransUtils; the result itself carries only RESULT_OK.
        DataTransUtils.put(selectedContacts.toList())
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 删除确认弹窗
     */
    protected fun showDeleteDialog(item: ContactEntity?, onPositive: (ContactEntity?) -> Unit) {
        showCommonDialogFromActivity(this) {
            setTitle("")
            setMessage("确定要删除此工友吗？")
            // The first button gets an empty callback; only the second passes the captured item to
            // onPositive.
            setFirstClickCallback {}
            setSecondClickCallback { onPositive(item) }
        }
    }

    /**
     * 离场确认弹窗
     */
    protected fun showLeaveDialog(item: ContactEntity?, onPositive: (ContactEntity?) -> Unit) {
        showCommonDialogFromActivity(this) {
            setTitle("")
            setMessage("确定要将此工友离场吗？")
            setFirstClickCallback {}
            setSecondClickCallback { onPositive(item) }
        }
    }

    /**
     * 是否有筛选条件
     */
    protected fun hasFilterCondition(): Boolean {
        // Same as filterByNote || noteId.isNullOrEmpty(), so it returns false only when note
        // filtering is off and a note id is present.
        return !(!contactViewModel.filterByNote && !contactViewModel.noteId.isNullOrEmpty())
    }

    /**
     * 判断工友是否可选
     */
    protected fun isSelectable(item: ContactEntity?): Boolean {
        item ?: return false
        // With no filter condition, a contact is selectable unless it is pre-selected. Otherwise
        // isSelf() must also be false and isNo must hold for is_in_work_note. A null item is never
        // selectable.
        return if (!hasFilterCondition() && !preSelectedContacts.containsKey(item.primaryId)) {
            true
        } else {
            !item.isSelf() && isNo(item.is_in_work_note) && !preSelectedContacts.containsKey(item.primaryId)
        }
    }

    /**
     * 更新选择列表并刷新 adapter
     */
    protected fun updateSelection(item: ContactEntity?): Int {
        // Uses the item's own isSelected flag, so the caller sets it first. A null item only
        // refreshes the strip from the current map.
        if (item != null) {
            if (item.isSelected) {
                selectedContacts[item.primaryId] = item
            } else {
                selectedContacts.remove(item.primaryId)
            }
        }
        val list = selectedContacts.toList()
        chosenAdapter.setNewData(list)
        // Scrolls to the last entry, which is the newest only when its id was not already in the
        // map.
        if (list.isNotEmpty()) {
            recyclerView?.smoothScrollToPosition(list.size - 1)
        }
        // Returns the new count of selected contacts.
        return list.size
    }

    override fun onBackPressed() {
        // Back navigation hands back the pre-selected contacts with RESULT_OK, not the current
        // selection.
        DataTransUtils.put(preSelectedContacts.toList())
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Subclasses must call this first so the maps and flags are filled before their own setup
     * reads them.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each incoming contact is marked selected and stored in both maps; with a duplicate
        // primaryId, the later entry wins.
        DataTransUtils.take<List<ContactEntity>>()?.forEach {
            it.isSelected = true
            preSelectedContacts[it.primaryId] = it
            selectedContacts[it.primaryId] = it
        }
        intent?.run {
            this@BaseContactActivity.title = getStringExtra(EXTRA_TITLE) ?: ""
            this@BaseContactActivity.setTitleColorRes(android.R.color.white)
            chooseType = getIntExtra(EXTRA_CHOOSE_TYPE, 2)
            showAddContact = getBooleanExtra(EXTRA_SHOW_ADD, false)
            showOptButton = getBooleanExtra(EXTRA_SHOW_OPT, true)
            minChooseNum = getIntExtra(EXTRA_MIN_NUM, 1)
            maxChooseNum = getIntExtra(EXTRA_MAX_NUM, Int.MAX_VALUE)
            focusSearch = getBooleanExtra(EXTRA_FOCUS_SEARCH, false)
            filterRecord = getBooleanExtra(EXTRA_FILTER_RECORD, true)

            // Read under the literal key "params_action", which is not one of the companion
            // constants.
            contactViewModel.searchKeyword = getStringExtra("params_action")
            contactViewModel.filterByNote = getBooleanExtra(EXTRA_FILTER_BY_NOTE, false)
            contactViewModel.noteId = getStringExtra(EXTRA_NOTE_ID)
            contactViewModel.noteName = getStringExtra(EXTRA_FILTER_TIME)
        }
    }
}
