/*
 * Wraps a list of job entries as a recommendation block whose footer leads to more results. The
 * constructor copies infos into the inherited items. On a footer click, a supplied onMoreClick
 * runs instead of everything else. Otherwise a tracking event is sent, and the number of non-ad
 * entries picks the target: at least 15 opens FindJobCommendListFragment with the search
 * arguments, and fewer switches to a main tab.
 */
package com.daltato.work.commend.recommend

import com.base.base.BaseActivity
import com.base.util.track.Tracker
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.router.core.main.MainNavigator
import com.daltato.work.commend.FindJobCommendListFragment
import com.daltato.worknew.findjob.entity.FindJobListInfo

class FindJobRecommendList(
    private val mPageCallBack: EventViewModel,
    private val activity: BaseActivity,
    private val infos: List<FindJobListInfo>?,
    private val keyword: String?,
    private val keywords: ArrayList<String>?,
    private val source: String?,
    private val showEmptyHint: Boolean? = false,
    private val onMoreClick:(() -> Unit)? = null
) : RecommendList<FindJobListInfo>() {

    override var headTitle: String = "附近适合您的工人"

    override fun onFooterClick() {
        val moreClick = onMoreClick
        if (moreClick != null) {
            moreClick.invoke()
        } else {
            Tracker.instance.track("1201")
            // With 20 items of which 6 are ads, 14 non-ad entries fall short of 15, so the main
            // tab opens instead of the full list.
            if (hasEnoughItems()) {
                FindJobCommendListFragment.launch(activity, keyword, keywords, source, showEmptyHint)
            } else {
                MainNavigator.openMainTab(activity, "find_job")
            }
        }
    }

    private fun countNonAd(): Int {
        var count = 0
        // A null items list counts as zero, so hasEnoughItems returns false.
        items?.forEach {
            if (!it.isAd()) {
                count++
            }
        }
        return count
    }

    fun hasEnoughItems(): Boolean {
        return countNonAd() >= 15
    }

    override var footHint: String = "查看更多找活信息"

    /**
     * Runs after the property initializers, so items holds infos, possibly null, before the binder
     * reads it.
     */
    init {
        items = infos
    }

}
