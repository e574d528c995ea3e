/*
 * A LinearLayout that inflates its empty-state layout into itself and switches the tip text
 * between cleared, few-results and under-review messages.
 */
package com.daltato.worknew.helper.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.daltato.work.R

class HomeEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var tvTips: TextView

    init {
        // Inflating with this as root attaches the layout, so the tip view is found inside this
        // view.
        tvTips = LayoutInflater.from(context).inflate(R.layout.worknew_helper_empty_view, this).findViewById(R.id.tvTips)
    }

    fun clearTips(){
        tvTips.text = ""
    }

    fun showFewJobsTips() {
        tvTips.text = "当前订阅词招工信息较少,\n您可以换别的词试试！"
    }

    fun showReviewTips() {
        tvTips.text = "您当前的订阅词正在审核中,请稍后查看，\n或者换个词试试！"
    }
}
