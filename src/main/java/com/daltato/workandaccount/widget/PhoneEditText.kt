/*
 * Intercepts paste into the field: clipboard text from ClipboardUtils is stripped down to its
 * digits and replaces the whole content, with the cursor moved to the end. Other context-menu
 * actions are handled normally.
 */
package com.daltato.workandaccount.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.daltato.utils.ClipboardUtils

class PhoneEditText : AppCompatEditText {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTextContextMenuItem(id: Int): Boolean {
        //先判断是否是粘贴事件，
        if (id == android.R.id.paste) {
            val textPaste =
                ClipboardUtils.getText(context)
            // Null or empty clipboard text falls back to the default paste.
            if (textPaste == null || textPaste.isEmpty()) {
                return super.onTextContextMenuItem(id)
            }
            val sb = StringBuilder()
            for (i in textPaste) {
                if (Character.isDigit(i)) {
                    sb.append(i)
                }
            }
            // Replaces the whole text rather than inserting at the cursor, so pasting "+1 (555)"
            // leaves "1555", and text with no digits empties the field.
            setText(sb.toString())
            setSelection(text.toString().length)
            return true
        } else {
            return super.onTextContextMenuItem(id)
        }
    }
}
