/*
 * A bottom-sheet picker for one income or expense category, or for "all", which is reported as
 * null. show() sets the callbacks and the preselected entity on a new instance. onPreCreate
 * observes the view model's category data, marks the entry that matches the preselected entity and
 * fills two grid adapters. onViewCreated binds those adapters to two four-column grids and wires
 * the item, close and "all" clicks, each of which reports through onSelected and dismisses. It
 * then calls getIncomeAndSpend, whose result reaches the observer.
 */
package com.daltato.workandaccount.business.launch.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.CategoryViewModel
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import com.daltato.workandaccount.widget.recycler.GridSpaceItemDecoration

/**
 * Callers make instances only through show(), which wires the callbacks.
 */
class SelectHomeClassifyDialog :
    BaseDialogVMBottomStyleDialog<CategoryViewModel>() {

    /**
     * Receives the tapped category, or null when "all" is chosen.
     */
    var onSelected: ((ClassifyEntity?) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Null means "all" is the current choice, so tvAll is highlighted and tapping it again does
     * nothing.
     */
    var selectedEntity: ClassifyEntity? = null
    private var tag: String? = null

    val incomeAdapter = ClassifySelectAdapter()
    val expendAdapter = ClassifySelectAdapter()

    companion object {
        fun show(
            fragmentManager: FragmentManager?,
            tag: String? = null,
            selectedEntity: ClassifyEntity? = null,
            onSelected: ((ClassifyEntity?) -> Unit)?,
            onDismissCallback: (() -> Unit)? = null
        ) {
            // With no fragment manager nothing is shown and neither callback ever runs.
            if (fragmentManager == null) return
            val dialog = SelectHomeClassifyDialog()
            dialog.setTag(tag)
            dialog.onSelected = onSelected
            dialog.onDismissCallback = onDismissCallback
            // These fields are set before show(), so they are in place when the observer and click
            // handlers read them.
            dialog.selectedEntity = selectedEntity
            dialog.show(fragmentManager, "")
        }

        class ClassifySelectAdapter :
            BaseQuickAdapter<ClassifyEntity, BaseViewHolder>(R.layout.item_select_classify) {

            /**
             * A selected item gets the shape_0099ff_rd3 background with white text; every other
             * item gets shape_white_rd3 with #333333 text.
             */
            override fun convert(helper: BaseViewHolder, item: ClassifyEntity) {
                helper.setText(R.id.tvName, item.name)
                    .setBackgroundRes(
                        R.id.tvName,
                        if (item.isSelect) R.drawable.shape_0099ff_rd3 else R.drawable.shape_white_rd3
                    )
                    .setTextColor(
                        R.id.tvName,
                        Color.parseColor(if (item.isSelect) "#FFFFFF" else "#333333")
                    )

            }

        }
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }


    override fun onPreCreate() {
        // The observer uses requireView(), so it relies on emissions arriving while the view
        // exists; the data is requested at the end of onViewCreated.
        vm.allClassifyLiveData.observe(this) {
            if (it == null) return@observe

            val selectedEntity = this.selectedEntity

            // "All" is not an adapter item, so its highlighted state is styled on the view
            // directly.
            if (selectedEntity == null) {
                // 传进来的对象为null
                requireView().findViewById<TextView>(R.id.tvAll).apply {
                    this.setTextColor(Color.parseColor("#FFFFFF"))
                    setBackgroundResource(R.drawable.shape_0099ff_rd3)
                }
            } else {
                // 如果传进来的对象不为null
                val incomeDataList = it.income
                // A match needs both id and fix_id to be equal, so an entity with the same id but
                // a different fix_id stays unselected. The flag is set on the emitted entities
                // themselves.
                incomeDataList?.forEach { entity ->
                    if (selectedEntity.id == entity.id && selectedEntity.fix_id == entity.fix_id) {
                        entity.isSelect = true
                    }
                }

                // The expense list is scanned too, so a matching entry in both lists would mark
                // both.
                val expendDataList = it.expend
                expendDataList?.forEach { entity ->
                    if (selectedEntity.id == entity.id && selectedEntity.fix_id == entity.fix_id) {
                        entity.isSelect = true
                    }
                }
            }

            // A null or empty list leaves that adapter with whatever data it already had.
            if (!it.income.isNullOrEmpty()) {
                incomeAdapter.setNewData(it.income)
            }
            if (!it.expend.isNullOrEmpty()) {
                expendAdapter.setNewData(it.expend)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's callback runs after the base dismissal handling, for every kind of
        // dismissal.
        onDismissCallback?.invoke()
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_classify_select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog?)?.behavior?.isHideable = false
        requireView().findViewById<RecyclerView>(R.id.rvIncome).apply {
            // This guard keeps a repeated setup from stacking a second spacing decoration on the
            // same RecyclerView.
            if (this.itemDecorationCount == 0) {
                // 10dp is converted to pixels and used for both row and column spacing; the 4
                // matches the grid's span count.
                val spacing = DensityUtil.dp2px(this@SelectHomeClassifyDialog.context!!, 10f)
                addItemDecoration(GridSpaceItemDecoration(4, spacing, spacing))
            }
            layoutManager = GridLayoutManager(activity, 4)
            adapter = incomeAdapter
            incomeAdapter.bindToRecyclerView(this)
            incomeAdapter.setOnItemClickListener { _, _, position ->
                val item = incomeAdapter.getItem(position)
                // Tapping the already-selected category, or a position with no item, does nothing
                // and leaves the dialog open.
                if (item == null || item.isSelect) {
                    return@setOnItemClickListener
                }
                this@SelectHomeClassifyDialog.onSelected?.invoke(incomeAdapter.getItem(position))
                dismissAllowingStateLoss()
            }
        }

        // The expense grid repeats the income grid's setup with expendAdapter.
        requireView().findViewById<RecyclerView>(R.id.rvSpend).apply {
            if (this.itemDecorationCount == 0) {
                val spacing = DensityUtil.dp2px(this@SelectHomeClassifyDialog.context!!, 10f)
                addItemDecoration(GridSpaceItemDecoration(4, spacing, spacing))
            }
            layoutManager = GridLayoutManager(activity, 4)
            adapter = expendAdapter
            expendAdapter.bindToRecyclerView(this)
            expendAdapter.setOnItemClickListener { _, _, position ->
                val item = expendAdapter.getItem(position)
                if (item == null || item.isSelect) {
                    return@setOnItemClickListener
                }
                this@SelectHomeClassifyDialog.onSelected?.invoke(expendAdapter.getItem(position))
                dismissAllowingStateLoss()
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tvAll).onClick {
            // When nothing was preselected, "all" is already the choice, so the tap is ignored and
            // the dialog stays open.
            if (selectedEntity == null) return@onClick
            if (this@SelectHomeClassifyDialog.onSelected != null)
                this@SelectHomeClassifyDialog.onSelected!!.invoke(null)
            dismissAllowingStateLoss()
        }

        // The load's result arrives through the allClassifyLiveData observer registered in
        // onPreCreate.
        vm.getIncomeAndSpend()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
