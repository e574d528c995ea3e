/*
 * Shows one filtered list of the user's own worker-finding posts and runs the actions on each row:
 * edit, end or reopen, promote or cancel promotion, paid refresh and share. The release type comes
 * from the KEY_TYPE argument. Instances with different types talk to each other through EventBus:
 * after a change, or when the first page is empty, each posts TypeRefreshEvent or EmptyViewEvent
 * to every other type. Requests go through MyReleaseFindWorkerViewModel, whose LiveData results
 * are wired up in onViewBound. Most row actions first set projectId, orderType and filtering on
 * the view model, and the later loadDetail result lands in onDetail, which patches or removes the
 * selected row.
 */
package com.daltato.work.myrelease;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.base.base.BaseListFragment;
import com.base.util.DialogExtKt;
import com.base.util.ListUtils2;
import com.base.util.RecyclerViewUtil;
import com.base.util.dialog.CommonDialogBuilder;
import com.base.util.helpers.ToastUtils2;
import com.base.widget.recyclerview.XRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.rxbus2.RxBus;
import com.daltato.common.entity.NetRequestInfo;
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent;
import com.daltato.router.core.main.MainNavigator;
import com.daltato.router.router.usercenter.UserCenterRouter;
import com.daltato.router.router.work.WorkNavigator;
import com.daltato.router.router.work.WorkRouterFacade;
import com.daltato.utils.system.ScreenUtil;
import com.daltato.utils.system.ScreenUtil2;
import com.daltato.work.R;
import com.daltato.work.event.FindWorkerGoSetTopEvent;
import com.daltato.work.event.NoticeEvent;
import com.daltato.work.event.RefreshFindWorkerDetailsEvent;
import com.daltato.work.event.RefreshListEvent;
import com.daltato.work.event.ReSetTopEvent;
import com.daltato.work.event.TextEvent;
import com.daltato.work.findworker.adpter.MyReleaseFindWorkerInfoAdapter;
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment;
import com.daltato.work.findworker.fragment.ReleaseFindWorkerFragmentNew;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.model.entity.FindWorkerRefreshREntity;
import com.daltato.work.myrelease.viewmodel.MyReleaseFindWorkerViewModel;
import com.daltato.work.myrelease.viewmodel.MyReleaseFindWorkerViewModelV2;
import com.daltato.work.settop.findworker.FindWorkerInfoModifySetTopFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReleaseFindWorkerInfoFragment extends BaseListFragment {

    /**
     * Asks the instance whose releaseType equals type to reload from page one. It is handled in
     * OnEvent(TypeRefreshEvent), which ignores it while a load is already running.
     */
    public static class TypeRefreshEvent {
        private String type;
        public TypeRefreshEvent(String type){
            this.type = type;
        }
    }

    /**
     * Asks the instance of the given type to show its empty view. The private constructor leaves
     * postEmptyViewEvents as the only place that creates one.
     */
    public static class EmptyViewEvent {
        private String type;
        private String getType(){
            return type;
        }

        private EmptyViewEvent(String type){
            this.type = type;
        }
    }

    /**
     * Carries no data. Receiving it makes this fragment post TypeRefreshEvent for the all and
     * checking types.
     */
    public static class ListRefreshEvent {

    }

    /**
     * Reports false to the base list fragment, so the first load here is started from
     * onVisibleLazyLoad.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }


    MyReleaseFindWorkerInfoAdapter infoAdapter;

    /**
     * Release type keys. releaseType is compared against these to decide which events apply and
     * whether a list drops rows after a status change.
     */
    public static String typeAll = "all";
    public static String typeBeing = "being";
    public static String typeChecking = "checking";
    public static String typeFail = "fail";
    public static String typeEnd = "end";

    //记录上次点击选中的item
    FindWorkerInfo selectedInfo = null;

    /**
     * Holds the request parameters (releaseType, pageNum, projectId, orderType, detailId,
     * countyName) that callers set just before each request. It also holds the LiveData this
     * fragment observes.
     */
    MyReleaseFindWorkerViewModel viewModel = new MyReleaseFindWorkerViewModel();

    /**
     * Used only for the click statistic sent when the header's release button is tapped.
     */
    MyReleaseFindWorkerViewModelV2 viewModelV2 = new MyReleaseFindWorkerViewModelV2();

    private MyReleaseFindWorkerActivity activity;
    /**
     * Passed to every set-top page opened from here. It stays false unless the host is
     * MyReleaseFindWorkerActivity.
     */
    private boolean hasTopPermission = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyReleaseFindWorkerActivity) {
            activity = (MyReleaseFindWorkerActivity) context;

            hasTopPermission = activity.getFromUserCenterRouter();
        }
        // releaseType must be set before any load or event handling, because most branches below
        // compare against it.
        Bundle bundle = getArguments();

        if (bundle != null) {
            viewModel.releaseType = bundle.getString("KEY_TYPE");
        }

        observeViewModel(viewModel);

        // Paired with unregister in onDestroy, so the @Subscribe methods keep receiving events for
        // the whole attach-to-destroy span, including times when there is no view.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xrecyclerview_no_padding_no_white, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rx subscriptions are collected in disposables so they can be disposed together. Set-top
        // success, set-top failure and list reload each act on this instance's rows.
        disposables.add(RxBus.getDefault().toObservable(ReSetTopEvent.class).subscribe(
                this::onSetTopSuccessEvent)
        );

        //推广失败
        disposables.add(RxBus.getDefault().toObservable(FindWorkerGoSetTopEvent.class).subscribe(
                this::onSetTopFailEvent)
        );

        disposables.add(RxBus.getDefault().toObservable(RefreshListEvent.class).subscribe(
                this::onReloadEvent)
        );

        // Only the all-type instance calls loadId.
        if (TextUtils.equals(viewModel.releaseType, typeAll)) viewModel.loadId();
    }

    @Override
    protected com.base.base.adpter.BaseQuickAdapter createAdapter() {
        // Screen width minus 32dp and 20dp of margins, split into thirds. For example, on a 1080px
        // screen where dpToPx gives 96 and 60, this is 924, so modifyTopWidth is 308.
        int width = ScreenUtil2.INSTANCE.getScreenWidth(requireContext()) - ScreenUtil.INSTANCE.dpToPx(requireContext(), 32.0F) - ScreenUtil.INSTANCE.dpToPx(requireContext(), 20.0F);
        infoAdapter = new MyReleaseFindWorkerInfoAdapter();
        infoAdapter.modifyTopWidth = width / 3;
        // Taps on row buttons go to handleItemChildClick, and whole-row taps go through
        // createItemClickListener.
        infoAdapter.setOnItemChildClickListener(this::onItemChildClick);
        return infoAdapter;
    }

    @Override
    protected XRecyclerView.OnItemClickListener2 createItemClickListener() {
        return this::onItemClick;
    }

    /**
     * Tells every other release type to show its empty view. If releaseType is not one of the five
     * keys, nothing is removed and all five receive the event, including this instance's own type.
     */
    private void postEmptyViewEvents(){
        List<String> typeList = ListUtils2.asList(typeAll, typeBeing, typeChecking, typeFail, typeEnd);
        typeList.remove(viewModel.releaseType);
        for (int i = 0; i < typeList.size(); i++) {
            EventBus.getDefault().post(new EmptyViewEvent(typeList.get(i)));
        }
    }

    private void onEmptyShown() {
    }


    @Override
    protected void loadData() {

        // The spinner shows only for the visible page, but hidden pages still load.
        if (isUserVisible) {
            setLoading(true);
        }
        viewModel.pageNum = pageIndex;
        // A call made while a request is in flight only updates pageNum and starts nothing. The
        // flag is set here before the request starts.
        if (!viewModel.loading) {
            viewModel.loading = true;
            viewModel.loadFindWorkers();
        }
    }

    /**
     * The header view is built once and reused. headerAdded keeps repeated showList or onHaveInfo
     * calls from stacking copies of it.
     */
    private void addHeader() {
        if (headerView == null) {
            headerView = createHeaderView();
        }
        if (!headerAdded) {
            infoAdapter.addHeaderView(headerView);
            headerAdded = true;
        }
    }

    private View createHeaderView() {
        @SuppressLint("InflateParams") View mHeaderView = LayoutInflater.from(getBaseActivity())
                .inflate(R.layout.work_header_view_my_release_find_worker_list, null);
        mHeaderView.findViewById(R.id.tvRelease).setOnClickListener(this::onReleaseClick);
        return mHeaderView;
    }

    private View createEmptyView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.work_empty_view_my_release_find_worker_list, null);
        // Unlike the header button, this opens the work page without sending the click statistic.
        view.findViewById(R.id.imgBtn).setOnClickListener(v ->
                WorkNavigator.INSTANCE.openWork());
        return view;
    }

    private View headerView = null;
    private boolean headerAdded = false;


    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        handleItemChildClick(view, position);
    }

    private void handleItemChildClick(View view, int position) {
        // Kept in the field so dialog callbacks that run later (refresh, points, reset top, force
        // update) can still reach the tapped row.
        selectedInfo = infoAdapter.getItem(position);
        if (selectedInfo == null) return;
        int id = view.getId();
        if (id == R.id.tvModify) {
            //编辑
            if (canClickModify) {
                ReleaseFindWorkerFragmentNew.launcher(getBaseActivity(), selectedInfo.getId());
                // Blocks further edit taps until the handler message 600 ms later runs
                // onHandleMessage and sets canClickModify back to true.
                canClickModify = false;
                handler.sendEmptyMessageDelayed(0, 600);
            } else {
                // A tap during the cooldown opens nothing, but it still queues another reset
                // message.
                handler.sendEmptyMessageDelayed(0, 600);
            }

        } else if (id == R.id.tvSetInfoEnd) {
            //快速结束
            viewModel.projectId = selectedInfo.getId();
            // END_KEY together with filtering true makes onDetail remove the row from any list
            // other than the all list, since its status no longer fits that filter.
            viewModel.orderType = MyReleaseFindWorkerViewModel.END_KEY;
            setLoading(true);
            viewModel.setFiltering(true);
            // The current is_end value is sent, and the view model decides the new status from it.
            viewModel.updateStatus(selectedInfo.getIs_end());
            // toNotFinish is true when the row was already ended, so this request reopens it.
            // onSuc and onDetail read both flags once the result arrives.
            pendingFinishChange = true;
            toNotFinish = !selectedInfo.isEnd();
        } else if (id == R.id.tvSetTop) {
            //推广
            boolean hasTop = selectedInfo.getTopData() != null;
            // A row without topData has never been promoted, so this opens the set-top page. With
            // topData present, the same button cancels the promotion instead.
            if (!hasTop) {
                //若没有推广
                WorkRouterFacade.Companion.openShareFindWorkerSetTop(requireContext(), selectedInfo.getId(), selectedInfo.getArea_id(), "myReleaseFindWorker", "myRelease/adapterItemShareAfterSetTop", false, hasTopPermission);
            } else {
                //若已推广，那是取消推广；
                viewModel.projectId = selectedInfo.getId();
                // Cancelling sends TIME_KEY with the row's is_top value in countyName. Filtering
                // is off, so the row is replaced rather than removed once its details reload.
                viewModel.orderType = MyReleaseFindWorkerViewModel.TIME_KEY;
                viewModel.countyName = selectedInfo.getTopData().getIs_top();
                setLoading(true);
                viewModel.setFiltering(false);
                viewModel.submitDelete();
            }

        } else if (id == R.id.tvModifyTop) {
            //修改推广
            FindWorkerInfoModifySetTopFragment.Launcher.launch(getBaseActivity(), selectedInfo.getId(), false);
        } else if (id == R.id.tvSetTopChecking) {
            //推广中
            WorkRouterFacade.Companion.openShareFindWorkerSetTop(requireContext(), selectedInfo.getId(), selectedInfo.getArea_id(), "myReleaseFindWorker", "myRelease/adapterItemShareAfterSetTop", true, hasTopPermission);
        } else if (id == R.id.tvRefresh) {
            //刷新
            refresh();
        } else if (id == R.id.llShare) {
            //分享
            routeToPage(selectedInfo.getId(), "", "myRelease/adapterItemShare");
        }
        // Runs after every button, including those that only open another page. This marks the
        // tapped row as selected and makes its id the one loadDetail asks for.
        infoAdapter.setSelectedPosition(position);
        //选中了当前ID
        viewModel.detailId = selectedInfo.getId();
    }

    /**
     * Shows the paid-refresh confirmation only when a refresh costs more than zero points and a
     * fragment manager exists. Otherwise the tap does nothing.
     */
    private void refresh() {
        FragmentManager fragmentManager = getFragmentManager();
        if (viewModel.refreshExpendIntegral > 0 && fragmentManager != null) {
            String message = "刷新招工信息，能快速提升列表排名，消耗" + viewModel.refreshExpendIntegral
                    + "积分刷新？";

            CommonDialogBuilder builder = new CommonDialogBuilder(requireContext());
            builder.setMessage(message);

            // Styles part of the message through onRefreshDialogConfig.
            builder.addItem(this::onRefreshDialogConfig);
            builder.setPositiveText("去刷新");
            // The confirm callback does nothing. The cancel callback runs onRefreshConfirm through
            // RefreshConfirmAction, which starts the refresh request.
            builder.setConfirmCallback(() -> null);
            builder.setCancelCallback(new RefreshConfirmAction(this));
            builder.build().showDialog(fragmentManager);
        }

    }


    /**
     * The fixed text before the number in the refresh message is 19 characters long, so 19 is
     * where the number starts. The end offset is the number's digit count: for example, a cost of
     * 20 gives 2.
     */
    public Unit onRefreshDialogConfig(CommonDialogBuilder.DialogItem item) {
        item.setStartOffset(19);
        item.setEndOffset(String.valueOf(viewModel.refreshExpendIntegral).length());
        item.setColor(Color.RED);
        return null;
    }

    /**
     * Requests a refresh of the last row whose button was tapped. The answer comes back through
     * refreshRequestLiveData to onResult.
     */
    public  Unit onRefreshConfirm(){
        setLoading(true);
        viewModel.loadRefreshInfo(selectedInfo.getId());
        return null;
    }

    private void onReleaseClick(View view) {
        viewModelV2.releaseStatistical("click");
        WorkNavigator.INSTANCE.openWorkWithActivity(getBaseActivity());
    }


    /**
     * Position -1 is skipped. The row is selected and its id stored, and the details page opens
     * only for a non-null item.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (position != -1) {
            // This local shadows the field, so whole-row taps leave selectedInfo pointing at the
            // last row whose button was tapped.
            FindWorkerInfo selectedInfo = infoAdapter.getItem(position);

            viewModel.detailId = infoAdapter.getItem(position).getId();

            infoAdapter.setSelectedPosition(position);
            if (selectedInfo != null) {
                FindWorkerDetailsFragment.startWithType(getBaseActivity(), selectedInfo.getId(), 1008611);
            }
        }
    }


    private void routeToPage(String projectId, String msg, String source) {
        WorkRouterFacade.Companion.openShareFindWorker(requireContext(), projectId, msg, "myReleaseFindWorker", source);
    }

    /**
     * Its only job is to reset the edit debounce. Returning false lets Handler fall through to its
     * own handleMessage.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            return onHandleMessage(msg);
        }
    });

    private boolean canClickModify = true;

    /**
     * Set when an end or reopen request starts. onDetail clears it only on the ending path, that
     * is, when toNotFinish is false.
     */
    private boolean pendingFinishChange = false;

    private boolean toNotFinish = false;

    /**
     * Opens the points page tagged with the refresh source and the last tapped row's id. The
     * not-enough-points dialog reaches it through NotifySourceAction.
     */
    public Unit onNotifyRefreshSource(){
        UserCenterRouter.Companion.openGetScoreFragmentBySource("SOURCE_PAGE_REFRESH_FIND_WORKER", selectedInfo.getId(), "", "");
        return null;
    }

    private boolean onHandleMessage(@NonNull Message msg) {
        canClickModify = true;
        return false;
    }

    /**
     * Reloads from page one; posted by the dialogs below and by other screens over RxBus.
     */
    private void onReloadEvent(RefreshListEvent event) throws Exception {
        resetPageIndex();
        loadData();
    }

    /**
     * An empty result is handled only on page one. It shows this list's empty view and also tells
     * the other types to show theirs.
     */
    private void onHaveInfo(Boolean haveInfo) {
        if (haveInfo) {
            infoAdapter.setCustomEmptyView(null);
            addHeader();
        } else if (pageIndex == 1) {
            postEmptyViewEvents();
            infoAdapter.setCustomEmptyView(createEmptyView());
            onEmptyShown();
        }
    }

    private void onSetTopSuccessEvent(ReSetTopEvent event) throws Exception {
        // Acts only in the all list. The loop does not stop at the first match, so every row with
        // that id sends its own request.
        if (event != null && !event.getId().isEmpty()) {
            if (viewModel.releaseType.equals(typeAll)) {
                for (int i = 0; i < infoAdapter.getData().size(); i++) {
                    if (infoAdapter.getData().get(i).getId().equals(event.getId())) {
                        FindWorkerInfo findWorkerInfo = infoAdapter.getData().get(i);
                        viewModel.projectId = findWorkerInfo.getId();
                        viewModel.orderType = MyReleaseFindWorkerViewModel.TIME_KEY;
                        //基于选中项的id查询项目信息
                        viewModel.detailId = findWorkerInfo.getId();
                        infoAdapter.setSelectedPosition(i);
                        // countyName "0" is sent with TIME_KEY for the matching row. Filtering is
                        // off, so the row is patched in place after the reload.
                        viewModel.countyName = "0";
                        setLoading(true);
                        viewModel.setFiltering(false);
                        viewModel.submitDelete();
                    }
                }
            }
        }
    }

    /**
     * Acts only in the all list. It selects each row with the failed id and reopens its set-top
     * page so the promotion can be tried again.
     */
    private void onSetTopFailEvent(FindWorkerGoSetTopEvent event) throws Exception {
        if (event != null && !event.getId().isEmpty()) {
            if (viewModel.releaseType.equals(typeAll)) {
                for (int i = 0; i < infoAdapter.getData().size(); i++) {
                    if (infoAdapter.getData().get(i).getId().equals(event.getId())) {
                        FindWorkerInfo findWorkerInfo = infoAdapter.getData().get(i);
                        //基于选中项的id查询项目信息
                        viewModel.detailId = findWorkerInfo.getId();
                        infoAdapter.setSelectedPosition(i);
                        WorkRouterFacade.Companion.openShareFindWorkerSetTop(requireActivity(), findWorkerInfo.getId(), findWorkerInfo.getArea_id(), "myReleaseFindWorker", "myRelease/setTopFailReSetTop", false, hasTopPermission);

                    }
                }
            }
        }
    }


    /**
     * Receives successLiveData. The toast shows only when an ended row was reopened, and the row's
     * details are then reloaded into onDetail.
     */
    private void onSuc(Boolean t) {
        if (toNotFinish) {
            new ToastUtils2(getBaseActivity()).showMessage("操作成功");
        }
        viewModel.loadDetail();
    }

    /**
     * Receives messageLiveData. It shows the message, tells the details screen to refresh, and
     * reloads the row.
     */
    private void onSuc(String msg) {
        new ToastUtils2(getBaseActivity()).showMessage(msg);
        //招工详情列表数据
        RxBus.getDefault().post(new RefreshFindWorkerDetailsEvent(true));

        viewModel.loadDetail();
    }

    /**
     * Only stops the loading indicator; the text itself is not shown here.
     */
    private void onToastMessage(String s) {
        setLoading(false);
    }

    private void onDetail(FindWorkerInfo t) {
        setLoading(false);

        // After ending a row, and only while the page is visible, it clears the pending flag and
        // opens the share page when the reloaded detail is not marked ended. The reopen path
        // leaves the flag set.
        if (isUserVisible && pendingFinishChange) {
            if (!toNotFinish) {
                pendingFinishChange = false;
                if (!t.isEnd()) {
                    routeToPage(viewModel.projectId, "修改成功", "myRelease/changeToNotFinish");
                }
            }
        }


        // The callback receives the selected row's position. Lists other than all drop it when
        // filtering is on (after ending or reopening). Otherwise the row is replaced with the
        // fresh detail.
        infoAdapter.notifySelected(position -> {
            if ((!viewModel.releaseType.equals(typeAll) && viewModel.isFiltering())) {
                infoAdapter.remove(position);
                if (infoAdapter.getData().isEmpty()) {
                    // Resets the adapter with an empty list once the last row has been removed.
                    infoAdapter.setNewData(ListUtils2.emptyList());
                }
            } else {
                if (infoAdapter.getData().size() != 0) {
                    infoAdapter.setData(position, t);
                }
            }

        });
        //招工重新加载


        postRefreshEvents();
    }

    /**
     * Makes every other release type reload from page one, so a row that moved between filters
     * shows up where it now belongs. The loading check on the receiving side skips any type that
     * is still busy.
     */
    private void postRefreshEvents(){
        List<String> typeList = ListUtils2.asList(typeAll, typeBeing, typeChecking, typeFail, typeEnd);
        typeList.remove(viewModel.releaseType);
        for (int i = 0; i < typeList.size(); i++) {
            EventBus.getDefault().post(new TypeRefreshEvent(typeList.get(i)));
        }
    }


    /**
     * Both buttons post RefreshListEvent, which reloads this list from page one. The cancel
     * callback also opens the modify-promotion page for the last tapped row.
     */
    private void onForceUpdate(String msg) {
        DialogExtKt.showCommonDialog(getBaseActivity(), builder -> {
            builder.setMessage(msg);
            builder.setNegativeText("取消");
            builder.setConfirmCallback(() -> {
                RxBus.getDefault().post(new RefreshListEvent(true));
                return null;
            });
            builder.setPositiveText("去修改");
            builder.setCancelCallback(() -> {
                FindWorkerInfoModifySetTopFragment.Launcher.launch(getBaseActivity(), selectedInfo.getId(), false);
                RxBus.getDefault().post(new RefreshListEvent(true));
                return null;
            });
            return null;
        });
    }

    /**
     * Confirm runs FindWorkerInfoResetAction. Cancel sends a status update for the last tapped row
     * with TIME_KEY, countyName "0" and filtering off.
     */
    private void onResetTop(String msg) {
        DialogExtKt.showCommonDialog(getBaseActivity(), builder -> {
            builder.setMessage(msg);
            builder.setNegativeText("取消");
            builder.setConfirmCallback((Function0) FindWorkerInfoResetAction.INSTANCE);
            builder.setPositiveText("重新置顶");
            builder.setCancelCallback(() -> {

                viewModel.projectId = selectedInfo.getId();
                viewModel.orderType = MyReleaseFindWorkerViewModel.TIME_KEY;
                viewModel.countyName = "0";
                setLoading(true);
                viewModel.setFiltering(false);
                viewModel.updateStatus(selectedInfo.getIs_end());
                return null;
            });
            return null;
        });
    }

    /**
     * A promoted row goes to the modify-promotion page, and any other row to the set-top page.
     */
    private Unit onSetTopAction(){
        if (selectedInfo.isTop()) {
            FindWorkerInfoModifySetTopFragment.Launcher.launch(getBaseActivity(), selectedInfo.getId(), false);
        } else {
            //若没有推广
            WorkRouterFacade.Companion.openShareFindWorkerSetTop(requireActivity(), selectedInfo.getId(), selectedInfo.getArea_id(), "myReleaseFindWorker", "myRelease/adapterItemRefreshGoToSetTop", false, hasTopPermission);
        }
        return null;
    }

    /**
     * Shown after a successful refresh. Confirm switches to the find_job tab and posts the row's
     * area and the refresh result's occupation id, which needs info.getData() to be a
     * FindWorkerRefreshREntity. Cancel goes on to promotion.
     */
    private void onSucInfo(NetRequestInfo info) {
        DialogExtKt.showCommonDialog(getBaseActivity(), builder -> {
            builder.setTitle("刷新成功");
            builder.setMessage(info.getMsg());
            builder.setCancelable(true);
            builder.setNegativeText("查看工人信息");
            builder.setPositiveText("去置顶");
            builder.setConfirmCallback(() -> {
                MainNavigator.Companion.open(requireActivity(), "find_job");
                EventBus.getDefault().post(new RefreshLocationAndWorkTypeEvent(selectedInfo.getArea_id(), ((FindWorkerRefreshREntity) info.getData()).getOcc_id(), "find_job"));
                return null;
            });
            builder.setCancelCallback(() -> {
                onSetTopAction();
                return null;
            });
            return null;
        });
    }

    /**
     * Points are short. Cancel opens the points page for the last tapped row, and confirm does
     * nothing.
     */
    private void onScoreNotEnough(NetRequestInfo info) {
        CommonDialogBuilder builder = new CommonDialogBuilder(requireContext());
        builder.setMessage(info.getMsg());
        builder.setNegativeText("取消");
        builder.setConfirmCallback(NoopAction.INSTANCE);
        builder.setPositiveText("去获取");
        builder.setCancelCallback(new NotifySourceAction(this));
        builder.build().showDialog(getFragmentManager());
    }

    private void onExtraMessage(NetRequestInfo info) {
        // Both dialog paths need a fragment manager, so without one the result is dropped.
        if (getFragmentManager() == null) {
            return;
        }
        // go_pay and ok get their own dialogs. Any other code is passed as the title to
        // showTitledMessage, which handles status_error, reset_top and to_update_page.
        switch (info.getCode()) {
            case "go_pay":
                onScoreNotEnough(info);
                break;
            case "ok":
                onSucInfo(info);
                break;
            default:
                showTitledMessage(info.getCode(), info.getMsg());
                break;
        }
    }

    /**
     * 用户操作请求刷新结果
     *
     * @param info
     */
    private void onResult(NetRequestInfo info) {
        // Stops the spinner even when the result is null.
        setLoading(false);
        if (info == null) {
            return;
        }
        onExtraMessage(info);
    }

    private void showList(List<FindWorkerInfo> data) {
        setLoading(false);
        // Page one replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            infoAdapter.clearAndHideEmpty();
        }

        addHeader();

        // Copies the view model's showRefresh into the adapter before binding, so every row drawn
        // from this data uses the current value.
        infoAdapter.refreshEnabled = viewModel.showRefresh;

        RecyclerViewUtil.bindList(recyclerView, infoAdapter, data, 15);

    }

    /**
     * Stops the spinner, then handles three titles with dialogs and passes any other title to the
     * base class.
     */
    @Override
    public void showTitledMessage(String title, String msg) {
        setLoading(false);
        if ("status_error".equals(title)) {
            DialogExtKt.showCommonDialog(getBaseActivity(), builder -> {
                builder.setMessage(msg);
                builder.setNegativeText("取消");
                // Both buttons reload. Cancel also resets and reloads this instance directly, on
                // top of the RefreshListEvent.
                builder.setConfirmCallback(() -> {
                    RxBus.getDefault().post(new RefreshListEvent(true));
                    return null;
                });
                builder.setPositiveText("确定");
                builder.setCancelCallback(() -> {
                    resetPageIndex();
                    loadData();
                    RxBus.getDefault().post(new RefreshListEvent(true));
                    return null;
                });
                return null;
            });
        } else if ("reset_top".equals(title)) {
            //重新置顶
            onResetTop(msg);
        } else if ("to_update_page".equals(title)) {
            //去修改推广
            onForceUpdate(msg);
        } else {
            super.showTitledMessage(title, msg);
        }
    }


    @Override
    protected void onViewBound() {
        // Observed with the fragment as lifecycle owner, so results reach these handlers only
        // while it is active.
        viewModel.refreshRequestLiveData.observe(this, this::onResult);
        viewModel.haveInfoLiveData.observe(this, this::onHaveInfo);
        viewModel.findWorkerListLiveData.observe(this, this::showList);
        viewModel.successLiveData.observe(this, this::onSuc);
        viewModel.messageLiveData.observe(this, this::onSuc);
        viewModel.toastLiveData.observe(this, this::onToastMessage);
        viewModel.detailLiveData.observe(this, this::onDetail);

    }

    @Override
    protected void onVisibleLazyLoad() {
        // isLoaded makes only the first visible moment trigger a load. Later reloads come from
        // events.
        if (!isLoaded) {
            loadData();
            isLoaded = true;
        }
    }

    /**
     * Only the visible instance reacts. It selects the first row with the given id, then reloads
     * that row's detail with filtering off so onDetail replaces it in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(TextEvent textEvent) {
        if (isUserVisible) {
            //遍历数据更新选中
            for (int i = 0; i < infoAdapter.getData().size(); i++) {
                if (infoAdapter.getData().get(i).getId().equals(textEvent.text)) {
                    infoAdapter.setSelectedPosition(i);
                    break;
                }
            }
            viewModel.detailId = textEvent.text;
            viewModel.setFiltering(false);
            setLoading(true);
            viewModel.loadDetail();
        }
    }

    /**
     * Same handling as TextEvent, keyed by the notice message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(NoticeEvent noticeEvent) {
        if (isUserVisible) {
            //遍历数据更新选中
            for (int i = 0; i < infoAdapter.getData().size(); i++) {
                if (infoAdapter.getData().get(i).getId().equals(noticeEvent.message)) {
                    infoAdapter.setSelectedPosition(i);
                    break;
                }
            }
            viewModel.detailId = noticeEvent.message;
            viewModel.setFiltering(false);
            setLoading(true);
            viewModel.loadDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(TypeRefreshEvent typeRefreshEvent) {
        // Skipped while a load runs, so a refresh that arrives during loading is not replayed.
        if (viewModel.loading)
            return;
        if (viewModel.releaseType.equals(typeRefreshEvent.type)) {
            resetPageIndex();
            loadData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(EmptyViewEvent emptyViewEvent) {
        if (viewModel.releaseType.equals(emptyViewEvent.getType())) {
            // Builds a fresh empty view and installs it right away, even without new data.
            infoAdapter.setCustomEmptyView(createEmptyView());
            infoAdapter.setEmptyView(infoAdapter.getCustomEmptyView());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(ListRefreshEvent listRefreshEvent) {
        // Only the all and checking types are told to reload.
        EventBus.getDefault().post(new TypeRefreshEvent(typeAll));
        EventBus.getDefault().post(new TypeRefreshEvent(typeChecking));
    }
}
