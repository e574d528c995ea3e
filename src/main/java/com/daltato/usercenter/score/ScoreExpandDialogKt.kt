/*
 * Builds a ScoreExpandCommonDialogFragment by running the given lambda on a new Builder, then
 * shows the result on this activity's support fragment manager.
 */
package com.daltato.usercenter.score

import com.base.base.BaseActivity

fun BaseActivity.showScoreExpandDialog(block: ScoreExpandCommonDialogFragment.Builder.() -> Unit) {
    val builder = ScoreExpandCommonDialogFragment.Builder()
    builder.block()
    builder.build().showDialog(supportFragmentManager)
}
