/*
 * Draws a string with its characters spread across the full view width, the first at the left edge
 * and the last ending at the right. The init block reads the attributes, sets up the paint and
 * baseline, then calls setText to split and measure the characters. onSizeChanged turns those
 * widths into per-character x offsets, and onDraw paints each character at its offset. setText and
 * setTextSize recompute the offsets themselves once a width is known.
 */
package com.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.base.http.R
import com.base.util.ResUtils
import com.base.util.system.ScreenTool

/**
 * 均分文字view
 */
class AverageTextView@JvmOverloads constructor(context: Context, attri: AttributeSet? = null, defStyle: Int = 0) : View(context, attri, defStyle) {

    private val paint: Paint = Paint()

    private var viewWidth = 0f
    private var viewHeight = 0f

    /**
     * 文字
     */
    private var text: String? = ""
    private lateinit var textWidths: FloatArray
    private lateinit var textArray: CharArray

    private var charOffsets = FloatArray(0)
    private var textColor: Int = 0
    private var textSize: Int = 0
    private var bold: Boolean? = false
    private var baseline: Float = 0f

    init {
        textColor = ResUtils.getColor4(R.color.colorTextGray)
        textSize = ScreenTool.dip2px(14f)

        if (attri != null) {
            val typedArray = resources.obtainAttributes(attri, R.styleable.AverageTextView)
            textColor = typedArray.getColor(R.styleable.AverageTextView_atv_textColor, ResUtils.getColor4(R.color.colorTextGray))
            textSize = typedArray.getDimensionPixelSize(R.styleable.AverageTextView_atv_textSize, ScreenTool.dip2px(14f))
            text = typedArray.getString(R.styleable.AverageTextView_atv_text) ?: ""
            bold = typedArray.getBoolean(R.styleable.AverageTextView_atv_isBold, false)
            typedArray.recycle()
        }

        paint.color = textColor
        paint.textSize = textSize.toFloat()
        paint.isAntiAlias = true
        if(bold == true){
            paint.typeface = Typeface.DEFAULT_BOLD
        }

        val fontMetrics = paint.fontMetrics
        // Example: with top=-20 and bottom=5 the baseline is 5 + 25/2 = 17.5. The height set in
        // onMeasure is bottom*4 = 20.
        baseline = (fontMetrics.bottom + ((fontMetrics.bottom - fontMetrics.top) / 2))

        // Must run here, because onSizeChanged and onDraw read the lateinit textWidths and
        // textArray.
        setText(text)

    }

    fun setBold(){
        paint.typeface = Typeface.DEFAULT_BOLD
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {

            for (i in textArray.indices) {
                drawText(textArray[i].toString(), charOffsets[i], baseline, paint)
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always exactly four times the font's bottom metric. A wrap_content
        // (AT_MOST) width becomes a fixed 70dp, while other width modes pass through.
        val heightSpec_f = MeasureSpec.makeMeasureSpec((paint.fontMetrics.bottom * 4).toInt(), MeasureSpec.EXACTLY)
        var widthSpec_f: Int
        widthSpec_f = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            MeasureSpec.makeMeasureSpec(ScreenTool.dip2px(70f), MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(widthSpec_f, heightSpec_f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w.toFloat()
        viewHeight = h.toFloat()
        var textTotalWidth = 0f
        for (width in textWidths) {
            textTotalWidth += width
        }
        // Example: a 100px view with three 10px characters gives a gap of (100-30)/2 = 35, so the
        // offsets are 0, 45 and 90. A single character gets a gap of 0 and sits at x=0. Text wider
        // than the view gives a negative gap, so the characters overlap.
        val average = if (textArray.size > 1) (viewWidth - textTotalWidth) / (textArray.size - 1) else 0f
        var x = 0f
        for (i in 0 until textArray.size) {
            charOffsets[i] = x
            x += textWidths[i] + average
        }
    }

    fun setText(text: String?) {
        this.text = text
        // A null text throws on this !!. All three arrays are resized to the new length so the
        // index loops stay in step.
        textWidths = FloatArray(text!!.length)
        textArray = this.text!!.toCharArray()
        charOffsets = FloatArray(this.text!!.length)
        paint.getTextWidths(this.text, textWidths)
        // Before the first size pass viewWidth is 0, and the system's onSizeChanged will compute
        // the offsets instead.
        if (viewWidth > 0f) onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun setTextColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    fun setTextSize(px: Float) {
        paint.textSize = px
        val fontMetrics = paint.fontMetrics
        baseline = (fontMetrics.bottom + ((fontMetrics.bottom - fontMetrics.top) / 2))
        // The character count is unchanged, so only the widths are remeasured. The offsets are
        // then rebuilt from them below.
        textWidths = FloatArray(text!!.length)
        paint.getTextWidths(text, textWidths)
        // The height follows the font, and the offsets the new widths.
        requestLayout()
        if (viewWidth > 0f) onSizeChanged(width, height, width, height)
        invalidate()
    }

}
