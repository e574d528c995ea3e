/*
 * Shows the second-hand exchange list with area and category filters, a keyword search with a
 * persisted history, a notice banner header and ads mixed into the rows. Every filter or search
 * change sets fields on homeViewModel, resets the page and calls loadData. loadData first needs
 * network time to be synced through timeTokenViewModel, and only then asks homeViewModel for the
 * page. Results arrive through resultsLiveData in onListLoaded, which feeds both the ad-insert
 * adapter and the visible list adapter. Auto load is off, so the first load comes from the
 * class-type flag observer or from an area selection.
 */
package com.daltato.work.second;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.address.AddressRepository;
import com.base.address.DataCache;
import com.base.base.BaseListFragment;
import com.base.base.WorkerTypeManager;
import com.base.dialogfragment.areasingleselect.AreaZoneCache;
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment;
import com.base.locarea.AreaConfig;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.SecondTypeEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ListUtils2;
import com.base.util.DelayedTask;
import com.base.util.RecyclerViewUtil;
import com.base.util.helpers.KeyboardUtils;
import com.base.util.system.ScreenTool;
import com.base.viewmodel.TimeTokenViewModel;
import com.base.widget.ClickGetFocusEditText;
import com.base.widget.SearchTextView;
import com.base.widget.recyclerview.XRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.superluo.textbannerlibrary.TextBannerView;
import com.daltato.common.CommonData;
import com.daltato.common.UserManager;
import com.daltato.common.entity.AppConfigDataEntity;
import com.daltato.common.entity.NoticeEntity;
import com.daltato.common.locarea.AreaHaveZone;
import com.daltato.common.locarea.AreaSelectLiveData;
import com.daltato.common.view.contact_us.ContactUsNoticeView;
import com.daltato.router.core.UriRouter;
import com.daltato.router.core.login.LoginNavigator;
import com.daltato.router.router.usercenter.IRequestPermissionService;
import com.daltato.router.router.work.WorkRouterFacade;
import com.daltato.utils.json.JsonUtils;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.common.ListSearchHistoryAdapter;
import com.daltato.work.common.ListSelectLiveData;
import com.daltato.work.helper2.AdLoader;
import com.daltato.work.news.NewDetailsInRollActivity;
import com.daltato.work.second.adpter.SecondHandAdapter;
import com.daltato.work.second.viewmodel.SecondExchangeHomeViewModel;
import com.daltato.worknew.base.vm.ClassTypeViewModel;
import com.daltato.worknew.widget.areaselect.AreaSelectHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path="/work/SecondExchangeHomeFragment")
public class SecondExchangeHomeFragment extends BaseListFragment {

    /**
     * classTypeViewModel comes from the fragment's view model store, while the other two view
     * models are rebuilt on each attach.
     */
    ClassTypeViewModel classTypeViewModel;
    SecondExchangeHomeViewModel homeViewModel;
    TimeTokenViewModel timeTokenViewModel;

    private ContactUsNoticeView contactUsNoticeView;

    private SearchTextView searchView;
    private LinearLayout areaSelectLayout;
    private TextView areaView;
    private LinearLayout classSelectLayout;
    private TextView classView;
    private SecondHandAdapter secondHandAdapter;
    private XRecyclerView recyclerList;

    private View headerView;
    private TextBannerView bannerView;

    private LinearLayout searchLayout;
    private TextView historyTitleView;
    private FrameLayout cleanHistoryLayout;
    private RecyclerView historyRecyclerView;

    private TextView cleanHistoryView;
    /**
     * Persists search terms under its own key; shouldInsert keeps blank and duplicate terms out.
     */
    private DataCache<String> searchHistoryHelper;
    private ListSearchHistoryAdapter historyAdapter = new ListSearchHistoryAdapter();

    /**
     * Holds the ad orders and inserted ads; the visible list adapter calls it back to place ads,
     * and onListLoaded refills it with each page.
     */
    private SecondExchangeAdapter listAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        classTypeViewModel = getFragmentViewModel(ClassTypeViewModel.class);
        homeViewModel = new SecondExchangeHomeViewModel();
        timeTokenViewModel = new TimeTokenViewModel();
        // The starting keyword is the selected type id when ListSelectLiveData has a selection,
        // and otherwise the literal "1".
        if (ListSelectLiveData.getInstance().getSelected() != null) {
            homeViewModel.keyword = ListSelectLiveData.getInstance().getSelected().getTypeId();
        } else {
            homeViewModel.keyword = "1";
        }
        observeViewModelList(homeViewModel, timeTokenViewModel);
        observeViewModels(classTypeViewModel);

        AdLoader adLoader = AdLoader.INSTANCE;
        // Built here, before createAdapter passes it to the list adapter as its ad-insert
        // callback, so it must not be null by then.
        listAdapter = new SecondExchangeAdapter(adLoader.getRotatedOrders());
        adLoader.loadAds(getBaseActivity(), listAdapter, 2, ScreenTool.getScreenWidth());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_second_exchange_home, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) bannerView.m();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (bannerView != null) bannerView.n();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks for fine location with an explanation text and an empty title; the callback returns
        // null and ignores the result, so the list loads either way.
        UriRouter.INSTANCE.getService(IRequestPermissionService.class).requestPermission(getBaseActivity(),
                "",
                "示例平台需要获取您的位置，用于更加准确的向您展示二手交易信息，保障交易双方信息真实性，如不提供我们仍会为您展示二手交易信息。",
                Manifest.permission.ACCESS_FINE_LOCATION,
                (result, deny) -> null
        );

        searchView = findViewByIdOrThrow(R.id.searchTv);
        areaSelectLayout = findViewByIdOrThrow(R.id.llSelectArea);
        areaView = findViewByIdOrThrow(R.id.tvArea);
        classSelectLayout = findViewByIdOrThrow(R.id.llSelectClass);
        classView = findViewByIdOrThrow(R.id.tvClass);
        recyclerList = findViewByIdOrThrow(R.id.list);
        searchLayout = findViewByIdOrThrow(R.id.llSearch);
        historyTitleView = findViewByIdOrThrow(R.id.tvHistoryTitle);
        cleanHistoryLayout = findViewByIdOrThrow(R.id.flCleanHistory);
        historyRecyclerView = findViewByIdOrThrow(R.id.rvSearchHistory);
        cleanHistoryView = findViewByIdOrThrow(R.id.tvCleanHistory);

        findViewByIdOrThrow(R.id.tvRelease).setOnClickListener(this::onReleaseClick);

        // Clicks are throttled and delivered on the main thread, so a fast double tap opens at
        // most one picker.
        subscribeOnMain(DelayedTask.throttleClicks(areaSelectLayout), this::showAreaPicker);
        subscribeOnMain(DelayedTask.throttleClicks(classSelectLayout), this::showClassPicker);
        initSearchHistory();

        searchView.setHint(R.string.search_second_exchange_hint);
        searchView.setOnGetFocusListener(this::onSearchFocused);
        // Throttled typing only updates filterText; nothing loads until a search is submitted.
        subscribeOnMain(DelayedTask.throttleTextChanges(searchView.getEdSearch()), this::onSearchTextChanged);

        // A submit restarts at page 1, clears the rows, loads, records the term (blank or repeated
        // terms are rejected) and hides the history panel. loadData reads the term back from the
        // search box.
        searchView.setOnSearchTextClickListener(new SearchTextView.SearchTextListener() {
            @Override
            public void search(String txt) {
                pageIndex = 1;
                secondHandAdapter.clearAndHideEmpty();
                loadData();
                searchHistoryHelper.addItem(txt);
                searchLayout.setVisibility(View.GONE);
            }

            @Override
            public void delete() {
                // Clearing the box resets the filter and page but does not reload; the next load
                // picks up the empty filter.
                homeViewModel.filterText = null;
                pageIndex = 1;
            }

            @Override
            public void back() {
                goBack();
            }

        });

        // initHeaderView also assigns bannerView and contactUsNoticeView, which the observers and
        // lifecycle guards depend on, so it must run before those fire.
        initHeaderView();
        secondHandAdapter.addHeaderView(headerView);

        // A transparent 8dp divider only adds spacing between rows.
        RecyclerViewUtil.addItemDivider(recyclerView.getRecyclerView(),
                R.color.transparent,
                ScreenTool.dip2px(8f), 0);

        // The loading state is cleared by onLoadStateChanged once the class types report back.
        setLoading(true);
        classTypeViewModel.ensureClassTypes();
    }


    @Override
    protected com.base.base.adpter.BaseQuickAdapter createAdapter() {
        secondHandAdapter = new SecondHandAdapter(getBaseActivity());
        secondHandAdapter.setAdInsertCallback(listAdapter);
        return secondHandAdapter;
    }

    /**
     * If network time is not synced yet, the method starts a sync and returns; onTimeTokenChanged
     * calls it again when the sync result posts. Once synced, it reloads class types if none are
     * cached, takes filterText from the search box (overriding any value set earlier), and
     * requests pageIndex.
     */
    @Override
    protected void loadData() {
        if (!CommonData.netTimeSynced) {
            timeTokenViewModel.syncNetTime();
            return;
        }
        setLoading(true);
        if (WorkerTypeManager.isEmpty()) {
             classTypeViewModel.ensureClassTypes();
        }
        if (searchView != null) homeViewModel.filterText = searchView.getContent();
        homeViewModel.page = pageIndex;
        homeViewModel.loadList();
    }

    @Override
    protected XRecyclerView.OnItemClickListener2 createItemClickListener() {
        // Row clicks are not handled through the base list listener.
        return null;
    }

    @Override
    protected boolean isAutoLoad() {
        // Turns off the base class's own first load; loading starts from the observers in
        // onViewBound.
        return false;
    }

    @Override
    protected void onViewBound() {

        classTypeViewModel.getNoDataFlag().observe(this, this::onLoadStateChanged);

        AreaSelectLiveData.Companion.getInstance().observe(this, this::onAreaSelected);
        CommonData.contentText.observe(this, this::showContent);
        CommonData.noticeList.observe(this, this::showNotice);
        CommonData.appConfigLiveData.observe(this, this::applyAdConfig);
        homeViewModel.resultsLiveData.observe(this, this::onListLoaded);
        timeTokenViewModel.syncResult.observe(this, this::onTimeTokenChanged);
    }

    /**
     * Whatever the flag says, the loading state is cleared; the list is loaded only when
     * ListSelectLiveData holds no value.
     */
    private void onLoadStateChanged(Boolean noData) {
        setLoading(false);
        if (ListSelectLiveData.getInstance().getValue() == null) {
            loadData();
        }
    }

    /**
     * A null selection is ignored. A district uses its parent id as keyword, and anything else
     * uses its type id. For example, a district entry with pid P sets keyword to P and areaEntity
     * to the area P.
     */
    private void onAreaSelected(AreaHaveZone entity) {
        if (entity == null) return;
        if (entity.isDistrict()) {
            homeViewModel.keyword = entity.getPid();
        } else {
            homeViewModel.keyword = entity.getTypeId();
        }
        SelectTypeEntity anEntity = null;
        // An "all" entry maps to its parent area, and to that area's "all" entry when the parent
        // has cities. A district maps to its parent. Anything else maps to its own area, widened
        // to the area's "all" entry only for level-0 special areas that are not type one. A null
        // level counts as -1 and skips that widening, and any exception inside the check keeps the
        // looked-up area.
        if (entity.isAll()) {
            anEntity = AddressEntity.getAreaById(entity.getPid());
            if (AddressEntity.isProvinceHaveCity(anEntity)) {
                anEntity = anEntity.getAll();
            }
        } else if (entity.isDistrict()) {
            anEntity = AddressEntity.getAreaById(entity.getPid());
        } else {
            anEntity = AddressEntity.getAreaById(entity.getId());
            //特殊区域时取该区域的全部
            try {
                if ((entity.getLevel() == null ? -1 : entity.getLevel().intValue()) == 0) {
                    if (AreaConfig.INSTANCE.isSpecialArea(anEntity.id)) {
                        if (!AreaConfig.INSTANCE.isTypeOne(entity.getId())) {
                            anEntity = anEntity.getAll();
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
        // A failed lookup keeps the previous areaEntity, so the next load uses the old area.
        if (anEntity != null) {
            homeViewModel.areaEntity = anEntity;
        }
        // Full-name entries show their own name. Otherwise the label shows the area's all-name, or
        // "全国" when that area is the country or no all-name is available.
        if (AreaSelectHelper.Companion.isFullName(entity)) {
            areaView.setText(entity.getName());
        } else {
            if (homeViewModel.areaEntity != null && TextHelper.INSTANCE.isNonEmpty(homeViewModel.areaEntity.getHaveAllName())) {
                if (AddressEntity.isCountry(homeViewModel.areaEntity)) {
                    areaView.setText("全国");
                } else {
                    areaView.setText(homeViewModel.areaEntity.getHaveAllName());
                }
            } else areaView.setText("全国");
        }
        setLoading(true);
        resetPageIndex();
        loadData();
    }

    private void showContent(String content){
        contactUsNoticeView.setContent(content);
    }

    private void showNotice(List list){
        if (ListUtils2.isEmpty(NoticeEntity.getContent(list))) return;
        bannerView.setDatas(NoticeEntity.getContent(list));
        bannerView.setItemOnClickListener((data, position) -> {
            onNoticeClick(list, data, position);
        });
    }

    /**
     * The server's list ad order is applied only when it is non-empty; otherwise the orders from
     * onAttach stay.
     */
    private void applyAdConfig(AppConfigDataEntity entity) {
        if (!ListUtils2.isEmpty(entity.getSecondListAdOrder())) {
            listAdapter.loadGroups(entity.getSecondListAdOrder());
        }
    }

    /**
     * On page 1 the ad adapter is reset before filling, so ad placement starts over for a new
     * query; later pages append to it.
     */
    private void onListLoaded(List list) {
        setLoading(false);
        if (pageIndex == 1) listAdapter.reset();
        listAdapter.fill(list);
        RecyclerViewUtil.updateList(recyclerView, secondHandAdapter, list);
    }

    /**
     * Any sync result triggers a reload; if time is still not synced, loadData starts another
     * sync.
     */
    private void onTimeTokenChanged(Boolean timeToken) {
        loadData();
    }

    /**
     * A token-failure code in the title is not shown; loading stays on while time is resynced, and
     * the reload follows from onTimeTokenChanged. Any other message goes to the base handler.
     */
    @Override
    public void showTitledMessage(String title, String message) {
        setLoading(false);
        if (BaseErrCodeEntity.CODE_TOKEN_FAIL.equals(title)) {
            setLoading(true);
            timeTokenViewModel.syncNetTime();
            return;
        }
        super.showTitledMessage(title, message);
    }

    private void initSearchHistory() {
        // Tapping the history panel's background hides the panel and the keyboard.
        searchLayout.setOnClickListener(this::hideSearchHistory);
        searchHistoryHelper = new DataCache<String>("type_search_second_exchange_history", new TypeToken<List<String>>(){}.getType()) {
            @Override
            public boolean shouldInsert(String item, List<? extends String> data) {
                if (!TextHelper.INSTANCE.isNonEmpty(item)) return false;
                if (ListUtils2.isEmpty(data)) return true;
                for (int i = 0, size = data.size(); i < size; i++) {
                    if (data.get(i).equals(item)) return false;
                }
                return true;
            }
        };
        searchHistoryHelper.getLiveData().observe(this, this::showSearchHistory);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        RecyclerViewUtil.addDefaultDivider(historyRecyclerView);
        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        cleanHistoryView.setOnClickListener(this::clearSearchHistory);
    }


    /**
     * The history title and the clear button are shown only while there is at least one stored
     * term.
     */
    private void showSearchHistory(List searchList) {
        if (!ListUtils2.isEmpty(searchList)) {
            historyAdapter.setNewData(searchList);
            historyTitleView.setVisibility(View.VISIBLE);
            cleanHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            historyAdapter.clearAndHideEmpty();
            historyTitleView.setVisibility(View.GONE);
            cleanHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void initHeaderView() {
        // Inflated against the list without attaching it, then given RecyclerView layout params
        // with an 8dp top margin so it fits as a list header.
        headerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.work_include_find_work_worker_content, recyclerView, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, ScreenTool.dip2px(8f), 0, 0);
        headerView.setLayoutParams(params);
        bannerView = headerView.findViewById(R.id.tvBannerNewUserLook);
        contactUsNoticeView = headerView.findViewById(R.id.contactUsNoticeView);
        // With the banner off, only the banner row and its divider are hidden; bannerView is still
        // assigned and still receives notice data.
        if (!CommonData.showBanner) {
            headerView.findViewById(R.id.llBannerNewUserLook).setVisibility(View.GONE);
            headerView.findViewById(R.id.viewLine).setVisibility(View.GONE);
        }
        headerView.findViewById(R.id.tvDaltaToNews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkRouterFacade.openNewsHomeWithData(getBaseActivity(), 1);
            }
        });

    }


    /**
     * Casts the raw list entry at the clicked banner position and opens it with 3 as the last
     * argument.
     */
    private void onNoticeClick(List list, String data, int position){
        if (ListUtils2.isEmpty(list)) return;
        NewDetailsInRollActivity.Companion.start(getBaseActivity(), (NoticeEntity) list.get(position), 3);
    }

    /**
     * A logged-in user opens the release page with an empty id; anyone else is sent to login with
     * 5.
     */
    private void onReleaseClick(View v) {
        if (UserManager.getInstance().isLoggedIn()) {
            ReleaseSecondExchangeFragment.start(getBaseActivity(), "");
        } else {
            LoginNavigator.Companion.openLogin(getBaseActivity(), 5);
        }
    }

    /**
     * Preselects the current areaEntity's position in the flat address list, and the picker is set
     * to expand 2 levels.
     */
    private void showAreaPicker(Object o) throws Exception {
        SingleSelectPickerDialogFragment fragment = new SingleSelectPickerDialogFragment();
        fragment.setExpandCount(2);
        fragment.setData(AddressRepository.Companion.getInstance().getFlatAddresses());
        fragment.setSelectedPos(AddressEntity.getPointA(homeViewModel.getAreaEntity(), AddressRepository.Companion.getInstance().getFlatAddresses()));
        fragment.setOnSelectContentListener(this::onAreaPicked);
        fragment.showDialog(getFragmentManager());
    }

    private void showClassPicker(Object o) throws Exception {
        SingleSelectPickerDialogFragment fragment = new SingleSelectPickerDialogFragment();
        fragment.setExpandCount(2);
        fragment.setData((ArrayList) WorkerTypeManager.getInstance().getAllSecondTypes());
        // With no type chosen yet, nothing is preselected.
        fragment.setSelectedPos(homeViewModel.getTypeEntity() == null ? null : SecondTypeEntity.getPointS(homeViewModel.getTypeEntity(), WorkerTypeManager.getInstance().getAllSecondTypes()));
        fragment.setOnSelectContentListener(this::onClassPicked);
        fragment.showDialog(getFragmentManager());
    }

    private void onSearchFocused(ClickGetFocusEditText editText) {
        searchLayout.setVisibility(View.VISIBLE);
    }

    private void onSearchTextChanged(String s) throws Exception {
        homeViewModel.filterText = s;
    }

    /**
     * Applies the category, restarts at page 1 with cleared rows, loads, and then closes the
     * picker.
     */
    private void onClassPicked(SingleSelectPickerDialogFragment fragment, SelectTypeEntity selected) {
        homeViewModel.typeEntity = selected;
        classView.setText(selected.getFullName());
        secondHandAdapter.clearAndHideEmpty();
        pageIndex = 1;
        loadData();
        fragment.dismiss();
    }

    /**
     * Does not load directly: it clears the rows and the search text, then converts the cached
     * zone into the common AreaHaveZone type through a JSON round trip and posts it to
     * AreaSelectLiveData. The onAreaSelected observer then performs the load. If the conversion
     * throws, nothing is posted and the cleared list stays empty.
     */
    private void onAreaPicked(SingleSelectPickerDialogFragment fragment, SelectTypeEntity selected) {
        fragment.dismiss();
        resetPageIndex();
        secondHandAdapter.clearAndHideEmpty();
        searchView.clearContent();
        com.base.locarea.AreaHaveZone entity;
        // An "all" pick is looked up by its parent id, and any other pick by its own id; both then
        // take the zone's "all" entry.
        if (selected.isAll()) {
            entity = AreaZoneCache.Companion.getInstance().getById(selected.pid).getAll();
        } else {
            entity = AreaZoneCache.Companion.getInstance().getById(selected.id).getAll();
        }
        try {
            AreaHaveZone value = JsonUtils.fromJson3(JsonUtils.toJson2(entity), new TypeToken<AreaHaveZone>() {
            }.getType());
            AreaSelectLiveData.Companion.getInstance().setValue(value);
        } catch (Exception e) {

        }
    }

    private void hideSearchHistory(View view) {
        searchLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getBaseActivity());
    }

    private void clearSearchHistory(View view) {
        searchHistoryHelper.clear();
    }


    /**
     * The term is first written into the search box because loadData reads filterText from there.
     * The rest matches a search submit, except that the term is not added to the history again.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideKeyboard(getBaseActivity());
        searchView.getEdSearch().setText(historyAdapter.getItem(position));
        setLoading(true);
        homeViewModel.filterText = historyAdapter.getItem(position);
        pageIndex = 1;
        secondHandAdapter.clearAndHideEmpty();
        loadData();
        searchLayout.setVisibility(View.GONE);
    }
}
