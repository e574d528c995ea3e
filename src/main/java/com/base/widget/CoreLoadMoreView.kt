/*
 * Gives the adapter library's load-more footer its layout and the ids of its loading, failed and
 * ended views, which the library shows by state.
 */
package com.base.widget

import com.base.http.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

class CoreLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int {
        return R.layout.core_load_more_view
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }
}
