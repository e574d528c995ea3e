/*
 * Activity and Fragment accessors for the RecKeyboardView2 under keyBord. It is found anew on each
 * read and asserted non-null, so a missing id throws NullPointerException.
 */
package kotlinx.android.synthetic.main.dialog_keybord

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.keyBord: com.daltato.workandaccount.widget.RecKeyboardView2
    get() = findViewById<com.daltato.workandaccount.widget.RecKeyboardView2>(R.id.keyBord)!!

val Fragment.keyBord: com.daltato.workandaccount.widget.RecKeyboardView2
    get() = view!!.findViewById<com.daltato.workandaccount.widget.RecKeyboardView2>(R.id.keyBord)!!
