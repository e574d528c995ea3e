/*
 * Rejects a whole insertion if any of its characters is not a letter or digit and is accepted by
 * neither isAllowedChar nor isAllowedSymbol. Otherwise the text is kept as typed.
 */
package com.daltato.workandaccount.widget.filter

import android.text.InputFilter
import android.text.Spanned
import com.daltato.workandaccount.ktx.isAllowedChar
import com.daltato.workandaccount.ktx.isAllowedSymbol

class LetterDigitInputFilter : InputFilter {
    override fun filter(
        sequence: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        for (i in start until end) {
            if (sequence != null) {
                val c = sequence[i]
                if (!Character.isLetterOrDigit(c) && !c.isAllowedChar() && !c.isAllowedSymbol()) return ""
            }
        }
        // A null source gives an empty result.
        return sequence ?: ""
    }
}
