/*
 * Opens the page for releasing a find-worker post through WorkRouterFacade.
 */
package router.work

import android.app.Activity
import com.daltato.router.router.work.WorkRouterFacade

/** 招工 */
object FindWorkerRouter {
    fun toReleaseFindWorker(activity: Activity?) = WorkRouterFacade.openReleaseFindWorker()
}
