/*
 * Runs a small dialog that adds a new sub-option or edits or deletes an existing one. It picks its
 * mode from edit and info, or from the arguments after a re-creation. Confirming copies the typed
 * name into the view model and calls its add or modify method. The messageLiveData observer then
 * closes the dialog and posts a SubOptionSelection on EventBus. A confirmed delete goes through
 * deleteMessageLiveData instead, which closes the dialog and posts a SubOptionKey with the item's
 * id for SelectDialog to handle.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.ktx.addFilter
import com.daltato.workandaccount.widget.ClickGetFocusEditText
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity
import com.daltato.workandaccount.widget.filter.LetterDigitInputFilter
import org.greenrobot.eventbus.EventBus

class EditDialog : BaseAppDialogFragment<SubOptionViewModel>(), View.OnClickListener {
    /**
     * Set only by showEdit or by the argument fallback in onViewCreated. It chooses modify over
     * add on confirm and is posted with the saved item.
     */
    var edit = false
    var info: SubOptionInfo? = null

    companion object {
        /**
         * Arguments stay unset here, so the fallback in onViewCreated never switches this dialog
         * into edit mode.
         */
        fun showAdd(manager: FragmentManager?) {
            manager ?: return
            val dialog = EditDialog()
            dialog.show(manager, "")
        }
        /**
         * Sets edit and info straight on the new instance. onViewCreated reads them to choose
         * between edit and add mode. The id and name are also kept in the arguments, so a copy
         * re-created after a rotation or a restore is still in edit mode for this item.
         */
        fun showEdit(manager: FragmentManager?, info: SubOptionInfo?) {
            manager ?: return
            val dialog = EditDialog()
            dialog.arguments = Bundle().apply { putString("id", info?.id); putString("name", info?.name) }
            dialog.edit = true
            dialog.info = info
            dialog.show(manager, "")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_sub_option
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ClickGetFocusEditText>(R.id.edName).apply {
            // The filter is attached before any text is set, and TextView.setText applies input
            // filters, so the existing name placed here in edit mode also passes through it.
            addFilter(LetterDigitInputFilter())
            focusAndShowKeyboard()
            callOnClick()
        }

        // A copy re-created after a rotation or a restore takes edit mode and the item back from
        // the arguments showEdit set.
        arguments?.takeIf { !edit }?.let {
            edit = true
            info = SubOptionInfo(it.getString("id"), it.getString("name"))
        }
        if (edit) {
            requireView().findViewById<TextView>(R.id.tvDel).apply {
                visibility = View.VISIBLE
                setOnClickListener(this@EditDialog)
            }
            requireView().findViewById<TextView>(R.id.tvTitle).text = "修改分项"
            // The observers in onViewModelReady build their posted events from these view model
            // fields, so the edited item's id and name are stored here.
            vm.subOptionId = info?.id
            vm.optionName = info?.name
            requireView().findViewById<EditText>(R.id.edName).setText(info?.name)
        } else {
            requireView().findViewById<TextView>(R.id.tvDel).apply {
                visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tvTitle).text = "添加分项"
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSure).setOnClickListener(this)
    }

    override fun onViewModelReady() {
        // Fires when the add or modify call reports back. The posted info is built from the view
        // model's id and the name typed at confirm time. The edit flag goes in as the event's
        // second argument.
        vm.messageLiveData.observe(this, Observer {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(
                SubOptionSelection(SubOptionInfo(vm.subOptionId, vm.optionName), edit))
        })
        // Only the id is posted. SelectDialog removes the row that matches it and clears its
        // selection when that id was selected.
        vm.deleteMessageLiveData.observe(this, Observer {
            dismissAllowingStateLoss()
            EventBus.getDefault().post(SubOptionKey(vm.subOptionId))
        })
    }

    override fun onClick(v: View) {
        if (v == requireView().findViewById<TextView>(R.id.tvDel)) {
            // Only the second button of the confirmation deletes anything; the first callback adds
            // nothing.
            baseActivity?.showCommonDialogFromActivity {
                setMessage("确定要删除此分项吗?")
                setFirstClickCallback {
                }
                setSecondClickCallback {
                    vm.deleteSubOption()
                }
            }
        } else if (v == requireView().findViewById<TextView>(R.id.tvCancel)) {
            dismissAllowingStateLoss()
        } else if (v == requireView().findViewById<TextView>(R.id.tvSure)) {
            vm.optionName = requireView().findViewById<ClickGetFocusEditText>(R.id.edName).text.toString()
            // An empty name stops here with a message, sends no request and leaves the dialog
            // open.
            if (vm.optionName.isNullOrEmpty()) {
                showMessage("请输入分项名称")
                return
            }
            // The dialog is not dismissed here; the messageLiveData observer closes it when the
            // result arrives.
            setLoadingVisible(true)
            if (edit) {
                vm.modifySubOption()
            } else {
                vm.addSubOption()
            }
        }
    }
}
