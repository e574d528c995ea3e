/*
 * Base screen that hosts one map view. In order, it inflates the layout, hooks the view to the
 * activity lifecycle, obtains the map and builds a marker helper on it.
 */
package com.daltato.work.common;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.base.base.BaseActivity;
import com.daltato.work.R;
import com.daltato.work.utils.map.MapLifecycle;
import com.daltato.work.utils.map.MarkerManager;

public class BaseMapActivity extends BaseActivity {

    protected MapView mapView;
    protected AMap map;
    protected MarkerManager mapHelper;

    /**
     * Subclasses may return their own layout, but it must contain R.id.mapView or the lookup in
     * onCreate yields null.
     */
    @LayoutRes
    protected int getContentLayoutId() {
        return R.layout.work_activity_base_map;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        mapView = findViewById(R.id.mapView);
        getLifecycle().addObserver(new MapLifecycle(mapView));

        // The map view receives the saved state before getMap so a restored map comes back;
        // MarkerManager is built last because it needs the map.
        mapView.onCreate(savedInstanceState);
        if (map == null) {
            map = mapView.getMap();
        }

        mapHelper = new MarkerManager(getSelf(), map);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle to the map view so its state reaches mapView.onCreate after
        // recreation.
        mapView.onSaveInstanceState(outState);
    }
}
