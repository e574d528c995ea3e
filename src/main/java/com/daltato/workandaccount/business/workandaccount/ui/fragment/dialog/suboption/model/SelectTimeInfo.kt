/*
 * Selectable hour value shown as text; equality uses time alone, and all instances share one hash
 * code, which keeps hashing consistent with that equality.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model

import androidx.annotation.Keep
import com.daltato.workandaccount.widget.content.ContentSupplier

@Keep
class SelectTimeInfo(
    var time: Float,
    var unit: String? = "小时"
) :
    ContentSupplier {
    override fun equals(other: Any?): Boolean {
        return other is SelectTimeInfo && other.time == time
    }

    override fun hashCode(): Int {
        return SelectTimeInfo::class.java.hashCode()
    }

    override fun showContent(): String {
        // Only an exact .5 fraction keeps its decimal, so 2.5 shows "2.5", while 2.25 is truncated
        // to "2".
        return (if (time - time.toInt() == 0.5f) time.toString() else time.toInt()
            .toString()) + "小时"
    }
}
