/*
 * Consumes every Back key event, both press and release, so a dialog using it stays open on Back;
 * all other keys are left unhandled.
 */
package com.daltato.work.dialogfragment

import android.content.DialogInterface
import android.view.KeyEvent

object BackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
