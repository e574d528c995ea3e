/*
 * Logs the create, start, resume, pause and stop lifecycle events under the tag ProcessLifecycle,
 * with no other effect.
 */
package com.daltato.workandaccount.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.daltato.utils.ext.logWithTag

/**
 * Does nothing until passed to a Lifecycle's addObserver; the annotated methods then run for their
 * events, and ON_DESTROY is not observed.
 */
class BuriedPointObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun enterAppListener() {
        logWithTag("ProcessLifecycle", "ON_CREATE")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun exitAppListener() {
        logWithTag("ProcessLifecycle", "ON_STOP")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseAppListener() {
        logWithTag("ProcessLifecycle", "ON_PAUSE")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeAppListener() {
        logWithTag("ProcessLifecycle", "ON_RESUME")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startAppListener() {
        logWithTag("ProcessLifecycle", "ON_START")
    }
}
