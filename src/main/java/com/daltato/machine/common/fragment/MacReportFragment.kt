/*
 * Shows the report form for a machine listing. It loads the selectable reasons through
 * MacReportViewModel, lets the user pick either the preset completed status or one or more
 * reasons, and submits the choice with the phone and remark. Intent extras are copied into the
 * view model in onAttach, before onViewCreated starts loading reasons. Each request turns the
 * loading state on, and the reason-list and success observers turn it off again. A successful
 * submit shows a one-button dialog whose confirmCallback reloads the page.
 */
package com.daltato.machine.common.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.base.base.BaseKFragment
import com.base.reloadPage
import com.base.util.ListUtils2
import com.base.util.ResUtils as Utils
import com.base.util.showCommonDialog
import com.base.util.system.ScreenTool
import com.base.widget.MultiRowView
import com.daltato.machine.R
import com.daltato.machine.common.viewmodel.MacReportViewModel
import com.daltato.machine.model.entity.ReportReasonListEntity

class MacReportFragment : BaseKFragment() {
    val viewModel = MacReportViewModel()

    override fun onViewBound() {
        // These observers deliver the results of loadReasons and submitReport to the views; the
        // reason list fills the same MultiRowView that reasons are later picked from.
        viewModel.reasonListLiveData.observe(this) {
            setLoading(false)
            requireView().findViewById<MultiRowView>(R.id.multiRowView).setItemData(it)
        }
        viewModel.reasonTextLiveData.observe(this) {
            requireView().findViewById<TextView>(R.id.tvReason).text = it
        }

        viewModel.successLiveData.observe(this) {
            setLoading(false)
            baseActivity.showCommonDialog {
                message = Utils.getString(R.string.message_mac_report_result)
                showPositive = false
                negativeText = "确定"
                confirmCallback = {
                    reloadPage()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both must be set before onViewCreated calls loadReasons, which sends targetId;
        // submitReport later sends both.
        viewModel.targetId = activityIntent?.getStringExtra("KEY_TYPE")
        viewModel.reportType = activityIntent?.getStringExtra("KEY_DATA")
        observeViewModels(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.machine_fragment_mac_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = "举报"

        setToolbarColor(R.color.colorMacPrimary)

        // The two checkboxes act as exclusive choices, since clicking one unchecks the other.
        // checkbox1 sends "completed" and clears every reason (selectAll leaves each item
        // unselected), so no reason key replaces that status at submit.
        requireView().findViewById<CheckBox>(R.id.checkbox1).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.checkbox2).isChecked = false
            viewModel.reportStatus = "completed"
            requireView().findViewById<MultiRowView>(R.id.multiRowView).selectAll()
        }
        // Starts with checkbox1 checked, matching the view model's default reportStatus of
        // completed.
        requireView().findViewById<CheckBox>(R.id.checkbox1).isChecked = true
        requireView().findViewById<CheckBox>(R.id.checkbox2).setOnClickListener {
            requireView().findViewById<CheckBox>(R.id.checkbox1).isChecked = false
            // If the status is empty and no reason is picked, submitReport refuses to send and
            // posts an error.
            viewModel.reportStatus = ""
        }
        // Only checkbox2's checked state shows or hides the reason grid.
        requireView().findViewById<CheckBox>(R.id.checkbox2).setOnCheckedChangeListener { _, b ->
            requireView().findViewById<MultiRowView>(R.id.multiRowView).visibility = if (b) View.VISIBLE else View.GONE
        }
        requireView().findViewById<MultiRowView>(R.id.multiRowView).setMultiRowViewW(ScreenTool.getScreenWidth())
        requireView().findViewById<EditText>(R.id.etPhone).setText(viewModel.userPhone)


        setLoading(true)
        viewModel.loadReasons()

        // 提交
        requireView().findViewById<TextView>(R.id.tvOk).setOnClickListener {
            setLoading(true)
            // Selected reasons, if any, replace the status the checkboxes set, as their keys
            // joined by ListUtils2.appendStringByList; with none selected, the checkbox status is
            // sent unchanged.
            val list = requireView().findViewById<MultiRowView>(R.id.multiRowView).selectItem as MutableList<ReportReasonListEntity>?
            if (!ListUtils2.isEmpty(list)) {
                var keys = mutableListOf<String>()
                list!!.forEach {
                    keys.add(it.key)
                }
                viewModel.reportStatus = ListUtils2.appendStringByList(keys)
            }

            // The remark is read at submit time, so the view model always gets the latest text.
            viewModel.remark = requireView().findViewById<EditText>(R.id.etRemark).text.toString()
          viewModel.submitReport()
        }
    }

}
