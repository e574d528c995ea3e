/*
 * Gives the quick-adapter load-more footer its layout and the ids of the loading, failed and ended
 * state views. A static helper replaces the hint text and tap action in the visible footer.
 */
package com.daltato.work.commend.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.daltato.work.R;

public class CommendAltLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.work_view_commend_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.work_load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.work_load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.work_load_more_load_end_view;
    }


    /**
     * Finds tvHint inside the row at the load-more position; when that row has no view yet the
     * lookup returns null and the call does nothing.
     */
    public static void setHintAndClick(RecyclerView recyclerView, BaseQuickAdapter adapter, String hint, View.OnClickListener listener) {
        TextView view = (TextView) adapter.getViewByPosition(recyclerView, adapter.getLoadMoreViewPosition(), R.id.tvHint);

        if (view != null) {
            view.setText(hint);
            view.setOnClickListener(listener);
        }
    }
}
