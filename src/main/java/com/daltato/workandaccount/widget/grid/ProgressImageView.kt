/*
 * Image view that darkens a bottom part of itself in proportion to upload progress. setProgress
 * stores the percent and asks for a redraw. onDraw then paints a translucent black rectangle up
 * from the bottom edge over the image.
 */
package com.daltato.workandaccount.widget.grid

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ProgressImageView : AppCompatImageView {

    /**
     * Percent in the range 0 to 100, or 0 when there is no overlay.
     */
    private var progressPercent = 0f
    private var barHeight = 0f
    private var barWidth = 0f
    private val paint = Paint()

    constructor(context: Context?) :this(context,null)
    constructor(context: Context?,attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context?,attrs: AttributeSet?,defStyleAttr:Int):super(context!!,attrs,defStyleAttr){
        paint.color = Color.BLACK
        paint.alpha = 90
    }

    fun setProgress(progress: Int) {
        // Values of 0 or less and 100 or more become 0, so no overlay is drawn before an upload
        // starts or once it is complete.
        progressPercent = if (progress > 0 && progress < 100) {
            progress.toFloat()
        } else {
            0f
        }
        // postInvalidate can be called off the UI thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        barWidth = width.toFloat()
        // For example, height 200 and progress 40 give barHeight 80. The rectangle then spans y =
        // 120 to 200, the lower 40 percent.
        barHeight = height * (progressPercent / 100.0f)
        val start: Float = height - barHeight
        canvas?.drawRect(0f, start, barWidth, height.toFloat(), paint)
    }
}
