/*
 * Supplies the BaseQuickAdapter load-more footer with one layout and the ids of its loading,
 * failed and finished views, which the library switches between as the load-more state changes.
 */
package com.base.widget.recyclerview;

import com.base.http.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
