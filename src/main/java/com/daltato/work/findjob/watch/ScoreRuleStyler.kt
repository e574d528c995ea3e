/*
 * Styles a dialog text span from a rule: start 2, end 4 and length 3 give offsets 2 to 7, and the
 * color is parsed from rule.value.
 */
package com.daltato.work.findjob.watch

import android.graphics.Color
import com.base.model.entity.ScoreRules
import com.base.util.dialog.CommonDialogBuilder

internal class ScoreRuleStyler(private val rule: ScoreRules.Rule) : (CommonDialogBuilder.DialogItem) -> Unit {
    override operator fun invoke(item: CommonDialogBuilder.DialogItem) = item.run {
        startOffset = rule.start
        endOffset = rule.end + rule.length
        color = Color.parseColor(rule.value)
    }
}
