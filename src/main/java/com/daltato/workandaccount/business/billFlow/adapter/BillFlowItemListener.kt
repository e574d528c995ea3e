package com.daltato.workandaccount.business.billFlow.adapter

/**
 * Receives either a cancel event or the integer type of the selected item.
 */
interface BillFlowItemListener{
    fun onCancel()

    fun onItemSelected(type:Int)
}
