/*
 * Positive-click listener for CommonDialog that only sends tracking event 1113.
 */
package com.daltato.work.findworker.fragment

import com.base.util.track.Tracker
import com.base.util.dialog.CommonDialog

object DialogClickLogger : CommonDialog.PositiveClickListener {
    override fun onClick() {
        Tracker.instance.track("1113")
    }
}
