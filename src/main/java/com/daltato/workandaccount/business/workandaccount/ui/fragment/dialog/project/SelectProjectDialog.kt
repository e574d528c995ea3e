/*
 * Shows a bottom sheet that lists record notes loaded by the view model and reports the one the
 * user picks. show() sets the flags, the current selection and the callbacks before the dialog is
 * attached. onPreCreate registers an observer on the view model's list. onViewCreated builds the
 * adapter, wires the click handlers and then starts the load. Each emission marks the entry whose
 * id matches the current selection and, unless showAll is true, filters the entries before handing
 * them to ProjectSelectAdapter.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.project

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.widget.RecyclerViewUtils
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.vm.WorkNoteBookViewModel
import com.daltato.workandaccount.ktx.show

/**
 * Callers construct it only through show(), which sets the flags and callbacks before the dialog is
 * attached.
 */
class SelectProjectDialog constructor() : BaseDialogVMBottomStyleDialog<WorkNoteBookViewModel>() {
    /**
     * Receives the tapped entity, or null from the clear action, and runs just before the dialog
     * dismisses itself.
     */
    var onProjectSelected: ((RecordNoteEntity?) -> Unit)? = null
    /**
     * Nullable, and compared with true everywhere, so null behaves like false for filtering, the
     * clear button and the status label.
     */
    var showAll: Boolean? = false
    var onDismissCallback: (()->Unit)? = null
    /**
     * Matched only by id, so the flag lands on the list's own instance rather than on this object.
     */
    var selectedEntity: RecordNoteEntity? = null

    override fun onPreCreate() {
        super.onPreCreate()
        // isSelect is set on the emitted entities themselves, and nothing here resets it to false.
        vm.recordNoteList.observe(this, Observer<List<RecordNoteEntity>?> {
            it?.forEach { e ->
                if (e.id == selectedEntity?.id) {
                    e.isSelect = true
                }
            }
            // With showAll the emission goes to the adapter unfiltered, and a null or empty list
            // shows the empty view.
            if (showAll == true) {
                if (it.isNullOrEmpty()) {
                    this@SelectProjectDialog.emptyView?.show()
                }
                adapter?.setNewData(it)
            } else {
                // Settled projects (status "1") are hidden unless showAll is set
                val list = mutableListOf<RecordNoteEntity>()
                it?.forEach { e ->
                    if (e.status != "1") {
                        list.add(e)
                    }
                }
                // The empty view is only ever shown in this observer, never hidden again.
                if (list.isEmpty()) {
                    emptyView?.show()
                }
                adapter?.setNewData(list)
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this assignment the observer's adapter?. calls do nothing.
        adapter = ProjectSelectAdapter(showAll == true)
        val list = view.findViewById<RecyclerView>(R.id.list)
        val tvClear = view.findViewById<TextView>(R.id.tvClear)
        // INVISIBLE rather than GONE, so the button keeps its layout space.
        tvClear.visibility = if (showAll == true) View.VISIBLE else View.INVISIBLE
        emptyView = view.findViewById<TextView>(R.id.tvNoProject)
        val imgClose = view.findViewById<AppCompatImageView>(R.id.imgClose)
        // Turning off hiding stops the sheet from being dragged down out of view.
        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.isHideable = false
        }
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        adapter?.setOnItemClickListener {_, view, pos ->
            val entity = adapter?.getItem(pos)
            // Tapping the entry that is already selected is ignored and leaves the dialog open.
            if (entity == null || entity.isSelect) {
                return@setOnItemClickListener
            }
            onProjectSelected?.invoke(adapter?.getItem(pos))
            dismissAllowingStateLoss()
        }
        tvClear.onClick {
            onProjectSelected?.invoke(null)
            dismissAllowingStateLoss()
        }
        imgClose?.onClick {
            dismissAllowingStateLoss()
        }
        RecyclerViewUtils.addItemDecorationLine(list, R.color.colorGrayE5, 1, 0)
        // Loading starts only after the adapter and the empty view are set, so results reach the
        // list through the observer from onPreCreate.
        vm.loadRecordNoteList()
    }

    override fun getLayoutRes(): Int = R.layout.dialog_project_select
    var adapter: ProjectSelectAdapter? = null
        private set
    private var emptyView: TextView? = null

    companion object {

        fun show(fragmentManager: FragmentManager?, showAll: Boolean? = false, entity: RecordNoteEntity?, onProjectSelected: ((RecordNoteEntity?) -> Unit)?, onDismissCallback: (()->Unit)? = null) {
            // Without a manager nothing is shown and neither callback ever runs.
            if (fragmentManager == null) {
                return
            }
            val dialog = SelectProjectDialog()
            dialog.onProjectSelected = onProjectSelected
            dialog.onDismissCallback = onDismissCallback
            dialog.showAll = showAll
            dialog.selectedEntity = entity
            dialog.show(fragmentManager, "")
        }

        class ProjectSelectAdapter(private val showAll: Boolean = false) : BaseQuickAdapter<RecordNoteEntity, BaseViewHolder>(R.layout.item_sub_project_select) {
            override fun convert(helper: BaseViewHolder, item: RecordNoteEntity) {
                // identity 1 gets the first prefix and every other value gets the second; selected
                // rows use the primary colour.
                helper.setText(R.id.tvName, (if(item.identity == 1) "（班组）" else "（个人）") + item.name).setTextColor(R.id.tvName, if (item.isSelect) ContextCompat.getColor(mContext, R.color.colorPrimary) else Color.parseColor("#333333"))
                // setGone with showAll shows the status label only in showAll mode. The text
                // checks status "1" while the styling checks "0", so any other value gets the
                // unsettled text with the settled background and white text.
                helper.setText(R.id.statusTv, if (item.status == "1") {"已结清"} else {"未结清"}).setGone(R.id.statusTv, showAll).setBackgroundRes(R.id.statusTv, if(item.status == "0") {R.drawable.shape_un_finish_rd4} else {R.drawable.shape_finish_rd4}).setTextColor(R.id.statusTv, Color.parseColor(if(item.status == "0") "#FFA02F" else "#FFFFFF"))
            }
        }
    }
}
