/*
 * Forwards the owner's resume, pause and destroy lifecycle events to the held MapView, so a map
 * screen registers this observer instead of calling those MapView methods by hand. Other events,
 * such as create, are not forwarded.
 */
package com.daltato.work.utils.map;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.maps.MapView;

public class MapLifecycle implements LifecycleObserver {
    private MapView mapView;

    public MapLifecycle(MapView mapView) {
        this.mapView = mapView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mapView.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mapView.onPause();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mapView.onResume();
    }
}
