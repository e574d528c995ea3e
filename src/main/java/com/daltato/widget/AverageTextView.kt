/*
 * Custom view that draws a string one character at a time, spreading the characters so the first
 * starts at the left edge and the last ends at the right edge. Construction reads color, size,
 * text and bold from the attributes into the Paint. setText then measures each character's width,
 * onSizeChanged turns those widths into x positions, and onDraw paints each character at its
 * position on one shared baseline, textY. The widths must be measured before the positions are
 * rebuilt, so setText and setTextSize measure first and only then rerun onSizeChanged.
 */
package com.daltato.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.daltato.widget.utils.DensityUtils
import com.daltato.widget.utils.Utils

/**
 * 等距分布文本视图
 */
class AverageTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var rootW = 0f
    private var rootH = 0f
    private var textY = 0f
    private var textColor = Utils.getColor(context, R.color.colorTextGray)
    private var textSize = DensityUtils.dp2px(context, 14f)
    private var textString: String? = null
    private var paint: Paint
    private var isBold: Boolean? = false
    private lateinit var textArray: CharArray
    private var textXPoint: FloatArray
    private lateinit var textWs: FloatArray


    init {
        paint = Paint()

        textXPoint = FloatArray(0)

        isBold = false

        if (attrs != null) {
            val typedArray = resources.obtainAttributes(attrs, R.styleable.AverageTextView)
            textColor = typedArray.getColor(
                R.styleable.AverageTextView_atv_textColor,
                Utils.getColor(context, R.color.colorTextGray)
            )
            textSize = typedArray.getDimensionPixelSize(
                R.styleable.AverageTextView_atv_textSize, DensityUtils.dp2px(context, 14f)
            )
            textString = typedArray.getString(R.styleable.AverageTextView_atv_text)
            isBold = typedArray.getBoolean(R.styleable.AverageTextView_atv_isBold, false)
            typedArray.recycle()
        }

        if (textString == null) {
            textString = ""
        }

        paint.color = textColor
        paint.textSize = textSize.toFloat()
        paint.isAntiAlias = true
        if (isBold == true) {
            paint.typeface = Typeface.DEFAULT_BOLD
        }

        val fontMetrics = paint.fontMetrics

        val bottom = fontMetrics.bottom

        // The baseline is half the font's full height plus its bottom descent: with top -20 and
        // bottom 5 it is 25 / 2 + 5 = 17.5.
        textY = (bottom - fontMetrics.top) / 2 + bottom

        // This fills textArray, textWs and textXPoint before any measure or draw can read them.
        setText(textString)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var index = 0

        textArray.forEach {
            canvas?.drawText(
                it.toString(),
                textXPoint[index],
                textY,
                paint
            )
            index += 1
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always exactly four times the font's bottom metric, whatever the parent
        // asks for.
        val measureHeightSpec = MeasureSpec.makeMeasureSpec(
            (4 * paint.fontMetrics.bottom).toInt(),
            MeasureSpec.EXACTLY
        )

        var measureWidthSpec = widthMeasureSpec

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // wrap_content usually arrives as AT_MOST, and the width is then fixed at 70dp; EXACTLY
        // and UNSPECIFIED specs pass through unchanged.
        if (widthMode == MeasureSpec.AT_MOST) {
            measureWidthSpec = MeasureSpec.makeMeasureSpec(
                DensityUtils.dp2px(context, 70f),
                MeasureSpec.EXACTLY
            )
        }

        super.onMeasure(measureWidthSpec, measureHeightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rootW = w.toFloat()
        rootH = h.toFloat()

        var textWidth = 0f
        textWs.forEach {
            textWidth += it
        }

        val totalMargin = rootW - textWidth

        // The leftover width is split evenly across the gaps. A 200px view with three 20px
        // characters leaves 140px, so margin is 70 and x is 0, 90 and 180, and the last character
        // ends at 200. A single character gets no margin and sits at 0.
        val margin = if (textArray.size > 1) totalMargin / (textArray.size - 1) else 0f

        var x = 0f
        textArray.indices.forEach {
            textXPoint[it] = x
            x += textWs[it] + margin
        }
    }

    fun setText(text: String?) {
        this.textString = text
        textWs = FloatArray(text!!.length)
        textArray = textString!!.toCharArray()
        textXPoint = FloatArray(textString!!.length)
        paint.getTextWidths(textString, textWs)
        // Before the first layout rootW is 0 and onSizeChanged will place the characters later.
        // After that, the positions are rebuilt here with the unchanged size.
        if (rootW > 0f) onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun setTextBold() {
        paint.typeface = Typeface.DEFAULT_BOLD
        invalidate()
    }

    fun setTextColor(@ColorInt textColor: Int) {
        paint.color = textColor
        invalidate()
    }

    fun setTextSize(textSize: Float) {
        paint.textSize = textSize
        val fontMetrics = paint.fontMetrics
        textY = (fontMetrics.bottom - fontMetrics.top) / 2 + fontMetrics.bottom
        // Widths are measured again here; the height follows the font, and textXPoint the widths.
        textWs = FloatArray(textString!!.length)
        paint.getTextWidths(textString, textWs)
        // The font size drives the measured height, so a new layout pass is requested. The
        // positions are recomputed now with the current size.
        requestLayout()
        if (rootW > 0f) onSizeChanged(width, height, width, height)
        invalidate()

    }
}
