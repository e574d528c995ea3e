/*
 * Ties an ad item's lifetime to an Android lifecycle: when the observed owner reaches ON_DESTROY,
 * the item's destroy() is called.
 */
package com.daltato.adinsert

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.daltato.adinsert.callback.AdItem

class AdLifecycle(private var loader: AdItem) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        loader.destroy()
    }

}
