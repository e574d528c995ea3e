/*
 * A MultipleView subclass that sizes and colours the per-level RecyclerView columns of the area
 * picker. obtainLevelView fixes the first column at a third of the screen width. It gives the
 * third column a white background with a one-pixel left margin over a tinted container.
 * onLevelChanged redistributes weights whenever there are two or three columns.
 */
package com.base.dialogfragment.areasingleselect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.util.system.ScreenTool
import com.base.widget.multiple.view.MultipleView

@SuppressLint("ViewConstructor")
class AreaSingleMultipleView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MultipleView(context, attrs, defStyleAttr) {

    /**
     * Three columns share width 1:1:1 and two columns 2:1; with one column the existing params are
     * left unchanged.
     */
    override fun onLevelChanged() {
        if (childCount == 3) {
            setWeight(getChildAt(2), 1f)
            setWeight(getChildAt(1), 1f)
            setWeight(getChildAt(0), 1f)
        } else if (childCount == 2) {
            setWeight(getChildAt(0), 2f)
            setWeight(getChildAt(1), 1f)
        }
    }

    override fun obtainLevelView(level: Int): RecyclerView {
        val recyclerView = super.obtainLevelView(level)
        when (level) {
            0 -> {
                recyclerView.layoutParams = LinearLayout.LayoutParams(
                    (ScreenTool.getScreenWidth() / 3f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            2 -> {
                // The one-pixel margin leaves a gap through which the container's tinted
                // background shows as a divider beside the third column.
                setBackgroundColor(Color.parseColor("#fff8f8f8"))
                recyclerView.setBackgroundColor(Color.WHITE)
                val layoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(1, 0, 0, 0)
            }

            else -> {
                // Any level other than 0 and 2 resets the container to white and clears the
                // margin.
                setBackgroundColor(Color.WHITE)
                val layoutParams = recyclerView.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }
        return recyclerView
    }

    /**
     * Casts each column's params to this layout's LayoutParams and mutates them in place, relying
     * on a later layout pass to apply them.
     */
    private fun setWeight(v: View, weight: Float) {
        val layoutParams = v.layoutParams as LayoutParams
        layoutParams.weight = weight
        layoutParams.width = LayoutParams.MATCH_PARENT
    }
}
