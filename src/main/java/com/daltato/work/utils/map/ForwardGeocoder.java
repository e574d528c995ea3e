/*
 * Looks up coordinates for an address text within a city, asynchronously, through a wrapped
 * GeocodeSearch. setQuery builds the GeocodeQuery and setListener registers the callback on the
 * search. execute then sends the stored query, so setQuery must come before execute, and results
 * arrive only through the listener.
 */
package com.daltato.work.utils.map;

import android.content.Context;

import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;

/**
 * 正地址解析，地址 -》 经纬度
 */
public class ForwardGeocoder {

    private GeocodeQuery query;
    private GeocodeSearch search;

    private String city="";
    private String address;

    public ForwardGeocoder(Context context) {
        search = new GeocodeSearch(context);
    }

    public String getCity() {
        return city;
    }

    public void execute(){
        search.getFromLocationNameAsyn(query);
    }
    public ForwardGeocoder setQuery(String address, String city) {
        this.address = address;
        this.city = city;
        query = new GeocodeQuery(address, city);
        return this;
    }

    public ForwardGeocoder setListener(GeocodeSearch.OnGeocodeSearchListener listener){
        search.setOnGeocodeSearchListener(listener);
        return this;
    }
}
