/*
 * Shows each search-history string on one line, starting from the left and vertically centred, cut
 * off with an ellipsis at the end, with 16dp of padding on the left and right.
 */
package com.daltato.work.common

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.system.ScreenTool
import com.daltato.work.R

class ListSearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_one_text, null) {

    /**
     * Styling is applied on every bind because recycled holders reuse the same TextView. A null
     * item shows empty text.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        val tvContent = helper.getView<TextView>(R.id.tvContent)
        tvContent.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        tvContent.setSingleLine()
        tvContent.ellipsize = TextUtils.TruncateAt.END
        tvContent.setPadding(ScreenTool.dip2px(16F), 0, ScreenTool.dip2px(16F), 0)
        tvContent.text = item
    }
}
