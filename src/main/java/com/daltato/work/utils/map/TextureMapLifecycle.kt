/*
 * Ties an AMap TextureMapView to a lifecycle. Once it is added as an observer, the owner's resume,
 * pause and destroy events reach the map's methods of the same name. Each call runs after the
 * default observer method.
 */
package com.daltato.work.utils.map

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.maps.TextureMapView

class TextureMapLifecycle constructor(private val textureMap: TextureMapView) : DefaultLifecycleObserver{

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        textureMap.onDestroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        textureMap.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        textureMap.onResume()
    }
}
