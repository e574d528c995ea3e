/*
 * Runs the searchable, filterable tendering list. Keyword search and the area, work-type and phase
 * pickers each write their choice into the fragment's TenderAndShoppingViewModel, reset paging to
 * 1, clear the adapter and reload. Results come back through listLiveData into onListLoaded, and a
 * tapped row opens TenderAndShoppingDetailsActivity with that row's id. A header above the list
 * carries a notice banner and contact text fed by CommonData LiveData. The first load happens in
 * onViewCreated unless a value already held by ListSelectLiveData will start it.
 */
package com.daltato.work.tenderandshop;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseListFragment;
import com.base.base.WorkerTypeManager;
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment;
import com.base.locarea.AreaHaveZone;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.model.entity.WorkTypeEntity;
import com.base.address.AddressRepository;
import com.base.util.DelayedTask;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.RecyclerViewUtil;
import com.base.widget.SearchTextView;
import com.base.widget.recyclerview.XRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.superluo.textbannerlibrary.TextBannerView;
import com.daltato.common.entity.NoticeEntity;
import com.daltato.common.CommonData;
import com.daltato.common.view.contact_us.ContactUsNoticeView;
import com.daltato.router.router.work.WorkRouterFacade;
import com.daltato.work.R;
import com.daltato.work.common.ListSelectLiveData;
import com.daltato.work.model.entity.PhaseEntity;
import com.daltato.work.model.entity.TenderAndShoppingEntity;
import com.daltato.work.news.NewDetailsInRollActivity;
import com.daltato.worknew.base.vm.ClassTypeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：这里是招标采购的首页
 */
@Route(path = "/work/TenderAndShoppingHomeFragment")
public class TenderAndShoppingHomeFragment extends BaseListFragment {

    /**
     * This holds every filter plus the page number; loadList reads these fields, so they must be
     * set before each load.
     */
    TenderAndShoppingViewModel viewModel;
    ClassTypeViewModel classTypeViewModel;
    private TenderAndShoppingAdapter adapter;

    private SearchTextView searchView;
    private LinearLayout areaLayout;
    private TextView areaText;
    private LinearLayout workTypeLayout;
    private TextView workTypeText;
    private LinearLayout phaseLayout;
    private TextView phaseText;

    View headerView;
    TextBannerView bannerView;
    private ContactUsNoticeView noticeView;

    /**
     * adapter must already be set by createAdapter, since the header is attached through it;
     * inflating with attachToRoot false leaves the attaching to addHeaderView.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.work_include_find_work_worker_content, recyclerView, false);
        bannerView = headerView.findViewById(R.id.tvBannerNewUserLook);
        noticeView = headerView.findViewById(R.id.contactUsNoticeView);
        View viewLine = headerView.findViewById(R.id.viewLine);
        viewLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // When showNewUserBanner is off, the banner row and the divider under it are hidden, but
        // bannerView is still looked up and still receives notices.
        if (!CommonData.showNewUserBanner) {
            headerView.findViewById(R.id.llBannerNewUserLook).setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        adapter.addHeaderView(headerView);
        headerView.findViewById(R.id.tvDaltaToNews)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkRouterFacade.openNewsHomeWithData(getBaseActivity(),1);
                    }
                });
    }

    /**
     * The concrete adapter is kept in a field so that header setup, clearing and item lookup can
     * use its typed API.
     */
    @Override
    protected com.base.base.adpter.BaseQuickAdapter createAdapter() {
        adapter = new TenderAndShoppingAdapter();
        return adapter;
    }

    @Override
    protected void loadData() {
        setLoading(true);
        // The request reads viewModel.pageIndex, so the fragment's page counter is copied in
        // first; after a filter change pageIndex is 1 and the first page is requested.
        viewModel.pageIndex = pageIndex;
        viewModel.loadList();
    }

    @Override
    protected XRecyclerView.OnItemClickListener2 createItemClickListener() {
        return this::onItemClick;
    }

    /**
     * Automatic loading is off; onViewCreated and the filter callbacks start loads themselves.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * The row is taken from the typed field rather than from the adapter parameter. Its id travels
     * as KEY_DATA, which the details screen stores as detailId.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IntentBuilder.of(getBaseActivity(), TenderAndShoppingDetailsActivity.class)
                .putExtra("KEY_DATA", this.adapter.getItem(position).getId()).start();
    }

    /**
     * Banner text is replaced only when the extracted content list is non-empty; otherwise the
     * previous banner is left as it is.
     */
    private void showNotices(List<NoticeEntity> noticeEntities) {
        if (!ListUtils2.isEmpty(NoticeEntity.getContent(noticeEntities))) {
            bannerView.setDatas(NoticeEntity.getContent(noticeEntities));
            // The listener keeps the full entity list so a banner position can be mapped back to
            // its notice.
            bannerView.setItemOnClickListener((content, pos) ->
                    onNoticeClick(noticeEntities, content, pos));

        }
    }

    private void onListLoaded(List<TenderAndShoppingEntity> entityList) {
        setLoading(false);
        // This runs for real pages and for the empty list that parseList posts, so loading ends on
        // each parsed response.
        RecyclerViewUtil.bindList(recyclerView, adapter, entityList);

    }

    /**
     * The selected area value itself is not read here; any new ListSelectLiveData value simply
     * restarts the list from page 1 with the current filters.
     */
    private void onAreaSelected(AreaHaveZone areaHaveZone) {
        adapter.clearAndHideEmpty();
        pageIndex = 1;
        loadData();
    }

    private void setNoticeContent(String text) {
        noticeView.setContent(text);
    }

    @Override
    protected void observeViewModels() {
        ListSelectLiveData.getInstance().observe(this, this::onAreaSelected);
        CommonData.contactUsContent.observe(this, this::setNoticeContent);
        CommonData.noticeList.observe(this, this::showNotices);
        viewModel.listLiveData.observe(this, this::onListLoaded);
    }

    /**
     * Both view models must exist here, because observeViewModels and onViewCreated use them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        classTypeViewModel = getFragmentViewModel(ClassTypeViewModel.class);
        // This is a plain new instance rather than one from getFragmentViewModel, so filters and
        // page start from the constructor defaults each time the fragment attaches.
        viewModel = new TenderAndShoppingViewModel();
        observeViewModelList(viewModel);
        observeViewModels(classTypeViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_tender_and_shopping_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard covers the case where initHeaderView has not yet assigned bannerView.
        if (bannerView != null) {
            bannerView.m();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerView != null) {
            bannerView.n();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = findViewByIdOrThrow(R.id.searchTv);
        searchView.setBack(true);
        searchView.setHint(R.string.input_key_word);
        searchView.setOnSearchTextClickListener(new SearchTextView.SearchTextListener() {
            @Override
            public void back() {
                goBack();
            }

            @Override
            public void delete() {
                // Clearing the box only drops the keyword; nothing reloads until the next search
                // or filter change.
                viewModel.keyword = null;
            }

            @Override
            public void search(String keyWord) {
                viewModel.keyword = keyWord;
                adapter.clearAndHideEmpty();
                // Both page counters are reset together because this path calls loadList directly
                // instead of going through loadData.
                viewModel.pageIndex = pageIndex = 1;
                setLoading(true);
                viewModel.loadList();
            }
        });
        areaLayout = findViewByIdOrThrow(R.id.llSelectArea);
        areaText = findViewByIdOrThrow(R.id.tvArea);
        workTypeLayout = findViewByIdOrThrow(R.id.llSelectTypeOfWork);
        workTypeText = findViewByIdOrThrow(R.id.tvWorkType);
        phaseLayout = findViewByIdOrThrow(R.id.llPhase);
        phaseText = findViewByIdOrThrow(R.id.tvPhase);
        // Clicks on each filter row are subscribed to open the matching picker.
        subscribeOnMain(DelayedTask.clicks(areaLayout), this::showAreaPicker);
        subscribeOnMain(DelayedTask.clicks(workTypeLayout), this::showWorkTypePicker);
        subscribeOnMain(DelayedTask.clicks(phaseLayout), this::showPhasePicker);
        setLoading(true);
        // Work types are fetched when the manager has none, so the work-type picker has entries to
        // show.
        if (WorkerTypeManager.isEmpty()) {
            classTypeViewModel.ensureClassTypes();
        }
        initHeaderView();
        // If ListSelectLiveData already holds a value, its observer from observeViewModels
        // receives it and runs onAreaSelected, which loads; loading here as well would request the
        // first page twice.
        if (ListSelectLiveData.getInstance().getValue() == null) {
            loadData();
        }
    }

    private void showAreaPicker(Object v) throws Exception {
        SingleSelectPickerDialogFragment selectPickerDialogFragment = new SingleSelectPickerDialogFragment();
        // Two levels expand. The preselected Point comes from getArea, which falls back to the
        // user's province before any area has been picked.
        selectPickerDialogFragment.setExpandCount(2);
        selectPickerDialogFragment.setData(AddressRepository.Companion.getInstance().getFlatAddresses());
        selectPickerDialogFragment.setSelectedPos(
                AddressEntity.getPointA(viewModel.getArea(),AddressRepository.Companion.getInstance().getFlatAddresses()));
        selectPickerDialogFragment.setOnSelectContentListener(this::onAreaPicked);
        selectPickerDialogFragment.showDialog(getFragmentManager());
    }

    private void showWorkTypePicker(Object v) throws Exception {
        SingleSelectPickerDialogFragment singleSelectPickerDialogFragment = new SingleSelectPickerDialogFragment();
        singleSelectPickerDialogFragment.setExpandCount(2);
        singleSelectPickerDialogFragment.setData((ArrayList) WorkerTypeManager.getInstance().getWorkTypes());
        singleSelectPickerDialogFragment.setSelectedPos(WorkTypeEntity.getPoint(viewModel.workType,WorkerTypeManager.getInstance().getWorkTypes()));//设置选中位置
        singleSelectPickerDialogFragment.setOnSelectContentListener(this::onWorkTypePicked);
        singleSelectPickerDialogFragment.showDialog(getBaseActivity().getSupportFragmentManager());
    }

    private void showPhasePicker(Object o) throws Exception {
        SingleSelectPickerDialogFragment selectPickerDialogFragment = new SingleSelectPickerDialogFragment();
        selectPickerDialogFragment.setExpandCount(1);
        selectPickerDialogFragment.setData((ArrayList) PhaseEntity.get());
        // Phase is a single-level list, so only the x index is meaningful and the second
        // coordinate is -1.
        selectPickerDialogFragment.setSelectedPos(new Point(PhaseEntity.getPosition(viewModel.phase), -1));
        selectPickerDialogFragment.setOnSelectContentListener(this::onPhasePicked);
        selectPickerDialogFragment.showDialog(getFragmentManager());
    }

    private void onAreaPicked(SingleSelectPickerDialogFragment dialog, SelectTypeEntity entity) {
        // An entry whose isAll() is true shows its parent's name; any other entry shows its own
        // name.
        areaText.setText(entity.isAll()?entity.getParentName() : entity.getName());
        dialog.dismiss();
        pageIndex = 1;
        adapter.clearAndHideEmpty();
        // selectedArea sets the preselection the next time the picker opens, and typeId is the
        // area filter sent with the list request.
        viewModel.selectedArea = entity;
        viewModel.typeId = entity.getTypeId();
        loadData();
    }

    private void onWorkTypePicked(SingleSelectPickerDialogFragment dialog, SelectTypeEntity entity) {
        workTypeText.setText(entity.isAll()?entity.getParentName() : entity.getName());
        dialog.dismiss();
        pageIndex = 1;
        adapter.clearAndHideEmpty();
        // The entity is stored whole, and loadList sends workType.getTypeId().
        viewModel.workType = entity;
        loadData();
    }

    private void onPhasePicked(SingleSelectPickerDialogFragment dialog, SelectTypeEntity entity) {
        phaseText.setText(entity.getName());
        dialog.dismiss();
        // loadList sends PhaseEntity.getPosition(phase) as a string, so this choice becomes a
        // numeric phase filter.
        viewModel.phase = entity;
        adapter.clearAndHideEmpty();
        pageIndex = 1;
        loadData();
    }

    private void onNoticeClick(List<NoticeEntity> noticeEntities, String content, int pos) {
        // pos comes from the banner built from this same list, so it indexes noticeEntities
        // directly.
        if (!ListUtils2.isEmpty(noticeEntities)) {
            NewDetailsInRollActivity.Companion.start(getBaseActivity(), noticeEntities.get(pos),5);
        }
    }
}
