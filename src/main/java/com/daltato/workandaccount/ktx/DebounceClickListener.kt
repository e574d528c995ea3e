/*
 * Drops clicks that come within 500 ms of the last accepted click.
 */
package com.daltato.workandaccount.ktx

import android.view.View

class DebounceClickListener(
    private var click: (view: View) -> Unit) : View.OnClickListener {

    private val debounceMillis = 500L
    /**
     * Set when the listener is built, so a click within 500 ms of creating it is dropped too; the
     * else branch only runs while this is not positive.
     */
    private var lastClickTime = System.currentTimeMillis()

    override fun onClick(view: View?) {
        if (view == null) return
        if (lastClickTime > 0L) {
            if (System.currentTimeMillis() - lastClickTime > debounceMillis) {
                lastClickTime = System.currentTimeMillis()
                click.invoke(view)
            }
        } else {
            lastClickTime = System.currentTimeMillis()
            click.invoke(view)
        }
    }

}
