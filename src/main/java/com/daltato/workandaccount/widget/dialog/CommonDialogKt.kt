/*
 * Extension functions that create a CommonDialogConfig from the caller's context, let the block
 * fill it in, then build the dialog and show it with an empty tag on the host activity's
 * supportFragmentManager. The JvmName variants give Java callers plain static entry points.
 */
package com.daltato.workandaccount.widget.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.daltato.scafold.baseui.BaseActivity


/**
 * 方便fragment，简单调用
 */
inline fun Fragment.showCommonDialog(block: CommonDialogConfig.() -> Unit) {
    // requireContext() and requireActivity() throw if the fragment is not attached. The activity's
    // manager is used rather than the fragment's child manager, so the dialog belongs to the
    // activity.
    val config = CommonDialogConfig(requireContext())
    block.invoke(config)
    config.build().show(requireActivity().supportFragmentManager, "")
}


/**
 * 方便Activity 简单调用
 */
inline fun BaseActivity.showCommonDialog(block: CommonDialogConfig.() -> Unit) {
    val config = CommonDialogConfig(this)
    block.invoke(config)
    config.build().show(this.supportFragmentManager, "")
}

inline fun FragmentActivity.showCommonDialogFromActivity(block: CommonDialogConfig.() -> Unit) {
    val config = CommonDialogConfig(this)
    block.invoke(config)
    config.build().show(this.supportFragmentManager, "")
}

/**
 * The extension of the same name also compiles to a static method taking a FragmentActivity first,
 * so JvmName is needed to keep the two JVM signatures apart.
 */
@JvmName("showCommonDialogOf")
inline fun showCommonDialogFromActivity(activity: FragmentActivity, block: CommonDialogConfig.() -> Unit) =
    activity.showCommonDialogFromActivity(block)

inline fun Fragment.showCommonDialogFromFragment(block: CommonDialogConfig.() -> Unit) = showCommonDialog(block)

@JvmName("showCommonDialogOfFragment")
inline fun showCommonDialogFromFragment(fragment: Fragment, block: CommonDialogConfig.() -> Unit) =
    fragment.showCommonDialog(block)
