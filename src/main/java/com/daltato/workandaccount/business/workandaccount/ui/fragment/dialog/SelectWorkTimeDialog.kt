/*
 * Shows a bottom sheet with a 4-column grid of durations in half-hour steps from 0.5 to 24, plus a
 * button for 0. Picking a grid entry or the 0 button sends a SelectTimeInfo to the callback and
 * dismisses the sheet; the close icon dismisses without a callback. The companion show sets
 * selectedInfo, the flags and the listeners before showing, and onViewCreated reads them.
 * onDismissListener runs on every dismissal, including the one after a pick.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectTimeInfo
import com.daltato.workandaccount.ktx.hide
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import kotlinx.android.synthetic.main.dialog_work_duration.*

/**
 * 选择工作时长对话框
 *
 * 开启showDurationTitle时标题改为选择加班时长
 */
class SelectWorkTimeDialog : BottomSheetDialogFragment(),
    View.OnClickListener {
    // Filled once in init with 48 entries.
    private val timeList = mutableListOf<SelectTimeInfo>()
    private val adapter = SelectOptionAdapter<SelectTimeInfo>()
    private var onItemSelect: ((SelectTimeInfo) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null
    // Only read in onViewCreated to preselect an entry, so it must be set before the view is
    // created.
    var selectedInfo: SelectTimeInfo? = null


    /**
     * true时标题显示为选择加班时长
     */
    var showDurationTitle = false

    /** true: 0 (不加班) can't be picked */
    var canNotBeZero = false

    init {
        for (i in 1..48) {
            // Halving maps 1..48 to 0.5, 1.0, … 24.0; for example, i = 3 gives 1.5.
            timeList.add(SelectTimeInfo(i.toFloat() / 2f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog is BottomSheetDialog) {
            val sheetDialog = dialog as BottomSheetDialog
            val behavior = sheetDialog.behavior
            // A downward drag cannot hide the sheet.
            behavior.isHideable = false
        }
        imgClose.setOnClickListener(this)
        tvNotOverTime.setOnClickListener(this)
        gvTime.setNumColumns(4)
        gvTime.setHorizontalSpacing(DensityUtil.dpToPx(context!!, 15F))
        gvTime.setVerticalSpacing(DensityUtil.dpToPx(context!!, 15F))
        adapter.bindToGridView(gvTime)
        // Grid picks go through the same path as the 0 button.
        adapter.onItemSelect = { onTimeSelected(it) }
        adapter.setNewData(timeList)
        if (selectedInfo != null) {
            // The caller's current value is marked once the list is loaded.
            adapter.selectItem(selectedInfo!!)
        }
        if (showDurationTitle) {
            tvTitle.text = "选择加班时长"
        }
        // The hint is always hidden.
        tvWorkHint.hide()
        // With canNotBeZero set, only 0.5 to 24 remain selectable.
        if (canNotBeZero) tvNotOverTime.hide()
    }

    /**
     * 回调选中项并关闭弹窗
     *
     * @param selectTimeInfo 被选中的item
     */
    private fun onTimeSelected(selectTimeInfo: SelectTimeInfo) {
        // The callback runs before the dismissal, so onDismissListener fires after it.
        onItemSelect?.invoke(selectTimeInfo)
        dismissAllowingStateLoss()
    }

    fun onTimeSelect(onSelect: (SelectTimeInfo) -> Unit) {
        onItemSelect = onSelect
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and this view becomes the sheet content.
        return LayoutInflater.from(context)
            .inflate(R.layout.dialog_work_duration, null, false)
    }

    override fun onClick(v: View?) {
        // Compares by reference against the synthetic view lookups.
        if (v == imgClose) {
            dismissAllowingStateLoss()
        } else if (v == tvNotOverTime) {
            onTimeSelected(SelectTimeInfo(0F))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs whether the sheet closed through a pick, the close icon or another route.
        onDismissListener?.invoke()
    }

    companion object {
        /**
         * @param info 当前记录内已存在selectTimeInfo的话会进行选择
         *
         * @param onItemSelect item被选中后的回调
         *
         * @param onDismiss 关闭回调
         *
         * @param showDurationTitle true 标题显示为选择加班时长
         */
        fun show(
            manager: FragmentManager?,
            info: SelectTimeInfo?,
            onItemSelect: (SelectTimeInfo) -> Unit,
            onDismiss: (() -> Unit)? = {},
            showDurationTitle: Boolean = false,
            canNotBeZero: Boolean = false
        ) {
            // A null manager shows nothing and invokes no callbacks.
            if (manager == null) return
            val dialog = SelectWorkTimeDialog()
            dialog.selectedInfo = info
            dialog.onTimeSelect(onItemSelect)
            dialog.onDismissListener = onDismiss
            dialog.showDurationTitle = showDurationTitle
            dialog.canNotBeZero = canNotBeZero
            // Shown with an empty tag.
            dialog.show(manager, "")
        }
    }

}
