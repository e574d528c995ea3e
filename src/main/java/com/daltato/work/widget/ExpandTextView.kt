/*
 * Shows a text truncated to three lines, ending in a coloured moreText suffix; a click then shows
 * the full text. setTextString stores the text and posts work to run after layout, when the view's
 * measured width is known. A StaticLayout counts the wrapped lines at that width. If there are
 * more than three, ellipsize rebuilds the text by hand: appendLimited wraps paragraphs character
 * by character, and appendNewline counts lines in the shared lineCount field. appendEllipsis then
 * pads or trims the last line and appends the coloured suffix.
 */
package com.daltato.work.widget

import android.content.Context
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import com.daltato.work.R

class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    TextView(context, attrs, defStyle) {

    /**
     * Set from measuredWidth inside the posted block and stays 0 until then, so the helpers below
     * must only run from that block.
     */
    private var maxWidth = 0
    /**
     * The leading spaces count toward the suffix width that appendEllipsis reserves on the last
     * line.
     */
    private val moreText = "   ... 查看全部"
    private var maxLines = 3
    /**
     * 1-based number of the line being filled; appendLimited stops once it exceeds maxLines.
     */
    private var lineCount = 1
    private var sourceText = ""
    private var lines: MutableList<String> = ArrayList()

    fun setTextString(text: String) {
        lineCount = 1
        sourceText = text
        // Posting defers measuring until after layout; before the first measure, measuredWidth
        // would be 0.
        post {
            maxWidth = measuredWidth
            // Reset again here because two calls before layout post two blocks, and each must
            // count lines from 1.
            lineCount = 1

            val staticLayout =
                StaticLayout(
                    sourceText, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                    0f, false
                )
            Log.e("Log", "line Count" + staticLayout.lineCount)
            // The threshold matches the maxLines value of 3.
            if (staticLayout.lineCount > 3) {
                ellipsize(sourceText)
                // The listener is only installed on the truncated path and replaces the shortened
                // text with sourceText.
                setOnClickListener {
                    super.setText(sourceText)
                }
            } else {
                super.setText(sourceText)
            }
        }
    }

    private fun ellipsize(sourceString: String) {
        // Paragraphs are appended in order until appendLimited reports the line budget is used up.
        // Example: with maxLines 3 and one-line paragraphs, the third newline raises lineCount to
        // 4 and the fourth paragraph is rejected.
        sourceString.split("\n").let {
            val builder = StringBuilder()
            for (i in it.indices) {
                if (appendLimited(builder, it[i])) {
                    if (i != it.size - 1) {
                        appendNewline(builder)
                    }
                } else {
                    break
                }
            }
            // Stopping always happens right after appendNewline, so a dangling newline is removed
            // before the ellipsis is fitted.
            if (builder.endsWith("\n")) {
                builder.deleteCharAt(builder.length - 1)
            }

            val spannableString = SpannableStringBuilder(builder.toString())
            val lastLine = spannableString.toString().split("\n")
            // Only the last visible line is measured against the suffix width.
            val ln = lastLine[lastLine.size - 1]
            appendEllipsis(spannableString, ln)
            super.setText(spannableString, BufferType.SPANNABLE)
        }
    }

    private fun appendLimited(sb: StringBuilder, str: String): Boolean {
        // A paragraph that fits the width is added whole; otherwise each character is measured and
        // wrapped separately.
        if (paint.measureText(str) <= maxWidth) {
            if (lineCount > maxLines) {
                return false
            }
            sb.append(str)
            return true
        } else {
            var lineWidth = 0f
            var i = 0
            while (i != str.length) {
                if (lineCount > maxLines) {
                    return false
                }
                val charItem = str[i]
                val charWidth = measureWidth(charItem.toString())
                lineWidth += charWidth
                if (lineWidth <= maxWidth) {
                    sb.append(charItem)
                } else {
                    // wrap and measure the same character again on the new line
                    appendNewline(sb)
                    // The decrement cancels the i++ below, so the character that overflowed is
                    // measured again as the first one on the new line.
                    i--
                    lineWidth = 0f
                }
                i++
            }
            return true
        }
    }

    private fun appendEllipsis(sb: SpannableStringBuilder, text: String) {
        // If the last line leaves room for the suffix, groups of three spaces push the suffix
        // right. Example: maxWidth 300, suffix 80 and text 100 give a limit of 220; with 12-pixel
        // groups, ten are added, reaching 220.
        if (paint.measureText(text) <= maxWidth - measureWidth(moreText)) {
            //计算空格来增加或者减少宽度
            var width = measureWidth(text)
            while (width < maxWidth - measureWidth(moreText)) {
                width += measureWidth("   ")
                if (width > maxWidth - measureWidth(moreText)) {
                    break
                }
                sb.append("   ")
            }
        } else {
            // Otherwise, characters are dropped from both the copy and the builder's tail together
            // until the line fits, keeping at least one character.
            var lastEtText = text
            while (measureWidth(lastEtText) > maxWidth - measureWidth(moreText) && lastEtText.length > 1) {
                lastEtText = lastEtText.substring(
                    startIndex = 0,
                    endIndex = lastEtText.length - 1
                )
                sb.delete(
                    sb.length - 1,
                    sb.length
                )
            }
        }
        //添加展开span
        sb.append(getMoreSpan())
    }

    private fun getMoreSpan(): SpannableString {
        val moreSpan = SpannableString(moreText)
        moreSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorPrimary)),
            0,
            moreText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return moreSpan
    }

    private fun measureWidth(text: String): Float {
        return paint.measureText(text)
    }

    /**
     * 添加回车换行符，并且记录行数
     */
    private fun appendNewline(sb: StringBuilder) {
        // This is the only place lineCount grows after the resets in setTextString.
        sb.append("\n")
        lineCount++
    }
}
