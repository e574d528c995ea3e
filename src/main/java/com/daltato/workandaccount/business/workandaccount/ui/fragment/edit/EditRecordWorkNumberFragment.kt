/*
 * Runs the edit screen for a work-quantity record, keeping the chosen unit and sub-option in two
 * fields that are read again at save time. onViewCreated reveals the quantity input and shows both
 * rows. fillEntityViews loads an existing record into the input and both fields. The click
 * handlers change or clear those fields through dialogs. collectOssPaths submits through
 * viewModel.recordWorkLoad and asks for confirmation first when the quantity is empty or not
 * positive.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.EditWorkAndAccountBaseFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

class EditRecordWorkNumberFragment : EditWorkAndAccountBaseFragment() {

    /**
     * Null means no unit chosen, so recordWorkLoad gets a null unit id and the confirmation
     * message gets no unit name.
     */
    private var workUnitInfo: SelectWorkUnitInfo? = null
    private var subOptionInfo: SubOptionInfo? = null

    //取消分项的选择
    override fun onCloseClick(v: View) {
        super.onCloseClick(v)
        // Only the sub-option close icon is handled here; other ids do nothing beyond the super
        // call.
        when (v.id) {
            R.id.ivSuOptionClose -> {
                // Clearing the field as well as the label makes the next save send a null
                // sub-option id.
                subOptionInfo = null
                (requireView().findViewById<TextView>(R.id.tvSuOptionContent)).text = ""
            }
        }
    }

    //保存
    override fun collectOssPaths(info: WorkAndAccountEntity?) {
        super.collectOssPaths(info)
        if (info != null) {
            val inPutValue = (requireView().findViewById<EditText>(R.id.edInputContent)).text.toString()
            // Examples: "" or "abc" (parsed as 0.0) or "-2" open the dialog, while "1.5" saves at
            // once.
            if (inPutValue.isEmpty() || (inPutValue.toDoubleOrNull() ?: 0.0) <= 0) {//提示填入的工量为0，是否确定提交
                // When attachedActivity is null, no dialog appears and nothing is saved.
                attachedActivity?.showCommonDialogFromActivity {
                    setMessage("当前输入的工量为0"+(workUnitInfo?.name ?: "")+"，确定要保存吗？")
                    // The first button's callback is empty, so choosing it records nothing.
                    setFirstClickCallback { }
                    setSecondClickCallback {
                        // Only the second button saves, and empty input is sent as "0".
                        viewModel.recordWorkLoad(
                            workUnitInfo?.id,
                            inPutValue.ifEmpty { "0" },
                            subOptionInfo?.id,
                            info.id
                        )
                    }
                }
            }else{
                // The input is never empty on this path, so ifEmpty has no effect here.
                viewModel.recordWorkLoad(workUnitInfo?.id, inPutValue.ifEmpty { "0" }, subOptionInfo?.id, info.id)
            }
        }
    }

    override fun onItemsClick(v: View) {
        super.onItemsClick(v)
        when (v.id) {
            // The current unit is passed to the dialog, and a null name shows as an empty label.
            R.id.rlUnit -> showWorkUnitDialog(workUnitInfo) {
                workUnitInfo = it
                (requireView().findViewById<TextView>(R.id.tvUnitContent)).text = it.name ?: ""
            }

            R.id.rlSuOption -> showSubOptionDialog {
                subOptionInfo = it
                (requireView().findViewById<TextView>(R.id.tvSuOptionContent)).text = it.name ?: ""
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<LinearLayout>(R.id.llInputHeader)).visibility = View.VISIBLE

        (requireView().findViewById<TextView>(R.id.tvInputTitle)).text = "工量"
        (requireView().findViewById<EditText>(R.id.edInputContent)).hint = "0"

        val itemsView = (requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit))

        itemsView.showUnitView()
        itemsView.showSubOptionView()

    }

    /**
     * 显示数据
     */
    override fun fillEntityViews(info: WorkAndAccountEntity) {
        super.fillEntityViews(info)

        val itemsView = (requireView().findViewById<WorkAndAccountItemsView>(R.id.itemsViewEdit))
        // An existing record's unit row is shown with showClose = false, while the sub-option row
        // below keeps the default arguments.
        itemsView.showUnitView(showClose = false)

        (requireView().findViewById<EditText>(R.id.edInputContent)).apply {
            setText(info.unit_num.toString())
            // Puts the cursor after the loaded number.
            setSelection(text.length)
        }
        (requireView().findViewById<TextView>(R.id.tvUnitContent)).text = info.unit_name
        // Rebuilt from the record so a save without reopening the dialog keeps the stored unit.
        workUnitInfo = SelectWorkUnitInfo(info.unit, info.unit_name)
        itemsView.showSubOptionView()

        (requireView().findViewById<TextView>(R.id.tvSuOptionContent)).text = info.unit_work_type_name
        // Same for the sub-option, so its id survives an untouched save.
        subOptionInfo = SubOptionInfo(info.unit_work_type, info.unit_work_type_name)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
