/*
 * Adds icon markers to an AMap. A MarkerBuilder collects a drawable id, a position and a vertical
 * anchor, and addMarker turns it into MarkerOptions, using the Activity's resources to decode the
 * icon.
 */
package com.daltato.work.utils.map;

import android.app.Activity;
import android.graphics.BitmapFactory;

import androidx.annotation.DrawableRes;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.util.ListUtils2;

import java.util.List;

public class MarkerManager {
    Activity activity;
    AMap map;
    List<Marker> markers = ListUtils2.newList();

    public MarkerManager(Activity activity, AMap map) {
        this.activity = activity;
        this.map = map;
    }


    /**
     * Options are built from the builder at call time, so later changes to the builder do not
     * affect a marker that was already added.
     */
    public void addMarker(MarkerBuilder builder) {
        map.addMarker(builder.buildOptions(activity));
    }

    /**
     * 添加Marker的建造类
     */
    public static class MarkerBuilder {
        @DrawableRes
        int iconRes;
        LatLng position;
        /**
         * The default anchor (0.5, 1.0) puts the icon's bottom center on the position, so a pin
         * tip marks the point; only anchorV has a setter.
         */
        float anchorU = 0.5f;
        float anchorV = 1.0f;

        private MarkerOptions buildOptions(Activity activity) {
            MarkerOptions options = new MarkerOptions();
            options.position(position);
            // The drawable is decoded again on every build, so each marker gets its own bitmap.
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), iconRes)));
            options.anchor(anchorU, anchorV);
            return options;
        }

        public static MarkerBuilder create() {
            return new MarkerBuilder();
        }

        public MarkerBuilder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public MarkerBuilder position(LatLng position) {
            this.position = position;
            return this;
        }

        public MarkerBuilder anchorV(float anchorV) {
            this.anchorV = anchorV;
            return this;
        }
    }
}
