/*
 * Builds one bottom-bar tab for a BaseMainActivity, with fixed normal and pressed text colors, the
 * given title, and a normal and a pressed image.
 */
package com.daltato.entry.init

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.daltato.entry.R
import com.daltato.entry.base.BaseMainActivity
import com.base.widget.SimpleTitleView

fun BaseMainActivity.newBottomTab(
        title: String,
        @DrawableRes imageRes: Int,
        @DrawableRes pressImageRes: Int,
        listener: View.OnClickListener?
): SimpleTitleView {
    return SimpleTitleView(this).apply {
        // Weight 1 with a wrap_content width shares the bar's width among the tabs, and the height
        // fills the bar.
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
        )
        setNormalTextColor(Color.parseColor("#444341"))
        setPressTextColor(ContextCompat.getColor(this@newBottomTab, R.color.colorPrimary))
        setTitleText(title)
        setImages(this@newBottomTab, imageRes, pressImageRes)
        // A null listener leaves the tab without a click handler.
        if (listener != null){
            setOnClickListener(listener)
        }
    }
}
