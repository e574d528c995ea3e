/*
 * Lets the user pick workers from a note's contact list and opens the day-wage settings dialog for
 * one or several of them. onCreate builds the views, wires the listeners and asks contactViewModel
 * to load contacts. The contactListLiveData observer then reapplies earlier selections to each
 * loaded list, hands the list to WageContactListView and refreshes the counts. Selection lives in
 * the inherited selectedContacts map and chosenAdapter, which updateChosenCount keeps in step.
 * Each path into SettingDaysWageDialog first writes the chosen ids, a display label and a head
 * count into contactViewModel's queryText, selectedGroupId and pageIndex.
 */
package com.daltato.workandaccount.business.contact.wage

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.common.text.isNotEmpty
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.BaseContactActivity
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RefreshGroupContactEvent
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.ktx.isNo
import com.daltato.workandaccount.widget.SearchEditTextView
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.contact.WageContactListView
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialog
import org.greenrobot.eventbus.EventBus

/**
 * All three SettingDaysWageDialog calls pass a reload callback and a second callback. The second
 * callback zeroes the note's WorkerCache count, posts a WageRuleStatus with false and finishes the
 * activity.
 */
class WageContactListActivity : BaseContactActivity() {

    /**
     * Holds the name from the last saved edit. The updateMessageLiveData observer copies it onto
     * the edited contact, but only when it is non-empty.
     */
    private var workerName: String = ""
    /**
     * Holds the phone number from the last saved edit. The update observer copies it onto the
     * contact even when it is empty.
     */
    private var workerTel: String = ""
    /**
     * Comes from the "workerId" intent extra. While it is non-empty, a list load that contains
     * this worker opens the wage dialog for them.
     */
    private var workerId = ""

    /**
     * Maps each worker to primaryId, and ListUtils.appendStringByList joins the ids into the
     * string the wage dialog receives.
     */
    private fun joinWorkerIds(chosenWorkers: List<ContactEntity>): String {
        val ids = chosenWorkers.map { it.primaryId }
        return ListUtils.appendStringByList(ids)
    }

    private fun bindListeners() {
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            showContactEditDialog(null)
        }
        findViewById<TextView>(R.id.tvAdd2).hide()
        findViewById<TextView>(R.id.tvAdd2).setOnClickListener {
            showContactEditDialog(null)
        }
        findViewById<LinearLayout>(R.id.llCheckAll).setOnClickListener {
            // If the chosen list already matches countInWork, the toggle clears everything;
            // otherwise it selects everything. For example, with 5 in work and 5 chosen it calls
            // setAllSelected(false).
            val checkAll =
                chosenAdapter.itemCount == findViewById<WageContactListView>(R.id.contactListView).countInWork()
            findViewById<WageContactListView>(R.id.contactListView).setAllSelected(checkAll.not())
            // The map is rebuilt from the list's flags after the toggle. Only entities that pass
            // isNo(is_in_work_note) and are selected are added.
            selectedContacts.clear()
            findViewById<WageContactListView>(R.id.contactListView).getSourceData()
                .forEach { entity ->
                    if (isNo(entity.is_in_work_note) && entity.isSelected) {
                        selectedContacts[entity.primaryId] = entity
                    }
                }
            updateChosenCount()
        }

        findViewById<TextView>(R.id.tvChooseConfirm).onClick {
            val chosenWorkers = chosenAdapter.data
            // The dialog needs at least one worker, so an empty choice only shows a toast.
            if (chosenWorkers.isEmpty()) {
                showToast("请选择需要批量设置的工友")
                return@onClick
            }

            // The label is the worker's name for one worker and a count label otherwise, so 3
            // workers produce a label holding 3. pageIndex carries the head count, which is 1 on
            // the single-worker paths.
            contactViewModel.queryText = joinWorkerIds(chosenWorkers)
            contactViewModel.selectedGroupId = if (chosenWorkers.size == 1) {
                chosenWorkers[0].name.toString()
            } else {
                "选中的" + chosenWorkers.size + "人"
            }
            contactViewModel.pageIndex = chosenWorkers.size
            SettingDaysWageDialog.show(
                contactViewModel.noteId,
                joinWorkerIds(chosenWorkers),
                contactViewModel.selectedGroupId,
                contactViewModel.pageIndex,
                null,
                supportFragmentManager,
                {
                    // Selections are cleared before the reload, so the next contactListLiveData
                    // emission does not mark the configured workers again.
                    selectedContacts.clear()
                    contactViewModel.loadContactsFromNote("1")
                },
                {
                    WorkerCache.counts[contactViewModel.noteId.orEmpty()] = 0
                    CommonData.wageRuleStatus.value =
                        WageRuleStatus(contactViewModel.noteId, false)
                    finish()
                }
            )
        }

        // Tapping a chosen item clears its flag, syncs the count, and redraws the main list so its
        // checkbox turns off too.
        chosenAdapter.setOnItemClickListener { _, _, position ->
            chosenAdapter.getItem(position)?.run {
                isSelected = false
                updateChosenCount(this)
                findViewById<WageContactListView>(R.id.contactListView).refresh()
            }
        }

        findViewById<SearchEditTextView>(R.id.edSearch).setOnTextChangeListener(object :
            SearchEditTextView.OnTextChangedListener {
            override fun onTextChanged(editable: Editable?) {
                // While search text is present, the check-all row is made invisible (it keeps its
                // space) and disabled. As a result, toggle-all only acts on an unfiltered list.
                val visible = editable == null || editable.isEmpty()
                findViewById<LinearLayout>(R.id.llCheckAll).visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
                findViewById<LinearLayout>(R.id.llCheckAll).isEnabled = visible
                findViewById<WageContactListView>(R.id.contactListView).filterContacts(
                    editable.toString()
                )
            }
        })

        findViewById<WageContactListView>(R.id.contactListView).setOnItemClickListener { adapter, _, position ->
            currentPosition = position
            findViewById<WageContactListView>(R.id.contactListView).getContact(position)
                ?.run {
                    // The selection flips, only this row is redrawn, and updateChosenCount syncs
                    // the chosen side with this entity.
                    isSelected = !isSelected
                    adapter.notifyItemChanged(position)
                    updateChosenCount(this)
                }
        }
        findViewById<WageContactListView>(R.id.contactListView).setOnItemChildClickListener { _, view, position ->
            currentPosition = position
            findViewById<WageContactListView>(R.id.contactListView).getContact(position)?.run {
                val id = view.id
                // Only the wage icon child acts; taps on other child views do nothing.
                if (id == R.id.ivWageUpdate) {
                    // One worker's data goes into the same three view-model fields the batch path
                    // uses, with a count of 1.
                    contactViewModel.queryText = primaryId
                    contactViewModel.selectedGroupId = name
                    contactViewModel.pageIndex = 1
                    SettingDaysWageDialog.show(
                        contactViewModel.noteId,
                        contactViewModel.queryText,
                        contactViewModel.selectedGroupId,
                        contactViewModel.pageIndex,
                        null,
                        supportFragmentManager,
                        {
                            contactViewModel.loadContactsFromNote("1")
                        },
                        {
                            WorkerCache.counts[contactViewModel.noteId.orEmpty()] = 0
                            CommonData.wageRuleStatus.value =
                                WageRuleStatus(contactViewModel.noteId, false)
                            finish()
                        }
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        setTitle("批量工资设置")
        findViewById<TextView>(R.id.tvChooseConfirm).text = "批量设置"
        findViewById<TextView>(R.id.tvChosenCount).text = "已选择\n0个工友"
        findViewById<RelativeLayout>(R.id.rlAddContainer).visibility = View.GONE

        // The chosen-workers strip is set up through the inherited setupRecyclerView.
        setupRecyclerView(findViewById<RecyclerView>(R.id.rvChosen))
        // A missing extra or a missing intent leaves workerId empty, so the auto-open path never
        // triggers.
        workerId = intent?.getStringExtra("workerId") ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun updateChosenCount(entity: ContactEntity? = null) {
        // The inherited updateSelection returns the selected count. Both the label and the
        // check-all icon are derived from it.
        val selectedCount = updateSelection(entity)
        findViewById<TextView>(R.id.tvChosenCount).text = "已选择\n${selectedCount}个工友"

        // The icon shows as checked when the count equals countInWork. With an empty list, 0
        // equals 0, so it also shows as checked.
        val isAllSelected =
            selectedCount == findViewById<WageContactListView>(R.id.contactListView).countInWork()
        findViewById<ImageView>(R.id.ivCheckAll).setImageResource(
            if (isAllSelected) {
                R.mipmap.workandaccount_ic_selected_true
            } else {
                R.mipmap.workandaccount_ic_selected_false
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateTotalCount() {
        // The total line is written only when chooseType is 1; otherwise tvCount keeps its text.
        if (chooseType == 1) {
            findViewById<TextView>(R.id.tvCount).text =
                "工友共" + findViewById<WageContactListView>(R.id.contactListView).getSourceDataCount() + "人"
        }
    }

    /**
     * Opens the add or edit dialog. The title depends on whether entity is null, and the remove
     * label depends on hasFilterCondition. The save callback updates or adds a worker, and the
     * remove callback deletes or removes from the note.
     */
    private fun showContactEditDialog(entity: ContactEntity?) {
        ContactInfoEditDialogFragment.show(
            supportFragmentManager,
            if (entity == null) "添加工友" else "编辑工友",
            entity,
            if (hasFilterCondition()) "删除" else "离场",
            isSelectable(entity),
            { dialog, inputContact, contactSaved ->
                dialogFragment = dialog
                // An input with an id means an edit: the saved name and phone are stored for the
                // update observer, and trimmed copies are sent to the view model. No input or an
                // empty id means a new worker is added. A null contactSaved does nothing.
                if (inputContact != null && inputContact.primaryId.isNotEmpty() && contactSaved != null) {
                    this.workerName = contactSaved.name.orEmpty()
                    this.workerTel = contactSaved.tel.orEmpty()
                    contactViewModel.updateWorkerInfoInContact(
                        contactSaved.primaryId,
                        contactSaved.name.orEmpty().trim(),
                        contactSaved.tel.orEmpty().trim()
                    )
                } else if ((inputContact == null || inputContact.primaryId.isEmpty()) && contactSaved != null) {
                    contactViewModel.addWorkerToContact(
                        contactSaved.name.orEmpty().trim(),
                        contactSaved.tel.orEmpty().trim()
                    )
                }
            },
            { it.dismissAllowingStateLoss() },
            { dialog, contact ->
                dialogFragment = dialog
                // When the list is filtered by note or there is no note, the worker is deleted
                // from the contact list. Otherwise the leave dialog removes them only from this
                // note.
                val isNoteEmpty = contactViewModel.noteId.isNullOrEmpty()
                if (contactViewModel.isFilterByNote || isNoteEmpty) {
                    showDeleteDialog(contact) { deleteEntity ->
                        deleteEntity?.let { entity ->
                            contactViewModel.deleteFromContactList(entity.primaryId)
                        }
                    }
                } else {
                    showLeaveDialog(contact) { deleteEntity ->
                        deleteEntity?.let { entity ->
                            contactViewModel.deleteWorkerFromNote(entity.primaryId)
                        }
                    }
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onReady() {
        super.onReady()

        // This observer runs on every list load, including the reloads triggered by the dialog
        // callbacks.
        contactViewModel.contactListLiveData.observe(this) { originalData ->
            originalData.forEach { entity ->
                if (workerId.isNotEmpty()) {
                    if (entity.primaryId == workerId) {
                        // workerId is cleared on its first match, so later emissions do not reopen
                        // the dialog.
                        workerId = ""
                        contactViewModel.queryText = entity.primaryId
                        contactViewModel.selectedGroupId = entity.name
                        contactViewModel.pageIndex = 1
                        SettingDaysWageDialog.show(
                            contactViewModel.noteId,
                            contactViewModel.queryText,
                            contactViewModel.selectedGroupId,
                            contactViewModel.pageIndex,
                            null,
                            supportFragmentManager,
                            {
                                contactViewModel.loadContactsFromNote("1")
                                // Only this auto-opened path also posts RefreshGroupContactEvent
                                // after the reload.
                                EventBus.getDefault().post(RefreshGroupContactEvent())
                            },
                            {
                                WorkerCache.counts[contactViewModel.noteId.orEmpty()] = 0
                                CommonData.wageRuleStatus.value =
                                    WageRuleStatus(contactViewModel.noteId, false)
                                finish()
                            }
                        )
                    }
                }
            }
            // Reapplies the selection to this emission. Stored entries are replaced with the
            // instances in this list, so the maps and the view share the same objects.
            originalData.forEach { origEntity ->
                if (selectedContacts.containsKey(origEntity.primaryId)) {
                    origEntity.isSelected = true
                    selectedContacts[origEntity.primaryId] = origEntity
                }
                if (preSelectedContacts.containsKey(origEntity.primaryId)) {
                    preSelectedContacts[origEntity.primaryId] = origEntity
                }
            }
            findViewById<WageContactListView>(R.id.contactListView).setDataSource(originalData.toMutableList())
            updateChosenCount()
            updateTotalCount()
            // Reapplies the current keyword after setDataSource. Inside the branch the keyword is
            // non-empty, so the check-all row ends up hidden and disabled.
            val keyword = findViewById<SearchEditTextView>(R.id.edSearch).text.toString()
            if (keyword.isNotEmpty()) {
                val isKeywordEmpty = keyword.isEmpty()
                findViewById<LinearLayout>(R.id.llCheckAll).visibility =
                    if (isKeywordEmpty) View.VISIBLE else View.INVISIBLE
                findViewById<LinearLayout>(R.id.llCheckAll).isEnabled = isKeywordEmpty
                findViewById<WageContactListView>(R.id.contactListView).filterContacts(keyword)
            }
        }
        // A newly added worker starts selected and is counted. It is then linked to the current
        // note, or to an empty id when there is no note.
        contactViewModel.addedContactLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            it.isSelected = true
            findViewById<WageContactListView>(R.id.contactListView).addContact(it)
            updateChosenCount(it)
            contactViewModel.addWorkerToNote(it.primaryId, contactViewModel.noteId.orEmpty())
        }
        // After a delete, the contact at currentPosition is deselected, dropped from
        // preSelectedContacts, and removed from the list, and the total is refreshed.
        contactViewModel.deleteMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            findViewById<WageContactListView>(R.id.contactListView).getContact(
                currentPosition
            )
                ?.let { contactEntity ->
                    contactEntity.isSelected = false
                    updateChosenCount(contactEntity)
                    if (preSelectedContacts.containsKey(contactEntity.primaryId)) {
                        preSelectedContacts.remove(contactEntity.primaryId)
                    }
                    findViewById<WageContactListView>(R.id.contactListView).removeContact(
                        contactEntity.primaryId
                    )
                    updateTotalCount()
                }
        }
        // After an update, the contact at currentPosition gets the stored name and phone.
        // chosenAdapter is redrawn only when that contact is selected.
        contactViewModel.updateMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            findViewById<WageContactListView>(R.id.contactListView).getContact(
                currentPosition
            )
                ?.let { contactEntity ->
                    if (workerName.isNotEmpty()) {
                        contactEntity.name = workerName
                    }
                    contactEntity.tel = workerTel
                    findViewById<WageContactListView>(R.id.contactListView).refresh()
                    if (contactEntity.isSelected) {
                        chosenAdapter.notifyDataSetChanged()
                    }
                    if (preSelectedContacts.containsKey(contactEntity.primaryId)) {
                        // The updated entity replaces the stored one, but only for ids that were
                        // already pre-selected.
                        preSelectedContacts.put(contactEntity.primaryId, contactEntity)
                    }
                }
        }
    }

    /**
     * Inflates activity_contact_list_wage and binds contactViewModel to the layout's vm variable.
     */
    override fun getBindingConfig(): BindingConfig = BindingConfig(
            R.layout.activity_contact_list_wage,
            BR.vm,
            contactViewModel,
        )

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs before the load, so workerId is set by the time the first list arrives.
        // bindListeners runs after the views have their initial text.
        initViews()
        bindListeners()
        contactViewModel.loadContactsFromNote("1")
    }
}
