/*
 * Inflates a fixed empty-state layout into a vertical LinearLayout and exposes setters that fill
 * its hint, content and button views and show or hide the content and button parts. The four
 * lateinit view fields are assigned in init, so every setter depends on the layout containing
 * those ids.
 */
package com.daltato.worknew.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.widget.extend.gone
import com.daltato.widget.extend.visible
import com.daltato.work.R

class SearchListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var tvEmptyHint: TextView
    lateinit var tvEmptyContent: TextView
    lateinit var llBtn: LinearLayout
    lateinit var tvBtn: TextView

    init {
        orientation = VERTICAL
        // Passing this as root attaches the inflated views as children, so the findViewById calls
        // below search this view itself.
        val inflate = LayoutInflater.from(context).inflate(R.layout.worknew_view_search_list_empty, this)
        inflate?.apply {
            tvEmptyHint = findViewById(R.id.tvEmptyHint)
            tvEmptyContent = findViewById(R.id.tvEmptyContent)
            llBtn = findViewById(R.id.llBtn)
            tvBtn = findViewById(R.id.tvBtn)
        }
    }

    fun setHintText(text: String) {
        tvEmptyHint.text = text
    }

    /**
     * Setting content text also calls visible(), undoing an earlier hideContent.
     */
    fun setContextText(text: String) {
        tvEmptyContent.text = text
        tvEmptyContent.visible()
    }

    fun hideContent() {
        tvEmptyContent.gone()
    }

    /**
     * Setting the button text also calls visible() on llBtn, undoing an earlier hideBtn.
     */
    fun setBtn(text: String) {
        tvBtn.text = text
        llBtn.visible()
    }

    fun hideBtn() {
        llBtn.gone()
    }

    fun setBtnOnClickListener(listener: View.OnClickListener) {
        llBtn.setOnClickListener(listener)
    }

    /**
     * The hint text is left as it is.
     */
    fun hideAll() {
        hideBtn()
        hideContent()
    }
}
