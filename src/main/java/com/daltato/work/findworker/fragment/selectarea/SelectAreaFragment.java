/*
 * Lets the user pick an address on a map and returns it as a SelectAreaEntity under KEY_DATA. The
 * camera is first placed from a passed-in area, the device location, a chosen city or a default
 * point. Each time the camera stops, the center pin bounces, the center is reverse-geocoded to set
 * the current city, and after the bounce a POI search around the center fills the bottom list. A
 * keyword panel shows saved history, then input tips limited to the current city. A pick from
 * either list goes to viewModel.checkArea, and onAreaConfirm resolves the ids before finishing or
 * refusing.
 */
package com.daltato.work.findworker.fragment.selectarea;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.base.base.BaseAppFragment;
import com.base.http.ApiResponse2;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectAreaEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.DelayedTask;
import com.base.util.DialogExtKt;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.PermissionUtils;
import com.base.util.RecyclerViewUtil;
import com.base.util.StatusBarUtils;
import com.base.util.helpers.KeyboardUtils;
import com.base.widget.ClickGetFocusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.findworker.adpter.SelectAreaAdapter;
import com.daltato.work.findworker.viewmodel.LocationLiveData;
import com.daltato.work.findworker.viewmodel.SearchPOIViewModel;
import com.daltato.work.findworker.viewmodel.SelectAreaViewModel;
import com.daltato.work.utils.map.MapLifecycle;
import com.daltato.work.utils.map.MarkerManager;
import com.daltato.work.utils.map.ForwardGeocoder;
import com.daltato.work.utils.map.ReverseGeocoder;

import java.util.List;

@Route(path = "/work/SelectAreaFragment")
public class SelectAreaFragment extends BaseAppFragment {

    /**
     * Request code that start passes when it launches this screen for a result.
     */
    public static int REQUEST_CODE = 4660;

    private TextView cityText;
    private ClickGetFocusEditText searchEdit;
    /**
     * The two lists use the same adapter type: adapter holds the POIs around the map center, and
     * searchAdapter holds history or keyword tips. setAdapterLocation gives both of them the
     * device position.
     */
    private SelectAreaAdapter adapter = new SelectAreaAdapter();
    private SelectAreaAdapter searchAdapter = new SelectAreaAdapter();
    private SelectAreaViewModel viewModel = new SelectAreaViewModel();
    private SearchPOIViewModel searchPoiViewModel;
    private LocationLiveData locationLiveData;
    private RecyclerView listRecyclerView, searchRecyclerView;

    private Inputtips inputTips;
    private AMap aMap;
    /**
     * Written on every camera stop and read when the bounce ends, so the POI search uses the
     * center that is current at that moment.
     */
    private LatLng targetLatLng; //搜索中心点坐标
    /**
     * Camera target when there is no usable area: on a failed first fix with no cached area, or
     * when permission is denied and no valid area was passed in.
     */
    private LatLng defaultLatLng = new LatLng(39.9087898217, 116.3975125551);
    private ImageView mapCenterImage, locateButton;
    private TextView historyText;
    /**
     * Built in onAttach with a key chosen by isLocateOnly. Its stored area decides where the first
     * successful fix moves the camera.
     */
    private LastSelectedArea areaCache;
    private boolean isLocateOnly; //是否是求职

    /**
     * Puts the initial area under KEY_DATA and the flag under SELECT_TYPE. onAttach reads both
     * back through getActivityIntent.
     */
    public static void start(Activity activity, SelectAreaEntity area, boolean isFindLocationOnly) {
        IntentBuilder.create()
                .putParcelable("KEY_DATA", area)
                .putBoolean("KEY_HAVE_TOOL_BAR", false)
                .putBoolean(SELECT_TYPE, isFindLocationOnly)
                .startForResult(activity, SelectAreaFragment.class, REQUEST_CODE);
    }

    /**
     * Called on every successful fix, so both lists always hold the same device position.
     */
    private void setAdapterLocation(LatLng latLng) {
        adapter.setCurrentLocation(latLng);
        searchAdapter.setCurrentLocation(latLng);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        SelectTypeEntity selected = data.getParcelableExtra("KEY_DATA");
        applyTypeSelection(selected);
        // The view model is updated after the geocode is requested, even when the selection is
        // null.
        viewModel.setSelectedType(selected);
    }

    /**
     * Skips a null selection, and also a name that equals geocodeHelper.getCity(), so picking the
     * same city again sends no new query. The spinner is shown only while the search panel is
     * hidden.
     */
    private void applyTypeSelection(SelectTypeEntity selected) {
        if(selected!=null){
            if (!geocodeHelper.getCity().equals(selected.getAd_name())) {
                if (searchLayout.getVisibility() == View.GONE) {
                    setLoading(true);
                }

                // A name that contains, or is contained in, this one literal is queried on its
                // own. Every other name gets its parent name as a prefix, e.g. parent P and name C
                // give the query PC.
                if(TextHelper.INSTANCE.isOneContainedInOther("那曲", selected.getAd_name())){
                    geocodeHelper.setQuery(selected.getAd_name(), "");
                }else{
                    geocodeHelper.setQuery(selected.getParentName()+ selected.getAd_name(), "");
                }
                // The result arrives in the listener set in initMap, which moves the camera and so
                // starts the reverse-geocode and POI cycle.
                geocodeHelper.execute();
            }
        }
    }

    private MarkerManager markerHelper;
    private ForwardGeocoder geocodeHelper;
    private ReverseGeocoder regeocodeHelper;
    private AreaSearchHistory historyStore;
    private ValueAnimator bounceAnimator;

    /**
     * Creates the map helpers and all listeners. onViewCreated uses aMap, markerHelper and
     * historyStore after this call, so it must run before initSearchList and before the
     * passed-area block.
     */
    private void initMap(Bundle savedInstanceState) {
        MapView mapView = findViewByIdOrThrow(R.id.mapView);
        getLifecycle().addObserver(new MapLifecycle(mapView));
        // The MapView must get onCreate with the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //稍微配置一下对地图的一些限制
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); //不显示缩放按钮
        uiSettings.setTiltGesturesEnabled(false); //不可改变仰角

        markerHelper = new MarkerManager(getBaseActivity(), aMap);
        geocodeHelper = new ForwardGeocoder(getBaseActivity());
        regeocodeHelper = new ReverseGeocoder(getBaseActivity());
        historyStore = new AreaSearchHistory();
        initAnimator();
        geocodeHelper.setListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onGeocodeSearched(GeocodeResult result, int geocodeCode) {
                // The spinner is cleared on success and on failure alike.
                setLoading(false);
                if (geocodeCode == AMapException.CODE_AMAP_SUCCESS) {
                    // Only the first address is used. An empty list leaves the camera where it is
                    // without any message.
                    if (!ListUtils2.isEmpty(result.getGeocodeAddressList())) {
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        if (address != null) {
                            LatLonPoint latLonPoint = address.getLatLonPoint();
                            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            // moveCamera ends in onCameraChangeFinish, which reverse-geocodes and
                            // searches around the new center.
                            aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        }
                    }

                } else {
                    // The confirm callback only closes the dialog. The cancel callback shows
                    // loading and re-runs the stored query, because geocodeHelper keeps its last
                    // setQuery.
                    DialogExtKt.showCommonDialog(getBaseActivity(), (builder) -> {

                        builder.setMessage("跳转城市失败，是否重试？");
                        builder.setConfirmCallback(() -> null);
                        builder.setCancelCallback(() -> {
                            setLoading(true);
                            geocodeHelper.execute();
                            return null;
                        });
                        return null;
                    });

                }
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }
        });

        regeocodeHelper.setListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null) {
                        String city = result.getRegeocodeAddress().getCity();
                        // When the city is blank the district is used instead, so the city lookup
                        // and the label still get a name.
                        if(!TextHelper.INSTANCE.isNonEmpty(city)){
                            city = result.getRegeocodeAddress().getDistrict();
                        }
                        // The selected city is updated before the label, because the default
                        // branch reads its name back from the view model.
                        viewModel.setSelectedCity(result.getRegeocodeAddress().getProvince(), city);
                        // Names that overlap either of these literals get a fixed label. Otherwise
                        // the label is set only when city is non-empty, so a blank result keeps
                        // the old label.
                        if(TextHelper.INSTANCE.isOneContainedInOther("香港",city)){
                            cityText.setText("香港");
                        }else if(TextHelper.INSTANCE.isOneContainedInOther("澳门",city)||TextHelper.INSTANCE.isOneContainedInOther("澳門",city)){
                            cityText.setText("澳门");
                        }else if(TextHelper.INSTANCE.isNonEmpty(city)){
                            cityText.setText(viewModel.getSelectedCity().getName());
                        }

                    }

                    // While tips are on screen they are fetched again for the same text with the
                    // new city's ad_name, so they follow the map.
                    if (searchRecyclerView.getVisibility() == View.VISIBLE) {
                        String key = "";
                        if(searchEdit.getText()!=null){
                            key = searchEdit.getText().toString();
                        }
                        searchTips(key, viewModel.getSelectedCity().getAd_name());
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });


        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Stored before the bounce starts, because the animator's end listener reads it.
                targetLatLng = cameraPosition.target;
                //镜头停下来，开始动画
                bounceAnimator.start();
                // The reverse geocode runs at the same time as the bounce; the POI search waits
                // for the bounce to end.
                regeocodeHelper.setPoint(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));

                regeocodeHelper.execute();
            }
        });

    }


    private void initAnimator() {
        // Moves the center pin 50 px up and back down over 500 ms. Each frame reaches
        // onBounceUpdate, and the end starts the POI search.
        bounceAnimator = ValueAnimator.ofFloat(0, -50, 0);
        bounceAnimator.setDuration(500);
        bounceAnimator.setInterpolator(new DecelerateInterpolator());
        bounceAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (searchLayout.getVisibility() == View.GONE) {
                    setLoading(true);
                }
                // An empty keyword makes it a nearby search around targetLatLng. The results come
                // back through poiItemsLiveData to showAreaList.
                searchPoiViewModel.setKeyword("");
                searchPoiViewModel.setCenter(targetLatLng.latitude, targetLatLng.longitude);
                searchPoiViewModel.searchPoi();
            }
        });

        bounceAnimator.addUpdateListener(SelectAreaFragment.this::onBounceUpdate);
    }

    private void initList() {
        listRecyclerView = findViewByIdOrThrow(R.id.list);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        RecyclerViewUtil.configure(listRecyclerView);
        listRecyclerView.setAdapter(adapter);
        //为adapter的空视图绑定重试点击
        adapter.setOnEmptyClickListener(() -> onEmptyRetry());

        adapter.setOnItemClickListener(SelectAreaFragment.this::onListItemClick);
    }

    private void initSearchList() {

        // The history is read before the list is bound, so historyStore from initMap must already
        // exist.
        List<SelectAreaEntity> data = historyStore.getHistory();
        searchRecyclerView = findViewByIdOrThrow(R.id.rvSearch);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        RecyclerViewUtil.configure(searchRecyclerView);
        searchRecyclerView.setAdapter(searchAdapter);
        //为adapter的空视图绑定重试点击
        searchAdapter.setOnEmptyClickListener(() -> retrySearchTips());
        searchAdapter.setOnItemClickListener(SelectAreaFragment.this::onSearchItemClick);
        // historyText is only hidden here and in onTipsResult, never shown again.
        if (ListUtils2.isEmpty(data)) {
            historyText.setVisibility(View.GONE);
        }
        searchAdapter.setNewData(data);
    }

    /**
     * A blank keyword sends no request, and inputTips keeps the last query for retrySearchTips.
     * For ad_name X and keyword Y the query text is XY, limited to city X.
     */
    private void searchTips(String keyword, String ad_name) {
        if (TextHelper.INSTANCE.isNonEmpty(keyword)) {
            InputtipsQuery query = new InputtipsQuery(ad_name + keyword, ad_name);
            query.setCityLimit(true);
            inputTips = new Inputtips(getBaseActivity(), query);
            // The tips arrive asynchronously in onTipsResult, which ignores the result code.
            inputTips.setInputtipsListener(SelectAreaFragment.this::onTipsResult);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    protected void onViewBound() {
        // Observers are tied to this fragment: POI results fill the bottom list, and a finished
        // area check goes to onAreaConfirm.
        searchPoiViewModel.poiItemsLiveData.observe(this, SelectAreaFragment.this::showAreaList);
        /*
        确认选择的区域
         */
        viewModel.successLiveData.observe(this, SelectAreaFragment.this::onAreaConfirm);
    }

    @Override
    public boolean isFullScreenMode() {
        // Returns true only after hiding a search panel that was open; otherwise returns false and
        // changes nothing.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    //1、只是一层动画
    private void onBounceUpdate(ValueAnimator animator) {
        // The animator's values run 0 to -50 to 0, used directly as the pin's Y translation in
        // pixels.
        float y = (float) animator.getAnimatedValue();
        mapCenterImage.setTranslationY(y);
    }

    /* 第二步：根据中心点位置搜索poi
	  搜索到的列表显示到底部布局
	*/
    private void showAreaList(List pois) {
        setLoading(false);
        // The old rows are cleared before the new set is applied. The list scrolls back to the top
        // only when there are results.
        adapter.clearAndHideEmpty();
        adapter.setNewData(SelectAreaEntity.get(pois));
        if (!ListUtils2.isEmpty(pois)) {
            listRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * 第三步：确定选择的区域
     */
    private void onAreaConfirm(Boolean success) {
        // The Boolean is not read. Success is decided only by whether both ids resolve below.
        setLoading(false);
        SelectAreaEntity area = viewModel.area;
        //对地址进行过滤——当定位在不支持的城市时或不支持城市回答则提示并阻断
        //该行代码强行将area进行一次重置
        area.setProvinceId("");
        area.setCityId("");
        area.setCountyId("");
        if (viewModel.getSelectedCity() != null) {
            // The ids come from a lookup by province and city name. When that finds nothing, the
            // selected city is used. When no city is selected, the ids stay empty and the
            // unsupported dialog is shown.
            SelectTypeEntity matchCity = AddressEntity.getByName(area.getProvinceName(), area.getCityName());
            if (matchCity == null) {
                matchCity = viewModel.getSelectedCity();
            }
            area.setProvinceId(matchCity.getPid());
            area.setCityId(matchCity.getId());
        }
        // Both ids must be non-empty. A match whose pid or id is empty is refused the same way as
        // no match.
        if (TextHelper.INSTANCE.isNonEmpty(area.getProvinceId()) && TextHelper.INSTANCE.isNonEmpty(area.getCityId())) {
            // The area is saved to history before finishing, so initSearchList lists it the next
            // time the screen opens.
            historyStore.addHistory(area);
            IntentBuilder.create()
                    .putParcelable("KEY_DATA", area)
                    .finishWithResult(getBaseActivity());
        } else {
            DialogExtKt.showCommonDialog(getBaseActivity(), (builder) -> {
                builder.setMessage("暂不支持该地址！");
                builder.setShowPositive(false);
                builder.setNegativeText("确定");
                builder.setConfirmCallback(() -> null);
                return null;
            });
        }
    }

    /**
     * Runs the POI search again with whatever keyword and center searchPoiViewModel already holds.
     */
    private void onEmptyRetry() {
        setLoading(true);
        //发现本地列表数据为empty，则进行自主搜索
        searchPoiViewModel.searchPoi();
    }


    /**
     * Stores the tapped area in the view model and asks it to check the area; the reply arrives in
     * onAreaConfirm through successLiveData.
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectAreaEntity area = (SelectAreaEntity) adapter.getItem(position);
        if (area != null) {
            setLoading(true);
            viewModel.area = area;
            viewModel.checkArea();
        }
    }

    private void retrySearchTips() {
        // Repeats the last tips request. Before the first non-blank keyword there is none, so
        // nothing happens.
        if (inputTips != null) {
            inputTips.requestInputtipsAsyn();
        }
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectAreaEntity area = (SelectAreaEntity) adapter.getItem(position);
        //两个列表不同时保持选中
        this.adapter.selectedPosition = -1;
        // The row is marked even when the item is null.
        searchAdapter.selectedPosition = position;
        if (area != null) {
            setLoading(true);
            viewModel.area = area;
            viewModel.checkArea();
        }
    }


    private void onTipsResult(List<Tip> tipList, int resultCode) {
        // Tips replace the history rows, so the history label is hidden whatever the result code.
        historyText.setVisibility(View.GONE);
        searchAdapter.setNewData(SelectAreaEntity.getByTip(tipList));
    }

    /**
     * 搜索栏为打开状态时，启动搜索结果的面板
     */
    private LinearLayout searchLayout;

    /*******************************************
     ********** 地图定位 start ******************
     *******************************************/

    private void moveToLocation(LatLng latLng, View view) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
    }

    /**
     * Handles the first location reply when no valid area was passed in. oldArea is the area
     * cached by areaCache and may be null.
     */
    private void onFirstLocation(SelectAreaEntity oldArea, ApiResponse2<AMapLocation> response) {
        setLoading(false);
        if (response.isSuccess()) {
            LatLng latLng = new LatLng(response.data.getLatitude(), response.data.getLongitude());
            //展示定位点
            markerHelper.addMarker(new MarkerManager.MarkerBuilder()
                    .iconRes(R.mipmap.work_ic_select_area_tag_location)
                    .anchorV(0.5f)
                    .position(latLng));
            //添加定位按钮的点击监听
            locateButton.setOnClickListener(
                    view -> moveToLocation(latLng, view));
            //设置adapter的定位点
            setAdapterLocation(latLng);
            viewModel.setSelectedProvince(response.data.getProvince(), response.data.getCity());
            // When the cached city and the located city do not overlap, e.g. a cached area in
            // another city, the camera goes to the cached area; otherwise it goes to the fix. In
            // both cases the zoom is 18 and the observer is then removed, so later fixes move
            // nothing.
            if (oldArea != null && !TextHelper.INSTANCE.isOneContainedInOther(oldArea.getCityName(), response.data.getCity())) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(oldArea.getLocation(), 18.0f));
            }
            else{
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
            }
            //取消监听定位数据
            locationLiveData.removeObservers(SelectAreaFragment.this);
        } else {
            // On failure the camera still moves, to the cached area or to defaultLatLng, so the
            // POI cycle starts anyway.
            if(oldArea !=null){
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(oldArea.getLocation(), 18.0f));
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 18.0f));
            }
            // The cancel callback asks for a location again through onActive. The observer is
            // still attached, so the new reply comes back here.
            DialogExtKt.showCommonDialog(getBaseActivity(), builder -> {
                builder.setMessage("定位失败，是否要重新定位");
                builder.setConfirmCallback(() -> null);
                builder.setCancelCallback(() -> {
                    setLoading(true);
                    locationLiveData.onActive();
                    return null;
                });
                return null;
            });
        }
    }

    private void moveToLocationLater(LatLng latLng, View view) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
    }

    /**
     * Used when a valid area was passed in. The camera stays on that area; the fix only updates
     * the locate button, the province and the adapters.
     */
    private void onLocationUpdate(ApiResponse2<AMapLocation> response) {
        setLoading(false);
        if (response.isSuccess()) {
            LatLng latLng = new LatLng(response.data.getLatitude(), response.data.getLongitude());
            locateButton.setOnClickListener(view -> moveToLocationLater(latLng, view));
            viewModel.setSelectedProvince(response.data.getProvince(), response.data.getCity());
            setAdapterLocation(latLng);
            //取消监听定位数据
            locationLiveData.removeObservers(SelectAreaFragment.this);
        } else {
            DialogExtKt.showCommonDialog(getBaseActivity(), builder -> {
                builder.setMessage("定位失败，是否要重新定位");
                builder.setConfirmCallback(() -> null);
                builder.setCancelCallback(() -> {
                    setLoading(true);
                    locationLiveData.onActive();
                    return null;
                });
                return null;
            });
        }
    }

    /*******************************************
     * 地图定位 end ******************
     *******************************************/


    private void clearSearch(View view) {
        searchEdit.setText("");
    }

    private void openCitySelect(View view) {
        IntentBuilder builder = IntentBuilder.create();
        SelectTypeEntity type = viewModel.getSelectedCity();
        // Without a selected city a placeholder carrying only the label text is sent, so the city
        // picker always gets KEY_DATA.
        if (type == null) {
            type = new SelectTypeEntity();
            type.setName(cityText.getText().toString());
        }
        builder.putParcelable("KEY_DATA", type);
        SelectTypeEntity parent = viewModel.selectedProvince;
        if (parent != null) {
            builder.putParcelable("KEY_OTHER_DATA", parent);
        }

        builder.putBoolean("KEY_HAVE_TOOL_BAR", false);
        // The reply comes back to onActivityResult, which does not compare it with 1347.
        builder.startForResult(getBaseActivity(), SelectCityFragment.class, 1347);
    }


    /**
     * The first press closes an open search panel and its keyboard; a press when the panel is
     * hidden leaves the screen.
     */
    private void onCancelSearch(View view) {
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            KeyboardUtils.hideKeyboardForView(searchEdit);
        } else {
            goBack();
        }
    }

    /**
     * The panel opens when the edit gains focus; it closes only through onCancelSearch or
     * isFullScreenMode.
     */
    private void showSearchPanel(ClickGetFocusEditText editText) {
        searchLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only after location permission is granted. With no valid passed area the first fix
     * places the camera; otherwise fixes only update location data.
     */
    private void observeLocation() {
        SelectAreaEntity area = areaCache.getSelectedArea();
        //通过之前已经传进来的定位点添加 移动地图至当前定位/或中心点；并且监听定位点更新
        if (viewModel.selectedArea == null || !viewModel.selectedArea.isValid()) {
            //走正常定位流程，包括视图显示，以及后续操作
            setLoading(true);
            locationLiveData.observe(SelectAreaFragment.this, response -> onFirstLocation(area,response));
        } else {
            //监听定位数据更新
            locationLiveData.observe(SelectAreaFragment.this, SelectAreaFragment.this::onLocationUpdate);
        }
    }

    /**
     * Runs when permission is denied. A valid passed area has already placed the camera, so only
     * the case without one moves to the default.
     */
    private void moveToDefault() {
        if (viewModel.selectedArea == null || !viewModel.selectedArea.isValid()) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 18.0f));
        }
    }

    /**
     * With a non-empty text and a selected city, the tips are limited to that city's ad_name.
     * Otherwise the label text is used, but a blank text still sends no request in searchTips.
     */
    private void onSearchTextChanged(String it) {
        if (TextHelper.INSTANCE.isNonEmpty(it) && viewModel.getSelectedCity() != null) {
            searchTips(it, viewModel.getSelectedCity().getAd_name());
        } else {
            searchTips(it, cityText.getText().toString());
        }
    }

    /**
     * 是否是从求职进来的，处理方式不同
     */
    private static final String SELECT_TYPE = "KEY_BOOLEAN";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        searchPoiViewModel = new SearchPOIViewModel(getBaseActivity());
        if (getActivityIntent() != null) {
            // May be null; every later use checks for null or validity.
            viewModel.selectedArea = getActivityIntent().getParcelableExtra("KEY_DATA");
            isLocateOnly = getActivityIntent().getBooleanExtra(SELECT_TYPE, false);
        }
        registerViewModel(viewModel);
        if (isLocateOnly) {
            areaCache = new LastSelectedArea(LastSelectedArea.findJobKey);
        } else {
            areaCache = new LastSelectedArea(LastSelectedArea.findWorkerKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_select_area, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound first, because initMap, initList, initSearchList and the listeners all
        // use them.
        StatusBarUtils.setStatusBarDarkMode(getBaseActivity(), true);
        setToolbarColor(R.color.white);
        searchEdit = findViewByIdOrThrow(R.id.edSearch);
        mapCenterImage = findViewByIdOrThrow(R.id.imgMapCenter);
        locateButton = findViewByIdOrThrow(R.id.imgBackMyLocation);
        TextView tvCancel = findViewByIdOrThrow(R.id.tvCancel);
        searchLayout = findViewByIdOrThrow(R.id.llSearch);
        cityText = findViewByIdOrThrow(R.id.tvCity);
        historyText = findViewByIdOrThrow(R.id.tvHistory);

        //清空地址搜索
        findViewByIdOrThrow(R.id.imgDel).setOnClickListener(view1 -> clearSearch(view1));
        cityText.setOnClickListener(this::openCitySelect);

        /*
         * 取消，或者收起搜索界面
         */
        tvCancel.setOnClickListener(view1 -> onCancelSearch(view1));

        initAnimator();
        initMap(savedInstanceState);
        initList();
        initSearchList();
        searchEdit.setOnGetFocusListener(it -> showSearchPanel(it));

        //输入变化会触发搜索
        subscribeOnMain(DelayedTask.textChanges(searchEdit), it -> SelectAreaFragment.this.onSearchTextChanged(it));
        // Created before the permission request, because observeLocation and the retry dialogs
        // observe it.
        locationLiveData = LocationLiveData.create();
        /*
        第一步：识别当前定位，移动地图至指定位置
         */
        PermissionUtils.requestLocationPermission(getBaseActivity(), SelectAreaFragment.this::observeLocation, this::moveToDefault);
        // A passed area with a location gets a marker, the label and the camera. Without a
        // location, its ids are resolved to a city, which is then geocoded.
        if (viewModel.selectedArea != null) {
            if (viewModel.selectedArea.getLocation() != null) {
                //展示定位点
                markerHelper.addMarker(new MarkerManager.MarkerBuilder()
                        .iconRes(R.mipmap.work_ic_select_area_tag_location)
                        .anchorV(0.5f)
                        .position(viewModel.selectedArea.getLocation()));
                cityText.setText(viewModel.selectedArea.getCityName());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewModel.selectedArea.getLocation(), 18.0f));
            } else {
                SelectTypeEntity type;
                // A city id that is empty or "0" falls back to a lookup by province, e.g. province
                // P with city id 0 uses getByProvinceId(P).
                if (TextHelper.INSTANCE.isNonEmpty(viewModel.selectedArea.getCityId())&&!"0".equals(viewModel.selectedArea.getCityId())) {
                    type = AddressEntity.getById(viewModel.selectedArea.getProvinceId(), viewModel.selectedArea.getCityId());
                } else {
                    type = AddressEntity.getByProvinceId(viewModel.selectedArea.getProvinceId());
                }
                applyTypeSelection(type);
                viewModel.setSelectedType(type);
            }
        }
    }
}
