/*
 * Looks up an address for a coordinate, asynchronously, through a wrapped GeocodeSearch. setPoint
 * builds a RegeocodeQuery and setListener registers the callback. execute sends the stored query,
 * so setPoint must come before execute.
 */
package com.daltato.work.utils.map;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * 逆向地址解析，经纬度 -》 地址
 */
public class ReverseGeocoder {
    GeocodeSearch search;
    RegeocodeQuery query;

    public ReverseGeocoder(Context context) {
        search = new GeocodeSearch(context);
    }

    public void execute(){
        search.getFromLocationAsyn(query);
    }

    public ReverseGeocoder setListener(GeocodeSearch.OnGeocodeSearchListener listener){
        search.setOnGeocodeSearchListener(listener);
        return this;
    }

    /**
     * 设置经纬度
     * @param point 经纬度
     * @return 当前实例
     */
    public ReverseGeocoder setPoint(LatLonPoint point) {
        // Each call replaces the previous query; the 50 passed below is the search range around
        // the point, in AMap coordinates.
        query = null;
        // 逆地理解析查询条件：逆地理编码的经纬度、查询范围、坐标类型。
        query = new RegeocodeQuery(point, 50, GeocodeSearch.AMAP);

        return this;
    }
}
