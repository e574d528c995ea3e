/*
 * Runs a paged list on an XRecyclerView: the subclass supplies the adapter, item click listener
 * and loadData, and loadData reads pageIndex, which starts at 1. Pull-to-refresh empties the
 * adapter and reloads page 1. Load-more raises pageIndex before calling loadData. On a network or
 * server error, an empty list shows the adapter's error view; otherwise the raised page is undone
 * and load-more is marked failed.
 */
package com.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.base.adpter.BaseQuickAdapter;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.widget.recyclerview.XRecyclerView;

public abstract class BaseListFragment extends BaseAppFragment {
    protected XRecyclerView recyclerView;
    protected BaseQuickAdapter adapter;
    /**
     * One-based page for loadData to request; onLoadMore raises it before loading, and onRefresh
     * and onViewCreated reset it.
     */
    protected int pageIndex = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must contain a view with id list.
        recyclerView = findViewByIdOrThrow(R.id.list);
        adapter = createAdapter();
        // Tapping the empty or error view reloads the current page without resetting pageIndex.
        adapter.setOnEmptyClickListener(() -> loadData());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnXItemClickListener(createItemClickListener());
        if (isRefreshEnabled()) {
            recyclerView.setRefreshListener(this::onRefresh);
        }
        if (isLoadMoreEnabled()){
            adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView.getRecyclerView());
        }
        // Reset on every view creation, because the field outlives a destroyed view while the
        // fragment instance is kept.
        resetPageIndex();
        if (isAutoLoad()){
            loadData();
        }
    }

    protected XRecyclerView getMRecyclerView() {
        return recyclerView;
    }

    /** A page's own view holder for the list; none by default. */
    @Nullable
    protected XRecyclerView.ViewHolderProvider getCustomXRecyclerViewHolder() {
        return null;
    }

    protected void resetPageIndex() {
        pageIndex = 1;
    }

    /** Clears the list and loads page 1 again, as a pull-to-refresh does. */
    protected void refreshList() {
        onRefresh();
    }

    private void onRefresh() {
        // The list is emptied before page 1 is reloaded, so refreshed data does not stack on the
        // old rows.
        adapter.clearAndHideEmpty();
        resetPageIndex();
        loadData();
    }

    private void onLoadMore() {
        // With page 1 shown, reaching the end sets pageIndex to 2, and loadData then fetches page
        // 2.
        pageIndex++;
        setLoading(true);
        loadData();
    }

    /**
     * 是否可下拉刷新
     * @return
     */
    protected boolean isRefreshEnabled(){
        return true;
    }
    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadData();

    @Nullable
    protected abstract XRecyclerView.OnItemClickListener2 createItemClickListener();

    protected boolean isAutoLoad(){
        return true;
    }
    protected boolean isLoadMoreEnabled(){
        return true;
    }
    @Override
    public void showTitledMessage(String errorCode, String message) {
        this.setLoading(false);
        // Stops the pull-to-refresh indicator, since a failed refresh would otherwise keep
        // spinning.
        recyclerView.setRefreshing(false);
        // Only these two resource messages, compared as exact strings, count as load failures;
        // other messages just go to the activity.
        if (ResUtils.getString3(R.string.message_net_error).equals(message) || ResUtils.getString3(R.string.message_server_error).equals(message)) {
            if (ListUtils2.isEmpty(adapter.getData())) {
                // With no rows yet, the error view replaces the list; tapping it retries through
                // the empty click listener.
                adapter.showNetworkError();
            }else{
                // The failed page was not loaded, so the next load-more asks for it again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
            }
        }
        // The message is shown by the host if it is a BaseAppActivity, and by the superclass
        // otherwise.
        if(getActivity() instanceof BaseAppActivity){
            ((BaseAppActivity) getActivity()).showError(errorCode, message);
        }else{
            super.showTitledMessage(errorCode, message);
        }
    }
}
