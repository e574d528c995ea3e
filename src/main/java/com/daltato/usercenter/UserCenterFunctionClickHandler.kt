/*
 * Click handler for user-center function entries: every click, whatever the entity, tracks event
 * "1128" and then calls openReleaseResultSafe.
 */
package com.daltato.usercenter

import com.base.util.track.Tracker
import com.daltato.usercenter.model.entity.UserCenterFunctionEntity
import router.work.ReleaseResultRouter

internal object UserCenterFunctionClickHandler : (UserCenterFunctionEntity) -> Unit {
    override fun invoke(it: UserCenterFunctionEntity) {
        Tracker.instance.track("1128")
        ReleaseResultRouter.openReleaseResultSafe()
    }
}
