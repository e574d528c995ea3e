/*
 * View-receiver lookup of keyBord, searching the receiver's subtree on every read.
 */
package kotlinx.android.synthetic.main.dialog_keybord.view

import android.view.View
import com.daltato.workandaccount.R

val View.keyBord: com.daltato.workandaccount.widget.RecKeyboardView2
    get() = findViewById<com.daltato.workandaccount.widget.RecKeyboardView2>(R.id.keyBord)!!
