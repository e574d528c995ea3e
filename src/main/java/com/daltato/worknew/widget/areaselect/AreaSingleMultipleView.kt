package com.daltato.worknew.widget.areaselect

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.multiple.view.MultipleView2

/**
 * Area picker whose visible columns share the width by layout weight.
 */
class AreaSingleMultipleView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : MultipleView2(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    /**
     * Throws ClassCastException unless the child sits in a LinearLayout; the weight decides how
     * the row width is shared among columns.
     */
    private fun setChildWeight(child: View, weight: Float) {
        val layoutParams = child.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Three columns get equal thirds; any count other than two or three leaves the layout params
     * as they are.
     */
    override fun afterShowNext() {
        val cC = childCount
        if (cC == 3) {
            setChildWeight(getChildAt(2), 1f)
            setChildWeight(getChildAt(1), 1f)
            setChildWeight(getChildAt(0), 1f)
        } else if (childCount == 2) {
            // With two full-width columns the weights share the overflow inversely: the first
            // keeps the third that getRv(0) gave it and the second takes the rest
            setChildWeight(getChildAt(0), 2f)
            setChildWeight(getChildAt(1), 1f)
        }
    }

    /**
     * Level 0 is fixed at a third of the screen, level 2 sits on the grey background, and any
     * other level resets to white with no margins.
     */
    override fun getRv(level: Int): RecyclerView {
        val rv = super.getRv(level)
        when (level) {
            0 -> {
                // The first column is a third of the screen width
                val width: Int = (ScreenUtil2.screenWidth(context) / 3f).toInt()
                // Replaces the params instead of editing them, so any weight set earlier on this
                // column is dropped.
                rv.layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            2 -> {
                setBackgroundColor(Color.parseColor("#fff8f8f8"))
                rv.setBackgroundColor(Color.WHITE)
                // With the white column 1 px in from the left, a 1 px strip of the grey parent
                // background shows as a divider.
                val layoutParams = rv.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(1, 0, 0, 0)
            }
            else -> {
                setBackgroundColor(Color.WHITE)
                val layoutParams = rv.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }
        return rv
    }
}
