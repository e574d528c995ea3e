/*
 * Each invocation builds a new WatermarkListAdapter and gives it a click listener holding this
 * factory, whose fragment property is how clicks reach WatermarkCameraFragment.
 */
package com.daltato.workandaccount.business.watermark.ui.fragment

import com.daltato.workandaccount.business.watermark.ui.adapter.WatermarkListAdapter

@Suppress("ClassName")
internal class ListAdapterFactory(
    val fragment: WatermarkCameraFragment
) : () -> WatermarkListAdapter {
    override fun invoke(): WatermarkListAdapter {
        val listAdapter = WatermarkListAdapter()

        listAdapter.setOnItemClickListener(MarkItemClickListener(listAdapter, this))

        return listAdapter
    }
}
