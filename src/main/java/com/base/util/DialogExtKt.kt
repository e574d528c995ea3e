/*
 * Shortcuts that build a dialog from a builder lambda and show it at once on the activity's
 * supportFragmentManager. The JvmName annotations give fixed names to Java callers. The imported
 * function is aliased so showCommonDialogSupport can delegate to it without clashing with the
 * local showCommonDialog.
 */
@file:JvmName("DialogExtKt")

package com.base.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.base.base.BaseActivity
import com.base.util.dialog.CommonDialogBuilder
import com.daltato.common.dialog.showCommonDialog as showSupportDialog

//通用弹框的extension
fun BaseActivity.showCommonDialog(block:CommonDialogBuilder.()->Unit): DialogFragment {
    // run returns the built fragment after showing it, so callers can keep it and dismiss it
    // later. showCommonDialog2 shows the same dialog but returns nothing.
    return CommonDialogBuilder(this).apply(block).build().run {
        showDialog(this@showCommonDialog.supportFragmentManager)
        return@run this
    }
}

@JvmName("showCommonDialogFor")
fun showCommonDialog(activity: BaseActivity, block: CommonDialogBuilder.() -> Unit): DialogFragment =
    activity.showCommonDialog(block)

//通用弹框的extension
fun FragmentActivity.showCommonDialog2(block:CommonDialogBuilder.()->Unit) {
    CommonDialogBuilder(this).apply(block).build().showDialog(this@showCommonDialog2.supportFragmentManager)
}

//通用弹框（com.daltato.common.dialog 的属性写法）on any FragmentActivity
fun FragmentActivity.showCommonDialogSupport(
    block: com.daltato.common.dialog.CommonDialogBuilder.() -> Unit
): DialogFragment = showSupportDialog(block)
