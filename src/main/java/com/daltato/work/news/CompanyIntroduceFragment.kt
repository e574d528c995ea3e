/*
 * Shows a company introduction as a banner of three bundled images, each paired with an empty
 * string. The pages are handed to the banner once the view exists, and one shared factory builds a
 * holder for each page. The banner's start is called on resume and its pause on pause, so the
 * carousel only runs while the fragment is in the foreground.
 */
package com.daltato.work.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.base.base.BaseAppFragment
import com.daltato.widget.mzbanner.MZBannerView
import com.daltato.widget.mzbanner.holder.HolderCreator
import com.daltato.widget.mzbanner.holder.MZViewHolder
import com.daltato.work.R

class CompanyIntroduceFragment: BaseAppFragment() {

    /**
     * Fixed local content: the banner shows these three drawables in this order, and nothing is
     * loaded from the network.
     */
    private val bannerItems = arrayListOf(
            BannerItem(R.mipmap.work_ic_find_job_list_skill_tag, ""),
            BannerItem(R.mipmap.work_ic_release_find_worker_old, ""),
            BannerItem(R.mipmap.ic_core_dialog_net_error, "")
    )


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Nothing here loads remotely, so the loading indicator is switched off as soon as the
        // activity exists.
        setLoading(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_company_introduce, container, false)
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<MZBannerView>(R.id.banner).pause()
    }

    override fun onResume() {
        super.onResume()
        view!!.findViewById<MZBannerView>(R.id.banner).start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBanner()
    }

    private fun setupBanner() {
        // Runs from onViewCreated, where view already returns the inflated layout, so the banner
        // can be found here.
        val banner = view!!.findViewById<MZBannerView>(R.id.banner)
        val factory = BannerViewHolderFactory
        banner.setPages(bannerItems, factory)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds no state, so a single instance serves every page, and each call returns a fresh
     * BannerImageHolder.
     */
    object BannerViewHolderFactory : HolderCreator<MZViewHolder<*>> {
        override fun createViewHolder(): MZViewHolder<*> {
            return BannerImageHolder()
        }
    }
}
