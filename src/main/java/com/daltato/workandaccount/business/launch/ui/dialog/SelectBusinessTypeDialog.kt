/*
 * Bottom sheet where the user toggles business types in two grids, four work types and two money
 * types, and gets the chosen ids back as a string. Factory.show passes in the group flag, the
 * result listener and a comma-separated preselection. onViewCreated marks the items whose ids
 * appear in that string, and each tap flips one item. The confirm button gathers the selected ids,
 * work types first, joins them with ListUtils.appendStringByList, hands them to onSelectListener
 * and dismisses. isGroup changes only the label of the item with id "9".
 */
package com.daltato.workandaccount.business.launch.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.billFlow.BillFlowViewModel
import com.daltato.workandaccount.business.launch.ui.adapter.BusinessTypeAdapter
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryListData
import com.daltato.widget.utils.ListUtils

class SelectBusinessTypeDialog(private val isGroup: Boolean = false): BaseDialogVMBottomStyleDialog<BillFlowViewModel>(){
    companion object Factory {
        /**
         * Listener and preselection are set before show, so both are in place by the time
         * onViewCreated reads them.
         */
        fun show(manager: FragmentManager?, onSelect: (String) -> Unit,busType: String,isGroup: Boolean) {
            if (manager == null) {
                return
            }
            SelectBusinessTypeDialog(isGroup).apply {
                onSelectListener = onSelect
                selectedIds = busType
                show(manager, "")
            }
        }
    }

    var onSelectListener: ((String) -> Unit)? = null
    /**
     * Lazy lists whose isSelect flags change in place with each tap and on confirm.
     */
    private val workTypes by lazy {
        mutableListOf(
            CategoryListData("1","点工", false),
            CategoryListData("6","包工", false),
            CategoryListData("2","工量", false),
            CategoryListData("3","短工", false)
        )
    }
    private val moneyTypes by lazy {
        mutableListOf(
            CategoryListData("4","借支", false),
            CategoryListData("9",if(isGroup)"工资发放" else "工资收入", false)
        )
    }
    private val workTypeAdapter = BusinessTypeAdapter()
    private val moneyTypeAdapter = BusinessTypeAdapter()
    // Comma-separated ids of the business types selected beforehand
    private var selectedIds = ""

    override fun getLayoutRes() = R.layout.dialog_select_businesstype

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the fragment manager re-creates after a rotation or a restore has no listener,
        // group flag or preselection, so it closes.
        if (savedInstanceState != null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied to a local so the type check can smart-cast it to BottomSheetDialog.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            val behavior = dialog.behavior
            // With hiding off, the sheet closes only through the confirm or close buttons.
            behavior.isHideable = false
        }

        requireView().findViewById<RecyclerView>(R.id.rvTypeWork).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.rvTypeWork).adapter = workTypeAdapter
        workTypeAdapter.setNewData(workTypes)
        workTypeAdapter.setOnItemClickListener { adapter, _, position ->
            workTypes[position].isSelect = !workTypes[position].isSelect
            adapter.notifyDataSetChanged()
        }

        requireView().findViewById<RecyclerView>(R.id.rvTypeMoney).layoutManager = GridLayoutManager(activity, 4)
        requireView().findViewById<RecyclerView>(R.id.rvTypeMoney).adapter = moneyTypeAdapter
        moneyTypeAdapter.setNewData(moneyTypes)
        moneyTypeAdapter.setOnItemClickListener { adapter, _, position ->
            moneyTypes[position].isSelect = !moneyTypes[position].isSelect
            adapter.notifyDataSetChanged()
        }
        // Every flag is overwritten from the preselection. Example: "1,9" selects the first work
        // item and the second money item, and ids found in neither list are ignored.
        val realIds = selectedIds.split(",") ?: emptyList()
        workTypes.forEach {
            it.isSelect = realIds.contains(it.id)
        }
        workTypeAdapter.notifyDataSetChanged()
        moneyTypes.forEach {
            it.isSelect = realIds.contains(it.id)
        }
        moneyTypeAdapter.notifyDataSetChanged()

        requireView().findViewById<TextView>(R.id.tvSure).onClick {
            // A fresh list that shadows the earlier realIds. Example: with ids "6" and "4"
            // selected, it becomes ["6","4"], work types always before money types.
            val realIds = arrayListOf<String>()
            workTypes.forEach {
                if(it.isSelect){
                    realIds.add(it.id)
                }
            }
            moneyTypes.forEach {
                if(it.isSelect){
                    realIds.add(it.id)
                }
            }
            // With no listener set, nothing is reported, but the dialog still closes.
            onSelectListener?.invoke(ListUtils.appendStringByList(realIds))
            dismissAllowingStateLoss()
        }

        requireView().findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Left empty, so nothing runs before creation.
     */
    override fun onPreCreate() {

    }
}
