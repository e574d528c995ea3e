/*
 * A PopupWindow around the given content view, with its width and height set to wrap that content.
 */
package com.daltato.widget.popupwindow

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 *  锚点popwindow
 *
 */
class AnchorPopupWindow(contentView: View) : PopupWindow(contentView) {
    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
