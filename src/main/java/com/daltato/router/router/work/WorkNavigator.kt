/*
 * Picks one of two find-worker release screens in WorkRouterFacade from a shared mutable flag,
 * true until setEnabled changes it; openWorkWithActivity ignores the flag.
 */
package com.daltato.router.router.work

import android.app.Activity

object WorkNavigator {

    private var enabled: Boolean = true

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun open() = openWork()

    fun openWork() {
        if (enabled) {
            WorkRouterFacade.openQuickReleaseFindWorkerNoToolbar()
        } else {
            WorkRouterFacade.openReleaseFindWorker()
        }
    }

    fun openWorkWithActivity(activity: Activity) {
        WorkRouterFacade.openQuickReleaseWithStatistics(activity)
    }

}
