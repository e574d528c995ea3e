package com.daltato.work.settop

import com.base.event.RefreshFindJobEvent
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.work.event.RefreshJobCardEvent
import io.reactivex.functions.Consumer

internal class InfoSetTopFragment {

    internal class TopDurationHours(val hours: Int) : () -> Int {
        /**
         * Multiplies the stored value by 24, so hours = 2 returns 48.
         */
        override fun invoke(): Int {
            return hours * 24
        }
    }

    internal class TopExpiryHours(val hours: Int) : () -> Int {
        override fun invoke(): Int {
            return hours * 24
        }
    }

    internal class ConfirmDialogConfigurer(private val message: String?) : (CommonDialogBuilder) -> Unit {
        override fun invoke(builder: CommonDialogBuilder) {
            builder.apply {
                // A null message becomes an empty string.
                message = this@ConfirmDialogConfigurer.message ?: ""
                autoDismiss = false
                negativeText = "确定"
                // Cancelling also posts a find-job refresh event.
                onCancel = {
                    RxBus.getDefault().post(RefreshFindJobEvent(true))
                }
            }
        }
    }

    /**
     * The emitted value is ignored. Each emission posts one job-card refresh marked selected.
     */
    internal object SetTopDelayPosterO : Consumer<Long> {
        override fun accept(t: Long) {
            RxBus.getDefault().post(RefreshJobCardEvent(true).apply {
                selected = true
            })
        }
    }

    internal object SetTopDelayPosterP : Consumer<Long> {
        override fun accept(t: Long) {
            RxBus.getDefault().post(RefreshJobCardEvent(true).apply {
                selected = true
            })
        }
    }
}
