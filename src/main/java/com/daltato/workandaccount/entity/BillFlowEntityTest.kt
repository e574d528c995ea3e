/*
 * Exposes a row with id, name and time to the suspension interface.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.widget.indexlib.suspension.ISuspensionInterface

@Keep
data class BillFlowEntityTest(
    val id: String,
    val name:String,
    val time:String
):ISuspensionInterface{
    /**
     * Rows with equal time strings return equal tags.
     */
    override fun getSuspensionTag(): String = time
    override fun isShowSuspension(): Boolean = true
}
