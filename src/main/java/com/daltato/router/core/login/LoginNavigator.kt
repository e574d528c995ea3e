package com.daltato.router.core.login

import android.app.Activity
import android.content.Context
import com.daltato.router.core.RouteBuilder

/**
 * 登录模块页面跳转工具类
 */
class LoginNavigator {
    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val FACTORY = this

        /** Opens the login page; after login the page of [code] (see [openByCode]) opens. */
        fun open(activity: Context, code: Int? = -1) = openByCode(activity, code)

        /**
         * Each alias forwards both arguments unchanged, so a change to openByCode affects every
         * one of them.
         */
        fun openLogin(activity: Context, code: Int? = -1) = openByCode(activity, code)

        fun startLogin(activity: Context, code: Int? = -1) = openByCode(activity, code)

        fun start(activity: Context, code: Int? = -1) = openByCode(activity, code)

        fun startAct(activity: Context, code: Int? = -1) = openByCode(activity, code)

        fun navigate(activity: Context, code: Int? = -1) = openByCode(activity, code)

        fun toLogin(activity: Context, code: Int? = -1) = openByCode(activity, code)

        /** Opens the login page; after login [uri] opens. */
        fun openWithLogin(activity: Context, uri: String?) = openLoginHome(activity, uri)

        /**
         * 跳转到登录首页（Fragment 方式）
         * @param activity Activity Context
         * @param data 登录后回跳的路由 URI
         * @param code 登录来源类型标识
         */
        fun openLoginHome(activity: Context, data: String?, code: Int? = -1) {
            // false turns off the slide animation. A null code is sent as -1, so KEY_TYPE always
            // holds an Int, while a null data is passed on as null.
            RouteBuilder.create("/loginnew/LoginHomeFragment", false)
                .putString("KEY_DATA", data)
                .putInt("KEY_TYPE", code ?: -1)
                .navigate(activity)
        }

        /**
         * 跳转到一键登录页
         */
        fun openOneKeyLogin(activity: Activity) {
            // create(..., false) already skips the default animation; noTransition also sets both
            // animations to 0.
            RouteBuilder.create("/loginnew/one_key_login", false)
                .noTransition()
                .navigate(activity)
        }

        /**
         * 跳转到手机号登录页
         * @param activity Activity
         * @param boolean 作为 KEY_BOOLEAN 传递的值
         */
        fun openPhoneLogin(activity: Activity, boolean: Boolean?) {
            // Uses the default slide animation; a null boolean reaches the page as false through
            // putBoolean.
            RouteBuilder.create("/loginnew/phone_login")
                .putBoolean("KEY_BOOLEAN",boolean)
                .navigate(activity)
        }

        /**
         * 根据来源码跳转到对应页面
         */
        fun openByCode(activity: Context, code: Int? = -1) {
            // Unknown codes, including -1 and null, give null data, but the code itself is still
            // forwarded. For example, openByCode(ctx, 4) opens login with KEY_DATA null and
            // KEY_TYPE 4.
            val data = when (code) {
                // Codes 1 and 8 map to the same main-page URI. Each value is distinct, so the
                // unsorted branch order does not matter.
                1 -> "daltato://daltato/main/MainActivity"  //首页
                2 -> "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.usercenter.RealNameAuthFragment"//实名认证
                3 -> "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.usercenter.RealNameFindFragment"//实名查询
                7 -> "daltato://daltato/work/MyReleaseFindWorkerActivity"
                // Several URIs name a fragment class in the KEY_FRAGMENT query parameter and set
                // KEY_HAVE_TOOL_BAR=false.
                5 -> "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.work.second.ReleaseSecondExchangeFragment&KEY_HAVE_TOOL_BAR=false"
                6 -> "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.machine.common.fragment.MacInfoListFragment&KEY_HAVE_TOOL_BAR=false"
                0 -> "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.work.findworker.fragment.ReleaseFindWorkerFragmentNew&KEY_HAVE_TOOL_BAR=false"
                8 -> "daltato://daltato/main/MainActivity"
                9 -> "daltato://daltato/game/share"
                10 -> "daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=com.daltato.usercenter.score.RechargeScoreFragmentOld"
                else -> null
            }
            // code is passed on unchanged, so openLoginHome is where a null becomes -1.
            openLoginHome(activity, data, code)
        }
    }
}
