/*
 * A bottom sheet dialog fragment whose content is the layout a subclass names in getLayoutResId,
 * with open hooks for the window and the data.
 */
package com.daltato.scafold.baseui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹出的对话框：内容取 getLayoutResId() 的布局
 */
abstract class BaseBottomDialogDialog : BottomSheetDialogFragment() {

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    /**
     * Clears the dialog window's background so only the layout's own background shows; it does
     * nothing while there is no dialog or window.
     */
    open fun initWindow() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun initData() {}
}
