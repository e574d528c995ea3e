/*
 * Wraps a list of worker entries as a recommendation block, built the same way as the job list but
 * with no caller override for the footer. Each footer click sends a tracking event. If at least 15
 * entries are not ads, FindWorkerCommendListFragment starts with the keyword, source, hint flag
 * and the tags joined into one string. Otherwise a main tab opens.
 */
package com.daltato.work.commend.recommend

import com.base.base.BaseActivity
import com.base.util.ListUtils2
import com.base.util.track.Tracker
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.commend.FindWorkerCommendListFragment
import com.daltato.work.model.entity.FindWorkerInfo

class FindWorkerRecommendList(
    private val mPageCallBack: EventViewModel,
    private val activity: BaseActivity,
    private val infos: List<FindWorkerInfo>?,
    private val keyword: String?,
    private val tags: List<String>?,
    private val source: String?,
    private val showEmptyHint: Boolean?
) : RecommendList<FindWorkerInfo>() {

    /**
     * Uses a getter rather than a stored var, so a caller cannot replace the title.
     */
    override val headTitle: String
        get() = "附近适合您的工作"

    override fun onFooterClick() {
        Tracker.instance.track("1169")
        // An items list of 15 that includes one ad leaves 14 non-ad entries, so the main tab
        // opens.
        if (hasEnoughItems()) {
            FindWorkerCommendListFragment.start(
                activity,
                keyword,
                ListUtils2.listToString(tags),
                source,
                showEmptyHint
            )
        } else {
            MainNavigator.openMainTab(activity, "find_worker")
        }
    }

    private fun countNonAd(): Int {
        var count = 0
        // Ads are recognised by isAdData, and a null list yields zero.
        items?.forEach {
            if (!it.isAdData()) {
                count++
            }
        }
        return count
    }

    fun hasEnoughItems(): Boolean {
        return countNonAd() >= 15
    }

    override val footHint: String
        get() = "查看更多招工信息"

    init {
        items = infos
    }

}
