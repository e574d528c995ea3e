/*
 * Rx string consumer that sends tracking event 1240 only when the string is exactly four
 * characters long.
 */
package com.daltato.work.findworker.fragment

import com.base.util.track.Tracker
import io.reactivex.functions.Consumer

internal object ShortCodeLogConsumer : Consumer<String> {
    override fun accept(it: String) {
        if (it.length == 4) {
            Tracker.instance.track("1240")
        }
    }
}
