/*
 * Extension helpers build a CommonDialog from a configuration block and show it immediately under
 * an empty tag.
 */
package com.daltato.common.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Returns the shown dialog so the caller can dismiss it later.
 */
fun FragmentActivity.showCommonDialog(block: CommonDialogBuilder.() -> Unit): DialogFragment {
    val dialog = CommonDialogBuilder(this).apply(block).build()
    dialog.show(supportFragmentManager, "")
    return dialog
}

/**
 * Uses the activity's fragment manager, not the child manager. It throws if the fragment is not
 * attached.
 */
fun Fragment.showCommonDialog(block: CommonDialogBuilder.() -> Unit) {
    val dialog = CommonDialogBuilder(requireContext()).apply(block).build()
    dialog.show(requireActivity().supportFragmentManager, "")
}

/**
 * The same dialog for callers outside an activity scope.
 */
@JvmName("showCommonDialogFor")
fun showCommonDialog(activity: FragmentActivity, block: CommonDialogBuilder.() -> Unit): DialogFragment =
    activity.showCommonDialog(block)
