/*
 * Gathers the user-centre navigation entry points behind one companion object. Fragment pages are
 * resolved by ARouter path only to obtain their class, which FragmentIntentBuilder then starts
 * inside its host activity with optional extras, so its context must already be set. Activity
 * pages go through RouteBuilder or ARouter directly, passing values as strings. Several functions
 * only forward to others under other names, and the for-result variant builds its own deep-link
 * postcard so a request code can reach the calling activity.
 */
package com.daltato.router.router.usercenter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.core.RouteBuilder
import com.daltato.router.fragment.FragmentIntentBuilder

class UserCenterRouter {
    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val FACTORY = this

        /** 分享（邀请好友） */
        fun toShare() {
            ARouter.getInstance().build("/game/share").navigation()
        }

        /**
         * 设置
         */
        fun openSettings() {
            (ARouter.getInstance().build("/usercenter/SettingFragment").navigation() as? Fragment)?.let {
                // With no extras put, the host activity receives only the fragment class name
                // under KEY_FRAGMENT.
                FragmentIntentBuilder().start(it.javaClass)
            }
        }

        /**
         * 真实姓名找回页面
         */
        fun openRealNameFind() {
            (ARouter.getInstance().build("/usercenter/RealNameFindFragment").navigation() as? Fragment)?.let {
                // Also reached through openWorkerQuery.
                FragmentIntentBuilder().start(it.javaClass)
            }

        }

        /** 工友查询即真实姓名查询页面 */
        fun openWorkerQuery() = openRealNameFind()

        /**
         * 常见问题页面
         */
        fun open(activity: Activity) {
            (ARouter.getInstance().build("/usercenter/HelpListFragment").navigation(activity) as? Fragment)?.let {
                // The activity is handed only to the ARouter lookup; the page itself is still
                // launched with the context stored in FragmentIntentBuilder.
                FragmentIntentBuilder().start(it.javaClass)
            }
        }

        /**
         * 我的反馈列表页面
         */
        fun openFeedBackList() {
            (ARouter.getInstance().build("/usercenter/FeedBackListFragment").navigation() as? Fragment)?.let {
                FragmentIntentBuilder().start(it.javaClass)
            }
        }

        /**
         * 个人资料修改
         */
        fun openModifySelfData(userEntity: Parcelable) {
            (ARouter.getInstance().build("/usercenter/ModifySelfDataFragment").navigation() as? Fragment)?.let {
                // The value is a Parcelable, one of the types FragmentIntentBuilder forwards, so
                // it reaches the page under KEY_DATA.
                FragmentIntentBuilder().putExtra("KEY_DATA", userEntity).start(it.javaClass)
            }
        }

        /**
         * 实名信息认证
         */
        fun openRealName(activity: Context) {
            // Same route as the degree functions below, but without a degree_type extra.
            RouteBuilder.create("/usercenternew/RealName", false).navigate(activity)
        }

        fun navigateToRealName(activity: Context) = openRealName(activity)

        /**
         * 4级实名信息
         */
        fun openRealNameDegree4(activity: Activity) {
            // The degree goes as the string "4", not a number; openRealNameDegree5 differs only in
            // sending "5".
            RouteBuilder.create("/usercenternew/RealName", false).putString("degree_type", "4").navigate(activity)
        }

        /**
         * 5级实名信息
         */
        fun openRealNameDegree5(activity: Activity) {
            RouteBuilder.create("/usercenternew/RealName", false).putString("degree_type", "5").navigate(activity)
        }

        /**
         * 积分日志
         */
        fun openScoreLog(activity: Activity, data: Int = 0, type: String? = "") {
            // data is sent as text, so the default 0 arrives as "0"; type may be null and is
            // passed on unchanged.
            RouteBuilder.create("/usercenter/score/ScoreLogActivity").putString("KEY_DATA", data.toString()).putString("KEY_TYPE", type).navigate(activity)
        }


        /**
         * 客服
         */
        fun openCustomerServer(activity: Activity) {
            RouteBuilder.create("/usercenternew/customer-server").navigate(activity)
        }

        /**
         * 申诉提交
         */
        fun openComplaintCommit(activity: Activity, id: String, type: String, dataThree: String?) {
            // id, type and dataThree go under KEY_DATA, KEY_DATA_TWO and KEY_DATA_THREE
            // respectively; dataThree may be null.
            RouteBuilder.create("/usercenter/complaint/commit", true).putString("KEY_DATA", id).putString("KEY_DATA_TWO", type).putString("KEY_DATA_THREE", dataThree).navigate(activity)
        }

        /**
         * 服务消息
         */
        fun openServerMessage(activity: Activity) {
            RouteBuilder.create("/usercenternew/server-message-v2").navigate(activity)
        }

        /**
         * 获取积分
         */
        fun openGetScoreFragment() {
            (ARouter.getInstance().build("/usercenter/score/GetScoreFragment").navigation() as? Fragment)?.let {
                // Same page as the source-aware variants below, opened with no extras.
                FragmentIntentBuilder().start(it.javaClass)
            }
        }

        /**
         * 根据跳转位置打开积分充值页面
         */
        fun openGetScoreFragmentBySource(
            sourcePage: String,
            sourceId: String,
            pushType: String = "",
            pushToken: String = ""
        ){
            (ARouter.getInstance().build("/usercenter/score/GetScoreFragment").navigation() as? Fragment)?.let {
                // All four values are non-null strings, so each passes FragmentIntentBuilder's
                // String branch; the empty-string defaults are still sent, since only empty keys
                // and null values are skipped.
                FragmentIntentBuilder()
                    .putExtra("KEY_TYPE",sourcePage)
                    .putExtra("SOURCE_ID",sourceId)
                    .putExtra("SOURCE_PUSH_TYPE",pushType)
                    .putExtra("SOURCE_PUSH_TOKEN",pushToken)
                    .start(it.javaClass)
            }
        }
        /**
         * 根据跳转位置打开积分充值页面
         */
        fun openGetScoreFragmentForResult(
            activity: Activity,
            sourcePage: String,
            sourceId: String,
            pushType: String = "",
            pushToken: String = "",
            requestCode: Int = 0
        ){
                (ARouter.getInstance().build("/usercenter/score/GetScoreFragment").navigation() as? Fragment)?.let {
                // The fragment instance serves only to supply its class name, which goes in the
                // deep-link query as KEY_FRAGMENT instead of through FragmentIntentBuilder.
                val postcard=ARouter.getInstance().build(Uri.parse("daltato://daltato/app/FragmentParentActivity?KEY_FRAGMENT=${it.javaClass.name}"))
                        postcard.withString("KEY_TYPE",sourcePage)
                        postcard.withString("SOURCE_ID",sourceId)
                        postcard.withString("SOURCE_PUSH_TYPE",pushType)
                        postcard.withString("SOURCE_PUSH_TOKEN",pushToken)
                    // Navigating with the activity and requestCode lets the result come back to
                    // that activity, which the plain startActivity in FragmentIntentBuilder does
                    // not offer.
                    postcard.navigation(activity,requestCode)
            }
        }


        /**
         * 积分来源（旧页面）
         */
        fun openScoreSourceOld() {
            (ARouter.getInstance().build("/usercenter/ScoreSourceFragmentOld").navigation() as? Fragment)?.let {
                // KEY_TYPE is fixed to "temp" for this old page.
                FragmentIntentBuilder().putExtra("KEY_TYPE", "temp").start(it.javaClass)
            }
        }

        /**
         * 弹出积分充值框
         */
        fun openRechargeScoreDialog(activity: Activity, msg: String, requestCode: Int) {
            // Opened for a result, so the calling activity gets the outcome under requestCode.
            RouteBuilder.create("/usercenter/score/RechargeScoreDialogActivity")
                    .putString("msg", msg).navigateForResult(activity, requestCode)
        }


        /** 积分充值 / 根据跳转位置打开积分页面, under the names other callers use. */
        fun openRecharge() = openRechargeScore()

        /**
         * This overload forwards its four strings to openGetScoreFragmentBySource, which launches
         * through FragmentIntentBuilder's stored context.
         */
        fun openRecharge(
            activity: Activity, sourcePage: String, sourceId: String, pushType: String, pushToken: String
        ) = openGetScoreFragmentBySource(sourcePage, sourceId, pushType, pushToken)

        /** 实名认证 */
        fun toRealNameAuth(activity: Context) = openRealName(activity)

        /**
         * 积分充值
         */
        fun openRechargeScore() {
            (ARouter.getInstance().build("/usercenter/score/RechargeScoreFragment").navigation() as? Fragment)?.let {
                // Opens the recharge page with no extras; openRecharge() forwards here.
                FragmentIntentBuilder().start(it.javaClass)
            }
        }


        /**
         * 根据跳转位置打开积分充值页面
         */
        fun openRechargeScoreFromSource(sourcePage: String) {
            (ARouter.getInstance().build("/usercenter/score/RechargeScoreFragment").navigation() as? Fragment)?.let {
                // Only KEY_TYPE is set here; openRechargeScoreWithSource adds SOURCE_ID as well.
                FragmentIntentBuilder().putExtra("KEY_TYPE", sourcePage).start(it.javaClass)
            }
        }

        /**
         * 根据跳转位置打开积分充值页面
         */
        fun openRechargeScoreWithSource(sourcePage: String,sourceId: String) {
            (ARouter.getInstance().build("/usercenter/score/RechargeScoreFragment").navigation() as? Fragment)?.let {
                FragmentIntentBuilder().putExtra("KEY_TYPE", sourcePage).putExtra("SOURCE_ID", sourceId).start(it.javaClass)
            }
        }
    }
}
