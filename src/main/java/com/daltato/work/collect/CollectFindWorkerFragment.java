/*
 * Shows the user's saved recruitment posts as a paged list and lets them open, hide or unsave each
 * one. onAttach creates the adapter, routes the view model's state to the loading display and
 * registers with EventBus. onViewBound observes loaded pages and unsave results, and onViewCreated
 * subscribes to an app-wide text event that marks matching rows as read. loadData copies pageIndex
 * into the view model before asking it to load, so each page arrives through collectList into
 * onListLoaded. Unsaving is a two-step handshake: the confirm action stores the row in
 * collectAdapter.selectedPosition and the id in the view model, and onUnfavoriteResult later
 * removes that stored row.
 */
package com.daltato.work.collect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.base.BaseListFragment;
import com.base.util.ListUtils2;
import com.base.util.RecyclerViewUtil;
import com.base.util.DialogExtKt;
import com.base.util.dialog.CommonDialogBuilder;
import com.base.widget.recyclerview.XRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltato.common.eventlivedata.EventViewModel;
import com.daltato.router.core.main.MainNavigator;
import com.daltato.work.R;
import com.daltato.work.collect.adpter.CollectFindWorkerAdapter;
import com.daltato.work.collect.viewmodel.CollectFindWorkerViewModel;
import com.daltato.work.event.RefreshEvent;
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment;
import com.daltato.work.model.entity.FindWorkerCollectInfo;
import com.daltato.work.model.entity.FindWorkerInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收藏-> 职位列表
 */
public class CollectFindWorkerFragment extends BaseListFragment {

    @Override
    protected com.base.base.adpter.BaseQuickAdapter createAdapter() {
        // Relies on collectAdapter having been created in onAttach; if this ran earlier the field
        // would still be null.
        collectAdapter.setCustomEmptyView(createEmptyView());
        collectAdapter.setOnItemClickListener(this::onItemClick);
        collectAdapter.setOnItemChildClickListener(this::onItemChildClick);
        return collectAdapter;
    }

    private View createEmptyView() {
        // The empty view's button leads to the main screen's find_worker section through
        // onGoCollectClick.
        View rootView = LayoutInflater.from(getBaseActivity()).inflate(R.layout
                .work_empty_view_my_release_find_worker_list, null);
        TextView tvEmptyContent = rootView.findViewById(R.id.tvEmptyContent);
        tvEmptyContent.setText("您没有收藏过招工信息\n点击下方按钮去收藏");
        ImageView imgBtn = rootView.findViewById(R.id.imgBtn);
        imgBtn.setImageResource(R.mipmap.work_ic_my_collect_info_list_go_collect);
        imgBtn.setOnClickListener(this::onGoCollectClick);
        return rootView;
    }

    @Nullable
    @Override
    protected XRecyclerView.OnItemClickListener2 createItemClickListener() {
        // Row taps are handled by the adapter listeners set in createAdapter, so no list-level
        // listener is needed.
        return null;
    }

    @Override
    protected void loadData() {
        // The loading state set here is cleared in onListLoaded once the page arrives.
        setLoading(true);
        // The view model reads its page field when loading, so it is set first; after a
        // RefreshEvent pageIndex is 1 and the first page is requested.
        viewModel.page = this.pageIndex;
        viewModel.loadCollectList();
    }

    @Override
    protected void onViewBound() {
        // Both observers are tied to this fragment's lifecycle, so results delivered after it is
        // destroyed are dropped.
        viewModel.collectList.observe(this, this::onListLoaded);
        viewModel.cancelSuccess.observe(this, this::onUnfavoriteResult);
    }

    private EventViewModel eventViewModel;

    private void observeEvents() {
        // Each text event carries an item id and is handled by markItemRead.
        eventViewModel.getTextEvent().observeEvent(this, this::markItemRead);
    }

    /**
     * Chooses one of three outcomes: is_view 0 shows the server's message with a cancel button
     * that hides the row, a check status asking for a tip shows an info-only dialog, and anything
     * else opens the details screen.
     */
    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        FindWorkerCollectInfo collectInfo = collectAdapter.getItem(position);
        if (collectInfo != null) {
            if (collectInfo.getIs_view() == 0) {
                // 招工信息当前状态 不可查看
                DialogExtKt.showCommonDialog(getBaseActivity(), new Function1<CommonDialogBuilder, Unit>() {
                    @Override
                    public Unit invoke(CommonDialogBuilder builder) {
                        builder.setMessage(collectInfo.getView_msg());
                        builder.setShowCancel(Boolean.TRUE);
                        builder.setCancelCallback(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // 后台提示在什么情况下不可查看，所以要隐藏掉
                                collectAdapter.remove(position);
                                collectAdapter.notifyItemRemoved(position);
                                if (ListUtils2.isEmpty(collectAdapter.getData())) {
                                    collectAdapter.setNewData(ListUtils2.emptyList());// 显示空页面
                                }
                                return null;
                            }
                        });
                        return null;
                    }
                });
            } else {
                if (collectInfo.getCheck_status().isShowTip()) {
                    DialogExtKt.showCommonDialog(getBaseActivity(), new Function1<CommonDialogBuilder, Unit>() {
                        @Override
                        public Unit invoke(CommonDialogBuilder builder) {
                            builder.setMessage(collectInfo.getCheck_status().getTipsMsg());
                            // Only a single "确定" button is offered and its callback does nothing;
                            // the dialog just informs.
                            builder.setShowPositive(Boolean.FALSE);
                            builder.setNegativeText("确定");
                            builder.setConfirmCallback(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            });
                            return null;
                        }
                    });
                } else {
                    FindWorkerDetailsFragment.start(getBaseActivity(), collectInfo.getId());
                }
            }
        }
    }

    /**
     * Any child click in a row opens the unsave confirmation, carrying that row's position and
     * item.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
        FindWorkerCollectInfo info = collectAdapter.getItem(position);
        DialogExtKt.showCommonDialog(getBaseActivity(), new UnfavoriteConfirmCallback(this, position, info));
    }

    /**
     * A static class holding an explicit fragment reference; the unsave runs from the dialog's
     * cancel callback, the same button used for hiding in onItemClick.
     */
    private static class UnfavoriteConfirmCallback implements Function1<CommonDialogBuilder, Unit> {
        final CollectFindWorkerFragment fragment;
        final int position;
        final FindWorkerCollectInfo info;
        UnfavoriteConfirmCallback(CollectFindWorkerFragment f, int p, FindWorkerCollectInfo i) {
            fragment = f;
            position = p;
            info = i;
        }

        @Override
        public Unit invoke(CommonDialogBuilder builder) {
            builder.setMessage("是否要取消收藏");
            builder.setShowCancel(Boolean.TRUE);
            builder.setCancelCallback(new UnfavoriteConfirmAction(this));
            return null;
        }
    }

    private static class UnfavoriteConfirmAction implements Function0<Unit> {
        final UnfavoriteConfirmCallback callback;
        UnfavoriteConfirmAction(UnfavoriteConfirmCallback c) {
            callback = c;
        }

        @Override
        public Unit invoke() {
            // 1. 标记选中的索引（用于后面移除它）
            callback.fragment.collectAdapter.selectedPosition = callback.position;
            // 2. 取消收藏
            callback.fragment.viewModel.workerId = callback.info.getId();
            callback.fragment.setLoading(true);
            callback.fragment.viewModel.cancelCollect();
            return null;
        }
    }

    private void onGoCollectClick(View view) {
        MainNavigator.Companion.openMainActivity(getBaseActivity(), "find_worker");
    }

    private void markItemRead(String id) {
        // The scan and the row refresh both run on the main thread, where the adapter list is
        // changed. One index is emitted per matching item.
        Observable<Integer> observable = Observable.create(emitter -> markReadInBackground(id, emitter));
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshItem, Throwable::printStackTrace);
    }

    /**
     * Walks the whole adapter list on the main thread; an item with a history is flagged read, one
     * without gets a new History(1). Every matching index is emitted, so if the id appears in rows
     * 2 and 5 both rows are refreshed. Completes early if the fragment is detached mid-scan.
     */
    private void markReadInBackground(String id, ObservableEmitter<Integer> emitter) throws Exception {
        List<FindWorkerCollectInfo> data = collectAdapter.getData();
        int index = 0;
        for (FindWorkerCollectInfo item : data) {
            if (isDetached()) {
                // 直接结束，别再傻乎乎折腾！
                emitter.onComplete();
                return;
            }
            if (id.equals(item.getId())) {
                if (item.getHistory() != null) {
                    item.getHistory().setIsRead();
                } else {
                    item.setHistory(new FindWorkerInfo.History(1));
                }
                emitter.onNext(index);
            }
            index++;
        }
        emitter.onComplete();
    }

    /**
     * Repaints only the row whose read state changed instead of the whole list.
     */
    private void refreshItem(Integer index) throws Exception {
        collectAdapter.notifyItemChanged(index);
    }

    /**
     * Received on the main thread; clears the list without flashing the empty view, then reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(RefreshEvent event) {
        collectAdapter.clearAndHideEmpty();
        pageIndex = 1;
        loadData();
    }

    private void onListLoaded(List<FindWorkerCollectInfo> list) {
        // Ends the loading state begun in loadData before RecyclerViewUtil places the page into
        // the list.
        setLoading(false);
        RecyclerViewUtil.setPageData(recyclerView, collectAdapter, list);
    }

    // 从列表中移除选中项，列表为空时显示 记录为空
    private void onUnfavoriteResult(Boolean success) {
        setLoading(false);
        // selectedPosition of -1 means no row is waiting for removal.
        if (collectAdapter.selectedPosition != -1) {
            collectAdapter.remove(collectAdapter.selectedPosition);
        }
        // After removing the last saved item the adapter is asked to show its empty view.
        if (ListUtils2.isEmpty(collectAdapter.getData())) {
            collectAdapter.showEmptyIfNeeded();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The adapter is built here so it exists before createAdapter and the list setup need it.
        collectAdapter = new CollectFindWorkerAdapter(this);
        observeViewModel(viewModel); // 把viewModel中的state拿出来做加载框展示
        // Registration is paired with the unregister in onDestroy so OnEvent receives RefreshEvent
        // for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("我的收藏");

        // An application-scoped view model, so text events raised on other screens reach this
        // list.
        eventViewModel = getApplicationViewModel(EventViewModel.class);
        observeEvents();
    }

    CollectFindWorkerAdapter collectAdapter;
    /**
     * Created directly with new, so it lives exactly as long as this fragment instance.
     */
    CollectFindWorkerViewModel viewModel = new CollectFindWorkerViewModel();
}
