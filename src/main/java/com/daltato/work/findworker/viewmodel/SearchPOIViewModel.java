/*
 * Runs an AMap keyword search for points of interest and posts the result list. setKeyword, and
 * optionally setCenter, must be called before searchPoi, which builds a new query and a new
 * PoiSearch on each call and asks for page one with ten items. Results are limited to a circle
 * around the center when one is set. The listener posts the found items on success and an empty
 * list for any other result code.
 */
package com.daltato.work.findworker.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.base.BaseViewModel;
import com.base.util.ListUtils2;

import java.util.List;

public class SearchPOIViewModel extends BaseViewModel {
    private Context context;
    public MutableLiveData<List<PoiItem>> poiItemsLiveData = new MutableLiveData<>();
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private String keyword;
    private LatLonPoint center;
    /**
     * Nothing here changes it, so every search asks for the first page.
     */
    private int pageNum = 1;

    public SearchPOIViewModel(Context context) {
        this.context = context;
    }

    public void searchPoi(){
        query = new PoiSearch.Query(keyword, "", null);
        query.setPageSize(10);
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(context, query);
        if (center != null) {
            // The search circle has a radius of 20000 metres around the center.
            poiSearch.setBound(new PoiSearch.SearchBound(center, 20000));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    poiItemsLiveData.setValue(poiResult.getPois());
                } else {
                    poiItemsLiveData.setValue(ListUtils2.newList());
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    public void setCenter(double lat, double lng){
        center = new LatLonPoint(lat, lng);
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }
}
