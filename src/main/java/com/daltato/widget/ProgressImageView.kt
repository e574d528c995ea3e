/*
 * Image view that draws a translucent black layer over the bottom part of the image; the layer
 * covers a share of the height set by setProgress.
 */
package com.daltato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ProgressImageView : AppCompatImageView {

    private var mLayerPaint = Paint()
    private var layerH: Float = 0f
    private var layerW: Float = 0f
    private var mPercent: Float = 0f

    constructor(context: Context) : super(context) {
        mLayerPaint.color = Color.BLACK
        mLayerPaint.alpha = 90
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mLayerPaint.color = Color.BLACK
        mLayerPaint.alpha = 90
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mLayerPaint.color = Color.BLACK
        mLayerPaint.alpha = 90
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        layerW = width.toFloat()
        // Example: a height of 200 with progress 30 gives a 60px layer running from y 140 to 200.
        layerH = height * (mPercent / 100)
        val left = 0f
        val top = height - layerH
        val right = layerW
        val bottom = height.toFloat()

        if (canvas != null) {
            canvas.drawRect(left, top, right, bottom, mLayerPaint)
        }
    }

    fun setProgress(progress: Int) {
        // Only 1 to 99 count, so 0, 100 and anything outside that range show no layer.
        // postInvalidate lets this be called off the UI thread.
        mPercent = if (progress > 0 && progress < 100) progress.toFloat() else 0f
        postInvalidate()
    }
}
