/*
 * Consumes every Back key event on a dialog, so Back never closes it, while other keys pass
 * through.
 */
package com.daltato.common.dialog

import android.content.DialogInterface
import android.view.KeyEvent

internal object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
