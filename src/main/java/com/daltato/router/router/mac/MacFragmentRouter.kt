package com.daltato.router.router.mac

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.fragment.FragmentIntentBuilder

class MacFragmentRouter {
    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val FACTORY = this

        /** 机械租赁: the machinery module's main screen (home, listings, its user centre). */
        fun openMac() {
            ARouter.getInstance().build("/machine/MachineMainActivity").navigation()
        }

        fun openMacByType(type: String) = openMacInfoListByType(type)

        /**
         * fragment 路由 机械列表
         */
        fun openMacInfoList() {
            (ARouter.getInstance().build("/machine/MacInfoListFragment").navigation() as? Fragment)?.let {
                // The route must resolve to a Fragment, otherwise the call does nothing.
                FragmentIntentBuilder().putExtra("KEY_HAVE_TOOL_BAR", false).start(it.javaClass)
            }
        }

        /**
         * fragment 路由 机械列表
         */
        fun openMacInfoListByType(type: String) {

            (ARouter.getInstance().build("/machine/MacInfoListFragment").navigation() as? Fragment)?.let {
                // Same page as openMacInfoList, with a KEY_TYPE string added so the host receives
                // it.
                FragmentIntentBuilder().putExtra("KEY_HAVE_TOOL_BAR", false).putExtra("KEY_TYPE", type).start(it.javaClass)
            }
        }
    }
}
