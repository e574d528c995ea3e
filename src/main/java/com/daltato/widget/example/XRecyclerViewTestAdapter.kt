/*
 * Adapter for the test page that inflates widget_activity_xrv_test_adapter for each String item.
 */
package com.daltato.widget.example

import com.daltato.widget.R
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder

/**
 * Describe : 刷新加载组件测试adapter
 */
class XRecyclerViewTestAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.widget_activity_xrv_test_adapter) {

    /**
     * Binds nothing, so every row shows the layout as inflated.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
