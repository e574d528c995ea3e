package router.work

import android.app.Activity
import com.daltato.router.router.work.QuickReleaseRouter

/** 发布找活 */
object FindJobReleaseRouter {
    /** [areaJson] and [workTypeJson] prefill the quick release page. */
    fun openQuickRelease(activity: Activity?, areaJson: String?, workTypeJson: String?) =
        QuickReleaseRouter.openQuickRelease(areaJson, workTypeJson)
}
