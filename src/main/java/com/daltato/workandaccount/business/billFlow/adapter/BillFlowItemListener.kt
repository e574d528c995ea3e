package com.daltato.workandaccount.business.billFlow.adapter

/**
 * Receives either a cancel event or the adapter position of the item swiped left.
 */
interface BillFlowItemListener{
    fun onCancel()

    fun onItemSelected(position:Int)
}
