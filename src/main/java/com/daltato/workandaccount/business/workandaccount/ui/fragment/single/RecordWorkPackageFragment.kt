/*
 * Records package work for a day. The user picks one, half or no 工 with three toggle buttons, and
 * saveRecord hands that count to the view model's recordWorkPackage. The viewModel and the three
 * labels come from WorkAndAccountBaseFragment. This fragment adds the labels to a flex row, routes
 * each label to the matching item in itemsView, and finishes the activity once a record is done.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.single

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.workandaccount.AccountConstants
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.workandaccount.ui.fragment.base.WorkAndAccountBaseFragment
import com.daltato.workandaccount.widget.WorkAndAccountItemsView
import com.google.android.flexbox.FlexboxLayout

/** 个人记包工: one or half a 工, or rest, saved through recordWorkPackage (business type 6). */
class RecordWorkPackageFragment : WorkAndAccountBaseFragment() {

    companion object {
        /**
         * Stores type and noteId in the arguments bundle of a new fragment.
         */
        fun newInstance(type: Int, noteId: String?) = RecordWorkPackageFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("noteId", noteId)
            }
        }
    }

    /** The chosen number of 工; "0" is rest. */
    private var pkgCount = "1"

    override val role: Int
        get() = 6

    override val isWatermarkCamera = true

    /**
     * Looked up from the view on each access; requireView throws before onViewCreated or after the
     * view is destroyed.
     */
    override val itemsView: WorkAndAccountItemsView
        get() = requireView().findViewById(R.id.itemsViewWorkPackage)

    override fun getBindingConfig() = BindingConfig(R.layout.fragment_record_work_package, AccountConstants.viewModelId, viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flex = view.findViewById<FlexboxLayout>(R.id.flexWorkPackage)
        listOf(leaderOrWorkerLabel, dateLabel, uploadImageLabel).forEach { flex.addView(it) }
        leaderOrWorkerLabel.setOnClickListener {
            // workType 2 opens the leader item; any other value opens the worker item.
            if (viewModel.workType == 2) itemsView.showLeaderItem(true) else itemsView.showWorkerItem(true)
        }
        dateLabel.setOnClickListener { itemsView.showDateItem(true) }
        uploadImageLabel.setOnClickListener { itemsView.showImageItem(true) }
        // Maps each button to its count string; the string of the selected button goes straight
        // into the request.
        mapOf(R.id.tvOnePa to "1", R.id.tvHalfPa to "0.5", R.id.tvRestPa to "0").forEach { (id, count) ->
            view.findViewById<TextView>(id).setOnClickListener { select(it, count) }
        }
        // Starts with one 工 selected, matching pkgCount's default of "1".
        select(view.findViewById(R.id.tvOnePa), "1")
        itemsView.setOnItemsClickListener(this)
        itemsView.setOnItemsVisibleChangeListener(this)
        itemsView.setOnMarkTextChangeListener { viewModel.remark = it.toString() }
        view.findViewById<View>(R.id.tvSave).setOnClickListener(this)
        view.findViewById<View>(R.id.tvSaveAndRetry).setOnClickListener(this)
    }

    /**
     * Stores the count, then restyles all three buttons: blue with white text for the selected
     * one, gray for the other two.
     */
    private fun select(selected: View, count: String) {
        pkgCount = count
        listOf(R.id.tvOnePa, R.id.tvHalfPa, R.id.tvRestPa).forEach { id ->
            val tv = requireView().findViewById<TextView>(id)
            val on = tv == selected
            tv.setBackgroundResource(if (on) R.drawable.workandaccount_shape_text_button_blue else R.drawable.workandaccount_shape_text_button_gray)
            tv.setTextColor(if (on) Color.WHITE else ContextCompat.getColor(requireContext(), R.color.colorGray80))
        }
    }

    override fun saveRecord() {
        // The third argument marks rest: a count of "0" sends "1", while "1" or "0.5" send "0".
        // The second argument is always "0".
        viewModel.recordWorkPackage(pkgCount, "0", if (pkgCount == "0") "1" else "0")
    }

    override fun onRecordFinished() {
        requireActivity().finish()
    }
}
