/*
 * Runs a paged list on an XRecyclerView backed by a BaseMacQuickAdapter that the subclass creates,
 * together with the item click listener and loadData. pageIndex starts at 1: refresh clears the
 * adapter data and reloads page 1, and load-more raises the index before calling loadData. A
 * network or server error shows the adapter's error view when no rows exist, and otherwise rolls
 * the page back and marks load-more failed.
 */
package com.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.base.adpter.BaseMacQuickAdapter;
import com.base.http.R;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.widget.recyclerview.XRecyclerView;

public abstract class BaseMacListFragment extends BaseAppFragment {
    protected XRecyclerView recyclerView;
    protected BaseMacQuickAdapter adapter;
    /**
     * One-based page that loadData should request.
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
        // Tapping the empty or error view reloads with the current pageIndex.
        adapter.setOnEmptyClickListener(() -> loadData());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnXItemClickListener(createItemClickListener());
        if (isRefreshEnabled()) {
            recyclerView.setRefreshListener(this::onRefresh);
        }
        if (isLoadMoreEnabled()){
            adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView.getRecyclerView());
        }
        // Reset whenever the view is created again, since the fragment field outlives its views.
        resetPageIndex();
        if (isAutoLoad()){
            loadData();
        }
    }

    protected void resetPageIndex() {
        pageIndex = 1;
    }

    private void onRefresh() {
        // Old rows are removed before page 1 is reloaded.
        adapter.clearData();
        resetPageIndex();
        loadData();
    }

    private void onLoadMore() {
        // Raised before loading, so loadData asks for the next page: 1 becomes 2.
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
    protected abstract BaseMacQuickAdapter createAdapter();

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
        // Only exact matches with these two resource strings count as load failures.
        if (ResUtils.getString3(R.string.message_net_error).equals(message) || ResUtils.getString3(R.string.message_server_error).equals(message)) {
            if (ListUtils2.isEmpty(adapter.getData())) {
                adapter.showNetworkError();
            }else{
                // Undo the failed increment: if page 3 fails, pageIndex returns to 2 and the next
                // load-more asks for 3 again; it never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                adapter.loadMoreFail();
            }
        }
        // The message goes to a BaseAppActivity host, or to the superclass otherwise.
        if(getActivity() instanceof BaseAppActivity){
            ((BaseAppActivity) getActivity()).showError(errorCode, message);
        }else{
            super.showTitledMessage(errorCode, message);
        }
    }
}
