package com.daltato.map

import android.os.Handler
import android.os.Looper
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands for the map's drawing under Robolectric: the real AMap moves its camera on the GL thread, which doesn't run
 * here, so the camera never settles. Here moveCamera to a position (newLatLng, newLatLngZoom) tells the registered
 * OnCameraChangeListener that the camera stopped there, on the main looper as the library does.
 */
@Implements(AMap::class)
class ShadowAMap {
    private var listener: AMap.OnCameraChangeListener? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @Implementation
    fun setOnCameraChangeListener(listener: AMap.OnCameraChangeListener?) {
        this.listener = listener
    }

    @Implementation
    fun moveCamera(update: CameraUpdate) {
        val position = update.cameraUpdateFactoryDelegate.cameraPosition ?: return
        handler.post { listener?.onCameraChangeFinish(position) }
    }
}
