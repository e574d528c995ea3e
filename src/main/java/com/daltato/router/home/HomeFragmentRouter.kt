/*
 * Opens module home pages by resolving each ARouter path to a Fragment, then starting that
 * fragment's class through FragmentIntentBuilder with a toolbar flag. If a path does not yield a
 * Fragment, nothing is opened.
 */
package com.daltato.router.home

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.fragment.FragmentIntentBuilder

class HomeFragmentRouter {
    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val FACTORY = this

        /** 标讯 */
        fun openBidding() = openTenderAndShoppingHome()

        fun openSecondExchangeHome() {
            (ARouter.getInstance().build("/work/SecondExchangeHomeFragment").navigation() as? Fragment)?.let {
                FragmentIntentBuilder().putExtra("KEY_HAVE_TOOL_BAR", false).start(it.javaClass)
            }
        }

        /**
         * 标讯采购
         */
        fun openTenderAndShoppingHome() {
            (ARouter.getInstance().build("/work/TenderAndShoppingHomeFragment").navigation() as? Fragment)?.let {
                FragmentIntentBuilder().putExtra("KEY_HAVE_TOOL_BAR", false).start(it.javaClass)
            }
        }


        /**
         * 楼盘
         */
        fun openBuildingHome() {
            (ARouter.getInstance().build("/build/BuildingHomeFragment").navigation() as? Fragment)?.let {
                // Only the building home asks the host for a toolbar; the other pages pass false.
                FragmentIntentBuilder().putExtra("KEY_HAVE_TOOL_BAR", true).start(it.javaClass)
            }
        }


    }
}
