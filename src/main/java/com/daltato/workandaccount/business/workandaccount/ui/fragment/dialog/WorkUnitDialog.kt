/*
 * Shows a bottom sheet listing the available time units in a 4-column grid. onPreCreate subscribes
 * to the view model's unit list. onViewCreated binds the grid with an empty list and then asks the
 * view model to load. Each list that arrives replaces the grid's data and reapplies selectedUnit.
 * Tapping a unit closes the sheet and passes the unit to onItemSelect.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.GridView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.business.workandaccount.vm.UnitViewModel
import com.daltato.workandaccount.widget.calendar.density.DensityUtil

/**
 * 选择计时单位
 */
class WorkUnitDialog : BaseBottomDialogVMDialog<UnitViewModel>(), View.OnClickListener {

    var selectedUnit: SelectWorkUnitInfo? = null
    var onItemSelect: ((SelectWorkUnitInfo) -> Unit)? = null
    val unitAdapter = SelectOptionAdapter<SelectWorkUnitInfo>()

    override fun onPreCreate() {
        super.onPreCreate()
        // Every emission resets the data, and the highlight is then set again, because the
        // selection is held by index.
        vm.unitListLiveData.observe(this){
            unitAdapter.setNewData(it)
            selectedUnit.also { s ->
                s?.apply {
                    unitAdapter.selectItem(this)
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_work_unit
    }

    override fun onClick(v: View?) {
        // Only the close icon is wired to this listener, so any click here just dismisses.
        dismissAllowingStateLoss()
    }

    companion object Launcher {
        fun show(
            manager: FragmentManager?,
            info: SelectWorkUnitInfo?,
            onItemSelect: ((SelectWorkUnitInfo) -> Unit),
        ) {
            manager ?: return
            val dialog = WorkUnitDialog()
            dialog.selectedUnit = info
            dialog.onItemSelect = onItemSelect
            dialog.show(manager, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // 让bottom sheet不可隐藏
            isHideable = false
        }
        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener(this)
        requireView().findViewById<GridView>(R.id.gvTime).apply {
            numColumns = 4
            horizontalSpacing = DensityUtil.dp2px(requireContext(), 15F)
            verticalSpacing = DensityUtil.dp2px(requireContext(), 15F)
        }
        unitAdapter.bindToGridView(requireView().findViewById<GridView>(R.id.gvTime))
        // The grid starts empty until loadUnitList's result arrives through the observer
        // registered in onPreCreate.
        unitAdapter.setNewData(mutableListOf())
        unitAdapter.onItemSelect = {
            dismissAllowingStateLoss()
            onItemSelect?.invoke(it)
        }
        vm.loadUnitList()
    }

}
