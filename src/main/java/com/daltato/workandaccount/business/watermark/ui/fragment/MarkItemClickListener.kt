/*
 * Handles a tap on a watermark list item. It records the tapped index as the selection on this
 * list adapter and on the fragment's adapter, and redraws the fragment's adapter. It then
 * refreshes the fragment's watermark and hides the selection panel.
 */
package com.daltato.workandaccount.business.watermark.ui.fragment

import android.view.View
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.OnItemClickListener
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkListAdapter
import com.daltato.workandaccount.ktx.hide

@Suppress("ClassName")
internal class MarkItemClickListener(
    private val listAdapter: WatermarkListAdapter,
    private val factory: ListAdapterFactory
) : OnItemClickListener {
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // A negative selectedPosition means nothing is selected yet; e.g. -1 followed by a tap on
        // item 3 takes the else branch and sets 3 on both adapters.
        if (listAdapter.selectedPosition >= 0) { // 如果目前已经有选中的了
            // Tapping the item already selected skips the adapter update, yet still refreshes the
            // watermark and hides the panel below.
            if (listAdapter.selectedPosition != i) { // 选中的不是当前点击的
                val oldSelectPosition = listAdapter.selectedPosition
                listAdapter.selectedPosition = i
                
                factory.fragment.adapter.selectedPosition = listAdapter.selectedPosition
                factory.fragment.adapter.notifyDataSetChanged()
            }
        } else {
            listAdapter.selectedPosition = i
            factory.fragment.adapter.selectedPosition = listAdapter.selectedPosition
            factory.fragment.adapter.notifyDataSetChanged()
        }

        factory.fragment.refreshWatermark()
        
        // requireView throws if the fragment has no view at this point.
        val selectMarkView: View = factory.fragment.requireView().findViewById(R.id.selectMarkView)
        selectMarkView.hide()
    }
}
