/*
 * Records an income entry from the amount field, the selected category and an optional note held
 * by the shared view model. submitRecord requires a category and asks for confirmation when the
 * amount is not positive. It then passes the raw amount text, the category id, fix_id as text and
 * the note id (empty when there is no note) to recordIncome. On success the chosen category is
 * persisted per user and type, then the activity finishes. The parent activity can also trigger a
 * save through saveResult.
 */
package com.daltato.workandaccount.business.incomespending.fragment.add

import com.daltato.workandaccount.business.incomespending.activity.IncomeSpendFragmentParentActivity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.daltato.common.UserDataModel
import com.daltato.utils.ToastUtils2
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.dialog.showCommonDialogFromActivity

/**
 * 记收入
 */

class RememberIncomeFragment : IncomeSpendBaseFragment() {

    // 金额输入框
    private val edInputDebt: EditText
        get() = view!!.findViewById(R.id.edInputDebt)

    /**
     * Feeds both the storage key and the saveResult match; the argument given to newInstance does
     * not change it.
     */
    override val type: Int = 8

    override fun submitRecord() {
        if (viewModel.getSelectedClassify() == null) {
            ToastUtils2(context).showWithDuration("请选择分类")
            return
        }
        // An empty, unreadable or non-positive amount, e.g. "0" or "-5", is recorded only after the user
        // confirms the dialog.
        if (edInputDebt.text.toString().isEmpty() || (edInputDebt.text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
            // With no attached activity the submission returns without recording anything.
            showCommonDialogFromActivity(attachedActivity?:return){
                message = "当前输入的金额为0元，确定要保存吗？"
                // Cancelling leaves the input as it is.
                firstClickCallback = {

                }
                secondClickCallback = {//保存
                    viewModel.recordIncome(edInputDebt.text.toString(), viewModel.getSelectedClassify()?.id,viewModel.getSelectedClassify()?.fix_id .toString(), viewModel.recordNote?.id ?: "")
                }
            }
            return
        }
        viewModel.recordIncome(edInputDebt.text.toString(), viewModel.getSelectedClassify()?.id,viewModel.getSelectedClassify()?.fix_id .toString(), viewModel.recordNote?.id ?: "")
    }

    override fun onRecordSuccess() {
        // Key example: uid 42 gives "key_last_select_classify_42_8", so each user and record type
        // keeps its own last category.
        viewModel.getSelectedClassify()?.let { classify ->
            getStorage().putParcelable(
                "key_last_select_classify_" + UserDataModel.getInstance().uid + "_" + type,
                classify
            )
        }
        requireActivity().finish()
    }

    override fun onViewInit() {
        super.onViewInit()
        (activity as? IncomeSpendFragmentParentActivity)?.saveResult?.observe(this, Observer {
            // Only an emission equal to 8 clicks the save button, as if the user had tapped it.
            if (type == it) {
                view?.findViewById<TextView>(R.id.tvSave)?.performClick()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvSave).text = "保存"
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object IncomeCompanion {
        /**
         * Stores the given type under "type" in the arguments; the type property itself stays 8.
         */
        fun newInstance(type: Int): RememberIncomeFragment {
            val fragment = RememberIncomeFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
