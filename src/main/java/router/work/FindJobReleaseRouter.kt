/*
 * Routes every "open release" call to QuickReleaseRouter.openQuickRelease with the two JSON
 * prefill strings. The alternative entry points differ only in name or in whether they pass
 * prefills. The activity argument is accepted but not handed on to QuickReleaseRouter.
 */
package router.work

import android.app.Activity
import com.daltato.router.router.work.QuickReleaseRouter

/** 发布找活 */
object FindJobReleaseRouter {
    /** [areaJson] and [workTypeJson] prefill the quick release page. */
    fun openQuickRelease(activity: Activity?, areaJson: String?, workTypeJson: String?) =
        QuickReleaseRouter.openQuickRelease(areaJson, workTypeJson)

    /**
     * Opens the quick release page with both prefills, exactly as openQuickRelease does.
     */
    fun openReleaseFindJobWithData(activity: Activity?, areaJson: String?, workTypeJson: String?) =
        openQuickRelease(activity, areaJson, workTypeJson)

    /**
     * Opens the quick release page with no prefill: areaJson and workTypeJson are both null.
     */
    fun openReleaseFindJob(activity: Activity?) = openQuickRelease(activity, null, null)

    fun openRelease(activity: Activity?, areaJson: String?, workTypeJson: String?) = openQuickRelease(activity, areaJson, workTypeJson)

    fun openReleaseGuide(activity: Activity?, areaJson: String?, workTypeJson: String?) = openQuickRelease(activity, areaJson, workTypeJson)
}
