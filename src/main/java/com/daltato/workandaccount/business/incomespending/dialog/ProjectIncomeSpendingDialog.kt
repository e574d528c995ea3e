/*
 * Bottom-style dialog that lists records and lets the user pick an entry action for one of them.
 * show() creates an instance and stores the list on it before showing. onViewCreated wires the
 * close views, builds the adapter with the clickable row ids, maps each id to a target screen, and
 * then fills the list. Every handled click dismisses the dialog after starting the target.
 */
package com.daltato.workandaccount.business.incomespending.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltato.scafold.baseui.BaseDialogVMBottomStyleDialog
import com.daltato.widget.extend.onClick
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemChildClickListener
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.incomespending.adapter.ProjectIncomeSpendingAdapter
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.component.BaseAppViewModel
import kotlinx.android.synthetic.main.dialog_project_income_spending.*

class ProjectIncomeSpendingDialog :
    BaseDialogVMBottomStyleDialog<BaseAppViewModel>() {
    // Held only in this field and set by show() before the dialog is shown. When it is null, the
    // list stays empty.
    private var records: List<RecordNoteEntity>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The placeholder area and the close icon both dismiss. Allowing state loss lets the
        // dismissal go through even after the host has saved its state.
        vPlaceholderView.onClick { dismissAllowingStateLoss() }
        ivDialogClose.onClick { dismissAllowingStateLoss() }
        rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val projectAdapter = ProjectIncomeSpendingAdapter()
        // Child clicks are delivered only for ids registered here. The list covers the rows of
        // both card kinds, because either card can be the visible one.
        projectAdapter.addChildClickViewIds(
            R.id.llItemPersonBorrowing,
            R.id.llItemPersonWage,
            R.id.llItemPersonOther,
            R.id.llItemPersonMingle,
            R.id.llItemGroupProjectFunds,
            R.id.llItemGroupBorrowing,
            R.id.llItemGroupPayoff,
            R.id.llItemGroupOther
        )
        projectAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position indexes the adapter's own data, which is the copy of records made
                // below.
                val record = projectAdapter.data[position]
                when(view.id) {
                    R.id.llItemPersonBorrowing -> {
                        // The person Borrowing and Wage rows open startAccount with type 4 or 9.
                        // The group Borrowing and Payoff rows reuse the same two types through
                        // startWorkRecord.
                        WorkAndAccountActivity.startAccount(requireActivity(), record.id, type = 4)
                    }
                    R.id.llItemPersonWage -> {
                        WorkAndAccountActivity.startAccount(requireActivity(), record.id, type = 9)
                    }
                    R.id.llItemPersonOther -> {
                        // Rows that open IncomeAndSpendActivity pass the whole record plus a mode.
                        // Person Other and group Project Funds pass 0, while Mingle and group
                        // Other pass 1.
                        IncomeAndSpendActivity.start(requireActivity(), record, 0)
                    }
                    R.id.llItemPersonMingle -> {
                        IncomeAndSpendActivity.start(requireActivity(), record, 1)
                    }
                    R.id.llItemGroupProjectFunds -> {
                        IncomeAndSpendActivity.start(requireActivity(), record, 0)
                    }
                    R.id.llItemGroupBorrowing -> {
                        WorkAndAccountActivity.startWorkRecord(requireActivity(),  record.id, type = 4)
                    }
                    R.id.llItemGroupPayoff -> {
                        WorkAndAccountActivity.startWorkRecord(requireActivity(),  record.id, type = 9)
                    }
                    R.id.llItemGroupOther -> {
                        IncomeAndSpendActivity.start(requireActivity(), record, 1)
                    }
                }
                // Runs after the when, so the dialog closes once the target activity has been
                // started.
                dismissAllowingStateLoss()
            }

        })
        rvList.adapter = projectAdapter
        // The list is copied into a mutable list for the adapter. notifyDataSetChanged is needed
        // because the data is set after the adapter is attached to rvList.
        records?.let {
            projectAdapter.data = it.toMutableList()
            projectAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_project_income_spending
    }

    companion object {
        /**
         * A null manager shows nothing. Each call creates a fresh dialog under an empty tag.
         */
        fun show(manager: FragmentManager?, list: List<RecordNoteEntity>?){
            manager?.let {
                ProjectIncomeSpendingDialog().apply {
                    this.records = list
                }.show(it, "")
            }
        }
    }
}
