/*
 * Inflates a layout with a title view and a content view. The title is read from the plTv_LeftText
 * attribute during construction. The content is set afterwards through setContent. Assigning
 * titleString or contentString later does not update the views.
 */
package com.daltato.work.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.base.widget.AverageTextView
import com.daltato.work.R

/**
 * @description 左边标题右边显示内容的文本
 */
class PointLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    var titleString: String? = null
    var contentString: String? = null

    init {
        attrs?.let {
            // Only the left-text attribute is read, and the typed array is recycled at once.
            val obtainAttrs = resources.obtainAttributes(it, R.styleable.PointLineTextView)
            titleString = obtainAttrs.getString(R.styleable.PointLineTextView_plTv_LeftText)
            obtainAttrs.recycle()
        }
        LayoutInflater.from(context).inflate(R.layout.work_view_point_line_text, this)
        findViewById<AverageTextView>(R.id.tvTitle).setText(titleString)
        // contentString is still null while init runs, so the content view starts empty.
        findViewById<TextView>(R.id.tvContent).text = contentString
    }

    fun setContent(contentString: String?) {
        // This writes the view directly and leaves the contentString property unchanged.
        findViewById<TextView>(R.id.tvContent).text = contentString
    }

}
