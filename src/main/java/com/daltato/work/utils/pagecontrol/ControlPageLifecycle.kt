/*
 * Adds a ManagedPage to the PageController singleton when its lifecycle owner is created and
 * removes it on destroy, so the controller's stacks follow the owner's lifecycle.
 */
package com.daltato.work.utils.pagecontrol

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ControlPageLifecycle constructor(private val page: ManagedPage) : LifecycleObserver{

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        PageController.instance.removePage(page)
    }

    /**
     * Despite its name, this runs on ON_CREATE, not on resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onResume(){
        PageController.instance.addPage(page)
    }
}
