/*
 * Shows the workers of one notebook as a six-column grid where the user picks several for a batch
 * action, edits or removes one by long press, adds workers from a picker and confirms the choice.
 * Each list the contact view model publishes is reordered, has its selection restored from
 * selectedContacts and is set into the grid adapter. Delete and update results patch that list in
 * place, while adding reloads it. After every change updateBottomBar recomputes the count, the
 * select-all label and the tips, and resyncs selectedContacts. When busType is 1 and
 * WorkerCache.counts for the note is 1, workers without worker_fee cannot be selected.
 */
package com.daltato.workandaccount.business.contact.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.CommonData
import com.daltato.common.entity.WageRuleStatus
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.utils.DataTransUtils
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.adapter.NotebookContactGridAdapter
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RefreshGroupContactEvent
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.dialog.SettingDaysWageDialog
import com.daltato.workandaccount.widget.recycler.GridSpaceItemDecoration
import org.greenrobot.eventbus.EventBus

class NotebookContactActivity : BaseContactActivity() {

    /**
     * When true, back acts as the confirm button, and the add-worker footer and the bottom tips
     * are left out.
     */
    private var isBackAsConfirm = false

    // 业务类型
    private var busType = 0

    // 清单选人的请求码
    private val chooseRequestCode = 1
    // 清单选工友的adapter
    private val gridAdapterLazy by lazy {
        // Built on first access, which happens in initViews, so busType must already hold the
        // intent extra by then; a later change to busType does not reach the adapter.
        NotebookContactGridAdapter(busType, contactViewModel.noteId + "")
    }
    private val gridAdapter: NotebookContactGridAdapter
        get() = gridAdapterLazy

    // 添加工友的底部视图
    private val footerViewLazy by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.workandaccount_footer_notebook_contact,
            null, false
        )
    }
    private val footerView: View
        get() = footerViewLazy

    /**
     * Hold the values typed in the edit dialog until updateMessageLiveData reports success, when
     * they are copied onto the grid item and reset to empty.
     */
    private var editName = ""
    private var editTel = ""

    /**
     * Position of the last clicked or long-pressed item, -1 before any click; the delete and
     * update observers act on this position, so it must be set before the dialog that triggers
     * them.
     */
    private var clickedPosition = -1
    private fun initViews() {
        setTitle("请选择需批量的工友")
        setTitleColorRes(R.color.colorTextBlack)
        setToolbarColor(android.R.color.white)
        setNavigationIcon(R.mipmap.ic_back_dark_with_words)
        findViewById<RecyclerView>(R.id.rvNotebookContact).apply {
            // Six columns with 18dp spacing both ways; the decoration must use the same column
            // count as the layout manager.
            layoutManager = GridLayoutManager(this@NotebookContactActivity, 6)
            val space = DimensionUtils.dpToPx(this@NotebookContactActivity, 18f)
            addItemDecoration(GridSpaceItemDecoration(6, space, space))
            adapter = gridAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        // The footer is added only in normal mode, and bindListeners uses the same check before
        // wiring its add button.
        if (!isBackAsConfirm) {
            gridAdapter.addFooterView(footerView)
        }

        //计算规则修改
        CommonData.wageRuleStatus.observe(this) {
            // The status is shared across notes, so only changes for this notebook refresh the
            // bar; the "not today" callbacks below publish such a change.
            if (contactViewModel.noteId == it.noteId) {
                updateBottomBar()
            }
        }
    }

    private fun bindListeners() {
        // In the wage-rule case a worker with no worker_fee is not toggled. The wage dialog opens
        // instead: saving posts a refresh event and reloads the list, and "not today" sets the
        // note's counts to 0, so later clicks toggle normally.
        gridAdapter.setOnItemClickListener { adapter, _, position ->
            gridAdapter.getItem(position)?.let {
                // busType 为 1 且该记工本的计算规则标记为 1、工友未设置工资时，弹出设置工资的dialog
                if (busType == 1 && WorkerCache.counts[contactViewModel.noteId
                        ?: ""] == 1 && (it.worker_fee == null)
                ) {
                    SettingDaysWageDialog.show(
                        contactViewModel.noteId,
                        it.primaryId,
                        it.name,
                        1,
                        null,
                        supportFragmentManager,
                        {
                            EventBus.getDefault()
                                .post(RefreshGroupContactEvent())
                              contactViewModel.loadContactsFromNote("1")
                        },{
                            //今日不设置
                            WorkerCache.counts[contactViewModel.noteId?:""] = 0
                            CommonData.wageRuleStatus.value = WageRuleStatus(contactViewModel.noteId,false)
                        })
                } else {
                    // The flag lives on the entity itself, so it survives until the next list
                    // replaces the objects; only this row is redrawn.
                    clickedPosition = position
                    it.isSelected = !it.isSelected
                    adapter.notifyItemChanged(position)
                    updateBottomBar()
                }
            }

        }

        // 单独编辑每个工友信息（显示在Dialog）
        gridAdapter.setOnItemLongClickListener { _, _, position ->
            gridAdapter.getItem(position)?.let {
                // busType 为 1 且该记工本的计算规则标记为 1 时，弹出设置工资的dialog
                if (busType == 1 && WorkerCache.counts[contactViewModel.noteId
                        ?: ""] == 1
                ) {
                    // Here, unlike the plain click, the wage dialog opens for every worker, with
                    // or without a fee, so in that mode the edit dialog cannot be reached.
                    SettingDaysWageDialog.show(
                        contactViewModel.noteId,
                        it.primaryId,
                        it.name,
                        1,
                        null,
                        supportFragmentManager,
                        {
                            EventBus.getDefault()
                                .post(RefreshGroupContactEvent())
                              contactViewModel.loadContactsFromNote("1")
                        },{
                            //今日不设置
                            WorkerCache.counts[contactViewModel.noteId?:""] = 0
                            CommonData.wageRuleStatus.value = WageRuleStatus(contactViewModel.noteId,false)
                        })
                } else {
                    clickedPosition = position
                    showEditWorkerDialog(it)
                }
            }
            // Returning true consumes the long press so no plain click follows it.
            true
        }

        // 全选按钮
        findViewById<TextView>(R.id.tvChooseAll).setOnClickListener {
            chooseAllWorkers()
        }

        // 添加工友按钮
        if (!isBackAsConfirm) {
            footerView.findViewById<LinearLayout>(R.id.llContactAdd).setOnClickListener {
                ContactListLauncher.startFilteredContactList(this, contactViewModel.noteId, chooseRequestCode, "选择工友")
            }
        }
        // 点击确认
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The map is rebuilt from the adapter's flags, so entries for workers no longer in the
            // list are dropped before confirming.
            selectedContacts.clear()    // 先清空已选中的人
            gridAdapter.data.forEach { contact ->
                if (contact.isSelected) {
                    selectedContacts[contact.primaryId] = contact
                }
            }
            confirmAndFinish()
        }
    }

    /**
     *   更新已出勤人数和全选标签
     */
    @SuppressLint("SetTextI18n")
    private fun updateBottomBar() {
        // Walks the adapter data once, counting selections and tracking whether every selectable
        // unrecorded worker is selected. For example, with one recorded and three unrecorded
        // workers (two selected) outside wage mode: selectedCount 2, allCanBeSelected false,
        // unRecordCount 3, recordCount 1, so the label reads "全选" and the tips show.
        var selectedCount = 0
        var allCanBeSelected = true // 表示所有可以选中的工友，有没被选中的工友个数，true表示都被选中

        var recordCount = 0     // 记录中的工友的个数
        var unRecordCount = 0   // 未记录的工友个数
        // 遍历所有的工友
        gridAdapter.data.forEach { contact ->
            if (contact.isSelected) {
                // 有一个人被选中，已选中的个数自增
                selectedCount += 1
                // 并把这个人添加到选中列表中
                selectedContacts[contact.primaryId] = contact
            } else {
                // 如果没有被选中，则更新选中列表中的人
                selectedContacts.remove(contact.primaryId)
            }
            // Also removes unselected workers from selectedContacts, so this method keeps the map
            // in step with the grid as a side effect.
            val noteId :String= contactViewModel.noteId ?: ""
            // busType 为 1 且该记工本的计算规则标记为 1
            if (busType == 1 && WorkerCache.counts[noteId] == 1) {
                // 1.可以选中的工友中，有工友既没有被选中，也没有记录过工资，应该显示"全选"
                if (allCanBeSelected && !contact.isAlreadyNoted && !contact.isSelected && contact.worker_fee != null) {
                    // In wage mode only workers with a fee count as selectable, so an unselected
                    // worker without a fee does not stop the label from reading "取消全选".
                    allCanBeSelected = false
                }
                // 只统计全部设置了工资的工友
                if (contact.worker_fee != null) {
                    if (contact.isAlreadyNoted) {
                        // 2.判断统计有多少个工友是已记录过工资的
                        recordCount += 1
                    } else {
                        // 2.判断统计有多少个工友是没有记录过工资的
                        unRecordCount += 1
                    }
                }

            } else {
                if (allCanBeSelected && !contact.isAlreadyNoted && !contact.isSelected) {
                    // 1.可以选中的工友中，判断是否有工友既没有被选中，也没有记录过工资，如果有，应该显示"全选"
                    allCanBeSelected = false
                }
                // Outside wage mode every worker is counted; with isFilterRecord off, onReady has
                // already cleared isAlreadyNoted, so all land in unRecordCount.
                if (contact.isAlreadyNoted) {
                    // 2.判断统计有多少个工友是已记录过工资的
                    recordCount += 1
                } else {
                    // 2.判断统计有多少个工友是没有记录过工资的
                    unRecordCount += 1
                }
            }

        }
        // 计算规则标记为 1 时提示长按修改计算规则
        val noteId :String= contactViewModel.noteId ?: ""
        // The hint depends only on counts for the note, not on busType.
        findViewById<TextView>(R.id.tvChosenCount).text =
            "已选$selectedCount" +
                "人（" + (if (WorkerCache.counts[noteId] == 1) {
                        "长按修改计算规则"
                } else {
                        "长按名字可编辑"
                }) + "）"
        // 判断是否显示"全选"或"取消全选"
        findViewById<TextView>(R.id.tvChooseAll).apply {
            // allCanBeSelected stays true for an empty list, but unRecordCount is then 0, so the
            // button is hidden anyway.
            text = if (allCanBeSelected) {
                "取消全选"
            } else if (isFilterRecord) {
                "全选未记"
            } else {
                "全选"
            }
            // 是否展示"全选"
            visibility = if (unRecordCount > 0) View.VISIBLE else View.INVISIBLE
        }
        // 底部提示是否显示
        if (!isBackAsConfirm) {
            findViewById<LinearLayout>(R.id.llBottomTips).visibility = if (recordCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     *  全选
     */
    private fun chooseAllWorkers() {
        // First pass: allChosen stays true only if every selectable unrecorded worker is already
        // selected; the second pass then clears them all, otherwise selects them all.
        var allChosen = true

        val noteId :String= contactViewModel.noteId ?: ""
        // busType 为 1 且该记工本的计算规则标记为 1
        if (busType == 1 && WorkerCache.counts[noteId] == 1) {
            gridAdapter.data.forEach {
                if (!it.isAlreadyNoted && !it.isSelected&&(it.worker_fee != null)) {
                    allChosen = false
                }
            }
        } else {
            gridAdapter.data.forEach {
                if (!it.isAlreadyNoted && !it.isSelected) {
                    allChosen = false
                }
            }
        }
        // Recorded workers are never changed; in wage mode a worker without a fee is forced to
        // unselected whatever the toggle is.
        gridAdapter.data.forEach {
            if (!it.isAlreadyNoted) {
                // 未设置工资的工友不能被选中
                if (busType == 1 && WorkerCache.counts[contactViewModel.noteId
                        ?: ""] == 1 &&
                    (it.worker_fee == null)
                ) {
                    it.isSelected = false
                } else {
                    //全选选择
                    it.isSelected = !allChosen
                }
            }
        }
        // Many rows may change at once, so the whole grid is redrawn before the bar is recounted.
        gridAdapter.notifyDataSetChanged()
        updateBottomBar()
    }

    /**
     *  修改工友信息
     *  @param item 工友Item
     */
    private fun showEditWorkerDialog(item: ContactEntity) {
        // The positive listener stores the dialog and the trimmed edits, then asks the view model
        // to save; closing the dialog and updating the grid wait for updateMessageLiveData.
        ContactInfoEditDialogFragment.show(
            supportFragmentManager,
            "编辑工友",
            item, "离场", isSelectable(
                item
            ),
            positiveListener = { dialog, contact, newContact ->
                dialogFragment = dialog
                editName = newContact?.name ?: ""
                editTel = newContact?.tel ?: ""
                contactViewModel.updateWorkerInfoInContact(
                    newContact?.primaryId ?: "",
                    newContact?.name?.trim() ?: "", newContact?.tel?.trim() ?: ""
                )
            },
            negativeListener = {
                it.dismissAllowingStateLoss()
            },
            deleteListener = { dialog, contact ->
                showLeaveDialog(contact) {
                    // The dialog is kept so the delete observer can dismiss it once the view model
                    // reports the removal.
                    dialogFragment = dialog
                    it?.let { item ->
                        contactViewModel.deleteWorkerFromNote(item.primaryId)
                    }
                }
            }
        )
    }

    /**
     * Turns the picked workers into one string of primary ids for addWorkerToNote.
     */
    private fun joinPrimaryIds(chosenWorkers: List<ContactEntity>): String {
        return ListUtils.appendStringByList(chosenWorkers.map {
            it.primaryId
        })
    }

    override fun onReady() {
        super.onReady()
        // With isFilterRecord, unrecorded workers come first and recorded ones after, each keeping
        // its order; without it every worker is marked unrecorded.
        contactViewModel.contactListLiveData.observe(this) {
            val contactList = mutableListOf<ContactEntity>()
            if (isFilterRecord) {
                val alreadyNoted = mutableListOf<ContactEntity>()
                val unNoted = mutableListOf<ContactEntity>()
                it.forEach { contact ->
                    if (contact.isAlreadyNoted) {
                        alreadyNoted.add(contact)
                    } else {
                        unNoted.add(contact)
                    }
                }
                contactList.addAll(unNoted)
                contactList.addAll(alreadyNoted)
            } else {
                contactList.addAll(it)
                contactList.forEach { contact ->
                    contact.isAlreadyNoted = false
                }
            }
            // Selection is restored from selectedContacts by primary id, and both maps get the
            // fresh entity objects so later reads see the current data.
            contactList.forEach { contact ->
                contact.isSelected = selectedContacts.containsKey(contact.primaryId)
                if (selectedContacts.containsKey(contact.primaryId)) {
                    selectedContacts[contact.primaryId] = contact
                }
                if (preSelectedContacts.containsKey(contact.primaryId)) {
                    preSelectedContacts[contact.primaryId] = contact
                }
            }
            gridAdapter.setNewData(contactList)
            updateBottomBar()
        }
        // Adding workers only reloads; the new workers appear selected because onActivityResult
        // put them in selectedContacts first.
        contactViewModel.workerAddedLiveData.observe(this) {
            contactViewModel.loadContactsFromNote("1")
        }
        contactViewModel.deleteMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            if (clickedPosition >= 0) {
                val item = gridAdapter.getItem(clickedPosition)
                item?.let {
                    // Removes the item at clickedPosition and drops it from both selection maps.
                    gridAdapter.data.removeAt(clickedPosition)
                    gridAdapter.notifyDataSetChanged()
                    selectedContacts.remove(it.primaryId)
                    preSelectedContacts.remove(it.primaryId)
                    updateBottomBar()
                }
            }
        }
        contactViewModel.updateMessageLiveData.observe(this) {
            dialogFragment?.dismissAllowingStateLoss()
            if (clickedPosition >= 0) {
                val item = gridAdapter.getItem(clickedPosition)
                item?.let {
                    // An empty new name keeps the old one, but the phone number is always
                    // replaced, even with an empty one.
                    if (editName.isNotEmpty()) {
                        item.name = editName
                    }
                    item.tel = editTel
                    editName = ""
                    editTel = ""
                    if (selectedContacts.containsKey(it.primaryId)) {
                        selectedContacts[it.primaryId] = item
                    }
                    if (preSelectedContacts.containsKey(it.primaryId)) {
                        preSelectedContacts[it.primaryId] = item
                    }
                    gridAdapter.notifyItemChanged(clickedPosition)
                }
            }
        }
    }
    protected override fun getBindingConfig(): BindingConfig {
        // Binds the contact view model to the layout's viewModel variable.
        return BindingConfig(R.layout.activity_notebook_contact, BR.viewModel, contactViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; whether anything was picked depends only on what
        // DataTransUtils holds.
        if (requestCode == chooseRequestCode) {
            // Picked workers are marked selected before they are added, so the reload triggered
            // via workerAddedLiveData shows them selected.
            DataTransUtils.take<List<ContactEntity>>()?.let {
                it.forEach { entity ->
                    selectedContacts[entity.primaryId] = entity
                }
                // 将选择的工友加入记工本
                if (it.isNotEmpty()) {
                    contactViewModel.addWorkerToNote(
                        joinPrimaryIds(it),
                        contactViewModel.noteId ?: ""
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        if (isBackAsConfirm) {
            // Going back runs the same confirm handler, so the current grid selection is collected
            // and confirmAndFinish is called.
            findViewById<TextView>(R.id.tvConfirm).performClick()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras must be read before initViews, which creates the adapter with busType and
        // checks isBackAsConfirm for the footer.
        isBackAsConfirm = intent.getBooleanExtra("isBackAsConfirm", false)
        busType = intent.getIntExtra("busType", 0)
        initViews()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, including after the picker and the wage dialog close.
        contactViewModel.loadContactsFromNote("1")
    }


}
