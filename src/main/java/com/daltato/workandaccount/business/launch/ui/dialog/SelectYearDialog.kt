/*
 * A centered dialog for picking one year from a three-column grid. show() displays the dialog and
 * then attaches the callback and the current year. onViewModelReady observes the view model's year
 * list, flags the entry equal to the current year and hands the list to the adapter. onViewCreated
 * builds the grid, wires the clicks and calls getIncomeSpendYear to load the years. Tapping a year
 * other than the current one reports it through onSelected and closes the dialog.
 */
package com.daltato.workandaccount.business.launch.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.launch.ui.entity.YearEntity
import com.daltato.workandaccount.business.workandaccount.vm.WorkNoteBookViewModel
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.recycler.GridSpaceItemDecoration

class SelectYearDialog : BaseAppDialogFragment<WorkNoteBookViewModel>() {

    companion object {

        fun show(
            fragmentManager: FragmentManager?,
            selectedYear: YearEntity?,
            onSelected: (YearEntity) -> Unit
        ) {
            if (fragmentManager == null) return
            val dialog = SelectYearDialog()
            // show() commits the fragment transaction asynchronously, so the assignments below
            // still land before the view and observer run on the main thread.
            dialog.show(fragmentManager, "")
            dialog.onSelected = onSelected
            dialog.selectedYear = selectedYear
        }

        class YearSelectAdapter :
            BaseQuickAdapter<YearEntity, BaseViewHolder>(R.layout.item_select_classify) {

            override fun convert(helper: BaseViewHolder, item: YearEntity) {

                // Each label is the year string followed by the 年 suffix.
                helper.setText(R.id.tvName, item.year + "年")
                    .setBackgroundRes(
                        R.id.tvName,
                        if (item.select) R.drawable.shape_0099ff_rd3 else R.drawable.shape_white_rd3
                    )
                    .setTextColor(
                        R.id.tvName,
                        Color.parseColor(if (item.select) "#FFFFFF" else "#333333")
                    )
            }

        }
    }

    var onSelected: ((YearEntity) -> Unit)? = null
    var selectedYear: YearEntity? = null

    private val yearAdapter = YearSelectAdapter()

    override fun onViewModelReady() {
        super.onViewModelReady()
        vm.yearList.observe(this) {
            // Years are matched by equal year strings; with no selectedYear, no entry is flagged.
            selectedYear?.run {
                it?.forEach { al ->
                    if (al.year == this.year) al.select = true
                }
            }
            yearAdapter.setNewData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val yearRC = requireView().findViewById<RecyclerView>(R.id.rcYear).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = yearAdapter
        }
        // This guard keeps a repeated setup from adding the spacing decoration twice.
        if (yearRC.itemDecorationCount == 0) {
            // The spacing is 21dp between rows and 16dp between columns, and the 3 matches the
            // grid's span count.
            val rowSpacing = DensityUtil.dp2px(requireContext(), 21f)
            val columnSpacing = DensityUtil.dp2px(requireContext(), 16f)
            yearRC.addItemDecoration(GridSpaceItemDecoration(3, rowSpacing, columnSpacing))
        }
        //点击监听
        yearAdapter.setOnItemClickListener { _, _, position ->
            val item = yearAdapter.getItem(position)
            if (item != null) {
                // Tapping the current year neither fires the callback nor closes the dialog.
                if (!item.select) {
                    onSelected?.invoke(item)
                    dismissAllowingStateLoss()
                }
            }

        }

        requireView().findViewById<AppCompatImageView>(R.id.imgClose).onClick {
            dismissAllowingStateLoss()
        }

        // The loaded years reach the adapter through the yearList observer set in
        // onViewModelReady.
        vm.getIncomeSpendYear()
    }

    override fun getTheme(): Int {
        return R.style.inputDialogNo
    }

    override fun getDialogWidth(): Int {
        // The dialog is a fixed 310dp wide, converted to pixels for the current screen.
        return DensityUtil.dp2px(requireContext(), 310f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_year
    }

    override fun onStart() {
        super.onStart()
        // A touch outside the dialog dismisses it without calling onSelected.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
