/*
 * Shows the history list of notebooks, lets the user filter it by name, rename, restore or delete
 * an entry, and opens a statistics screen for it. The list is loaded from the view model on resume
 * and on pull-to-refresh; each result is copied into recordNoteList, and the filtered view of it
 * goes to the adapter. Row actions record the target id (selectedId, pendingRecoverId,
 * pendingDeleteId) or the new name before calling the view model. When the matching LiveData
 * fires, the local list is patched in place instead of being reloaded, so those fields must be set
 * before the request is made.
 */
package com.daltato.workandaccount.business.workandaccount.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.business.billFlow.GroupBillFlowStatisticsActivityWorkMateV4
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.adpter.WorkNoteBookListFiledAdapter
import com.daltato.workandaccount.business.workandaccount.vm.WorkNoteBookViewModel
import com.daltato.workandaccount.entity.StatisticalParamsEntity
import com.daltato.workandaccount.widget.SearchEditTextView
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.dialog.SingleInputDialog
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.LetterDigitInputFilter

class WorkNotebookFiledActivity : WaaAppActivity() {
    private val viewModel by lazy {
        WorkNoteBookViewModel()
    }

    /**
     * Full, unfiltered copy of the last loaded result. Search filtering reads from it, and rename
     * and removal change it in place.
     */
    private val recordNoteList = mutableListOf<RecordNoteEntity>()
    private val adapter by lazy {
        WorkNoteBookListFiledAdapter()
    }
    /**
     * Set on every row child click, then read later by the rename dialog and by the modifyFinished
     * observer.
     */
    private var selectedId: String? = null
    private var searchText: String? = null
    /**
     * Updated on each keystroke in the rename dialog, already trimmed, and cleared once the rename
     * has been applied locally.
     */
    private var newName: String? = null
    /**
     * Kept so the rename dialog is dismissed only in the modifyFinished observer, not when the
     * confirm button is tapped.
     */
    private var renameDialog: DialogFragment? = null
    /**
     * Recorded when the user confirms, so the matching finished observer knows which row to drop.
     */
    private var pendingRecoverId: String? = null
    private var pendingDeleteId: String? = null

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, WorkNotebookFiledActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(
            R.layout.activity_wor_and_account_notebook_file, AccountConstants.viewModelId,
            viewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the front, so the list is also reloaded after
        // coming back from a statistics screen.
        viewModel.getHistoryNoteList()
    }

    override fun onReady() {
        super.onReady()
        // Null emissions are ignored. Otherwise the refresh spinner stops, the list is replaced,
        // and the current search text is applied again, so an active filter survives a reload.
        viewModel.recordNoteList.observe(this, Observer {
            it?.let {
                findViewById<SmartRefreshLayout>(R.id.srl).apply {
                    finishRefresh()
                }
                recordNoteList.clear()
                recordNoteList.addAll(it)
                adapter.setNewData(filterRecordNotes())
            }
        })
        // The note is renamed locally instead of being reloaded. The filter is applied again, so a
        // note whose new name no longer contains the search text drops out of view.
        viewModel.modifyFinished.observe(this, Observer {
            renameDialog?.dismissAllowingStateLoss()
            findRecordNote(selectedId)?.name = newName
            adapter.setNewData(filterRecordNotes())
            newName = null
        })
        // A restored note no longer belongs in this list, so its row is removed.
        viewModel.fileChangeFinished.observe(this, Observer {
            removeRecordNote(pendingRecoverId)
        })
        viewModel.deleteFinished.observe(this, Observer {
            removeRecordNote(pendingDeleteId)
        })
    }

    override fun handleUiEvent(err: BaseError?) {
        super.handleUiEvent(err)
        // Stops the spinner on errors too, so a failed load does not leave the refresh indicator
        // running.
        findViewById<SmartRefreshLayout>(R.id.srl).apply {
            finishRefresh()
        }
    }

    private fun initViews() {
        setTitle("历史账本列表")
        setTitleColorRes(android.R.color.white)
        findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(this@WorkNotebookFiledActivity)
            (itemAnimator as DefaultItemAnimator).let {
                // Turns off the cross-fade for change notifications, which matters because every
                // update here replaces the adapter data.
                it.supportsChangeAnimations = false
            }
            // Adds a 9dp gap between rows in colour 0 (fully transparent), with a gap after the
            // last row as well.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@WorkNotebookFiledActivity)
                    .size(DensityUtil.dp2px(this@WorkNotebookFiledActivity, 9f)).color(0).showLastDivider()
                    .build()
            )
            adapter = this@WorkNotebookFiledActivity.adapter
        }
    }

    private fun initListeners() {
        // Only pull-to-refresh is enabled; the whole list arrives in one request.
        findViewById<SmartRefreshLayout>(R.id.srl).setEnableLoadMore(false);
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener {
            viewModel.getHistoryNoteList()
        }
        findViewById<SearchEditTextView>(R.id.edSearch).apply {
            addInputFilter(LetterDigitInputFilter())
            setOnTextChangeListener(object : SearchEditTextView.OnTextChangedListener {
                override fun onTextChanged(editable: Editable?) {
                }
            })
        }
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val entity =
                    this@WorkNotebookFiledActivity.adapter.data[position]
                        ?: return
                // A tapped row without an id is ignored. Otherwise its id stays in selectedId so
                // the dialogs below know which note they apply to.
                selectedId = entity.id ?: return
                when (view.id) {
                    R.id.llName -> {
                        //修改项目名称
                        showModifyDialog()
                    }

                    R.id.llRecover -> {
                        showRecoverConfirm(selectedId!!) {
                            pendingRecoverId = it
                            viewModel.changeRecordNoteFile(it, false)
                        }
                    }

                    R.id.llDelete -> {
                        showDeleteConfirm(selectedId!!, entity.name ?: "") {
                            pendingDeleteId = it
                            viewModel.deleteRecordNote(it)
                        }
                    }

                    R.id.tvEnter -> {
                        // Only identity 2 opens the personal statistics screen. Any other value,
                        // including null, opens the group screen, which matches the personal/group
                        // wording in the rename dialog title.
                        if (entity.identity == 2) {
                            PersonalBillFlowStatisticsActivityV4.start(
                                this@WorkNotebookFiledActivity, StatisticalParamsEntity(
                                    noteId = entity.id,
                                    noteName = entity.name
                                )
                            )
                        } else {
                            GroupBillFlowStatisticsActivityWorkMateV4.start(
                                this@WorkNotebookFiledActivity, StatisticalParamsEntity(
                                    noteId = entity.id,
                                    noteName = entity.name
                                )
                            )
                        }
                    }
                }
            }
        })
        findViewById<SearchEditTextView>(R.id.edSearch).apply {
            addInputFilter(LetterDigitInputFilter())
            setOnTextChangeListener(object : SearchEditTextView.OnTextChangedListener {
                override fun onTextChanged(editable: Editable?) {
                    // A null editable is stored as an empty string, which filterRecordNotes treats
                    // as no filter.
                    searchText = editable?.toString() ?: ""
                    adapter.setNewData(filterRecordNotes())
                }
            })
        }
    }

    /**
     * An empty or null search returns recordNoteList itself. Otherwise it keeps notes whose name
     * contains the text, with case counting: "site" keeps "east site" but drops "Site A". Notes
     * without a name are treated as empty, so they are hidden whenever a search is active.
     */
    private fun filterRecordNotes(): List<RecordNoteEntity> {
        val filteredList = mutableListOf<RecordNoteEntity>()
        if (searchText.isNullOrEmpty()) {
            return recordNoteList
        }
        recordNoteList.forEach {
            val name = it.name ?: ""
            if (name.contains(searchText!!)) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    private fun removeRecordNote(id: String?) {
        // Each list is searched on its own, because under a filter the positions differ. With a
        // full list [a, b, c] and only c shown, c sits at index 2 in the full list but index 0 in
        // the adapter.
        val listIndex =
            recordNoteList.indexOfLast { recordNoteEntity -> recordNoteEntity.id == id }
        if (listIndex >= 0) {
            recordNoteList.removeAt(listIndex)
        }
        // Adapter rows are matched by the same id argument as the full list.
        val adapterIndex = adapter.data.indexOfLast { it -> it.id == id }
        if (adapterIndex >= 0) {
            adapter.remove(adapterIndex)
        }
        adapter.notifyDataSetChanged()
    }

    private fun findRecordNote(id: String?): RecordNoteEntity? {
        // Returns null for a null or empty id. If several notes share an id, the last one wins.
        if (id.isNullOrEmpty()) {
            return null
        }
        return recordNoteList.lastOrNull { recordNoteEntity -> recordNoteEntity.id == id }
    }

    /**
     * 恢复弹窗
     */
    private fun showRecoverConfirm(itemId: String, function: (String) -> Unit) {
        // The first button does nothing here. Only the second button passes itemId to the
        // callback.
        showCommonDialogFromActivity(this) {
            this.setTitle("")
            this.setMessage("是否将此账本恢复为正常账本？")
            this.setFirstClickCallback {
            }

            this.setSecondClickCallback {
                function(itemId)
            }
        }
    }

    /**
     * 删除弹窗
     */
    private fun showDeleteConfirm(itemId: String, name: String, function: (String) -> Unit) {
        showCommonDialogFromActivity(this) {
            this.setTitle("")
            // Shows the notebook name in the message, or empty brackets when the name is null.
            this.setMessage("删除后将无法恢复，你确定删除此账本《${name}》吗？")
            this.setFirstClickCallback {
            }

            this.setSecondClickCallback {
                //确认删除
                function(itemId)
            }
        }
    }

    /**
     * 修改名称弹窗
     */
    private fun showModifyDialog() {
        // Returns without showing anything if the selected id is no longer in the loaded list, for
        // example after a reload removed it.
        val recordNote = findRecordNote(selectedId) ?: return
        // The confirm handler stores the dialog and sends the request without closing it. The note
        // is looked up again by selectedId when the button is tapped.
        SingleInputDialog.show(supportFragmentManager,
            "修改${if (recordNote.identity == 2) "个人" else "班组"}记工账本",
            positiveText = "确认修改",
            inputTitle = "项目名称:",
            preFillText = recordNote.name ?: "",
            inputHintText = "请输入项目名称",
            onInputChanged = {
                newName = it.toString().trim()
            },
            onNegativeClick = {
                it.dismissAllowingStateLoss()
            },
            onPositiveClick = {
                renameDialog = it
                viewModel.modifyRecordNoteName(
                    findRecordNote(selectedId)?.id,
                    newName
                )
            })
    }
}
