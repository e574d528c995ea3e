/*
 * Offers a bottom sheet for picking one district from a list of strings. show stores the current
 * district, the list and a callback. onViewCreated builds a vertical list and hands the current
 * district to the adapter as selectedDistrict. A tap closes the sheet and then passes the tapped
 * string to the callback.
 */
package com.daltato.workandaccount.business.watermark.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltato.scafold.baseui.BaseBottomDialogVMDialog
import com.daltato.widget.extend.onClick
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.ui.adapter.DistrictSelectAdapter
import com.daltato.workandaccount.component.BaseAppViewModel
import kotlinx.android.synthetic.main.dialog_district_select.*

class DistrictSelectDialog : BaseBottomDialogVMDialog<BaseAppViewModel>() {

    companion object {

        /**
         * Does nothing when manager is null; the three lateinit fields are set only here and are
         * read in onViewCreated without checks.
         */
        fun show(manager: FragmentManager?, district: String, list: ArrayList<String>, onSelect: (String) -> Unit) {
            manager?.let {
                val dialog = DistrictSelectDialog()
                dialog.district = district
                dialog.list = list
                dialog.onSelect = onSelect
                dialog.show(manager, "")
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_district_select

    lateinit var district: String

    lateinit var list: ArrayList<String>

    lateinit var onSelect: (String) -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.setBackgroundColor(context!!.resources.getColor(R.color.transparent))

        ivDistrictClose.onClick {
            dismissAllowingStateLoss()
        }

        rlDistrictList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

        val adapter = DistrictSelectAdapter()
        adapter.selectedDistrict = district
        adapter.setOnItemClickListener(object : OnItemClickListener {
            // The lookup reads adapter.data when the tap happens, so position indexes the list
            // assigned below even though that list is set after this listener.
            override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                // Dismissal is requested before onSelect, so the callback runs while the sheet is
                // already closing.
                dismissAllowingStateLoss()

                onSelect(adapter.data[position])
            }
        })
        rlDistrictList.adapter = adapter

        // The refresh follows the data assignment; an empty list leaves no rows, so onSelect can
        // never be called.
        adapter.data = list
        adapter.notifyDataSetChanged()
    }

}
