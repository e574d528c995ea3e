/*
 * Empty-state view for a list that shows one line of text. loading() and loadFail() write fixed
 * text. loadFinish() shows msg, which comes from the emptyMsg attribute, the default text or the
 * last emptyMeg call.
 */
package com.daltato.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltato.widget.xrecyclerview.empty_view.IEmptyView

/**
 * rv的空、加载中、加载成功 view
 */
class RvEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr), IEmptyView {
    var msg: String? = "暂无更多数据"
    var tvMsg: TextView? = null

    init {
        if (attrs != null) {
            val ta = resources.obtainAttributes(attrs, R.styleable.RvEmptyView)
            // If attrs are given without emptyMsg, getString returns null and the default text is
            // kept.
            msg = ta.getString(R.styleable.RvEmptyView_emptyMsg) ?: msg
            ta.recycle()
        }
        // With this as root, inflate attaches the layout to this view and returns this, so
        // findViewById searches the inflated children.
        tvMsg = LayoutInflater.from(context).inflate(R.layout.common_layout_empty_no_data, this)
                .findViewById(R.id.tvTips)
    }

    /**
     * Only stores the message, which appears at the next loadFinish.
     */
    override fun emptyMeg(msg: String?) {
        this.msg = msg
    }

    override fun loadFail() {
        tvMsg?.text = "加载失败"
    }

    override fun loadFinish() {
        tvMsg?.text = msg
    }

    override fun loading() {
        tvMsg?.text = "加载中"
    }

    fun setH(high: Int) {
        // Replaces any existing layout params, so margins or rules set earlier are lost.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, high)
    }
}
