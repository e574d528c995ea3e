/*
 * Event carrying a location, a work type, a view pager position key and a flag saying whether tab
 * refresh depends on the resume's first occupation id.
 */
package com.daltato.common.event

data class RefreshLocationAndWorkTypeEvent(val location: String?,
                          val workType: String?,
                          val viewPagerPosition: String,
                          /**
                           *  是否刷新tab是否根据职业id判断
                           */
                          val needRefreshByResumeFirstOccupationId: Boolean
) {
    /**
     * Lets callers omit the flag, which is then false, and the position, which defaults to
     * "find_worker".
     */
    constructor(location: String?,
                workType: String?,
                viewPagerPosition: String = "find_worker"
    ) : this(location, workType, viewPagerPosition, false)

    /**
     * Replaces the generated toString to print different labels for two fields.
     */
    override fun toString(): String {
        return "RefreshLocationAndWorkTypeEvent(location=$location, workType=$workType, " +
                "ViewPagerPosition=$viewPagerPosition, " +
                "isNeedRefreshByResumeFirstOccupationId=$needRefreshByResumeFirstOccupationId)"
    }
}
