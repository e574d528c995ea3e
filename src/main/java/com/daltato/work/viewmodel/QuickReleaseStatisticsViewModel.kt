/*
 * Defines the tracking codes used on guidance-page flows and sends them to the server through one
 * shared instance. trackClick sends a StatisticsEvent code as btn_id to clicks/add/, and
 * trackCount sends a StatisticsCancelEvent code as stats_type to clicks/count/. Both go through
 * buildStatsRequest, and both hand the result and any error to empty consumers, so nothing is
 * reported back. Callers reach it through StatisticsHelper.instance rather than creating their
 * own.
 */
package com.daltato.work.viewmodel

import com.base.base.BaseViewModel
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * 发布广告引导页埋点事件模型
 */
class QuickReleaseStatisticsViewModel : BaseViewModel() {
    companion object StatisticsHelper {
        /**
         * The synchronized lazy creates exactly one instance on first access, even when threads
         * race. It is constructed directly, not through a ViewModelProvider, so no screen's
         * lifecycle owns it.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { QuickReleaseStatisticsViewModel() }
    }

    /**
     * 埋点 - 广告引导页操作相关动作
     */
     enum class StatisticsEvent {
        /**
         * 雇工/求职登录，去发布 0001
         */
        ENUM_LOGIN_TO_RELEASE_JOB {
            override fun trackingCode(): String = "0001"
        },
        /**
         * 雇工/求职登录，去发布 0002
         */
        ENUM_LOGIN_TO_RELEASE_RESUME {
            override fun trackingCode(): String = "0002"
        },
        /**
         * 雇工/求职登录并成功在广告引导页发布成功 0003
         */
        ENUM_LOGIN_RELEASE_JOB_SUCCESS {
            override fun trackingCode(): String = "0003"
        },
        /**
         * 雇工/求职登录并成功在广告引导页发布成功 0004
         */
        ENUM_LOGIN_RELEASE_RESUME_SUCCESS {
            override fun trackingCode(): String = "0004"
        },
        ;

        /**
         * Being abstract, this forces every constant to supply its own code, so a new constant
         * without an override does not compile.
         */
        abstract fun trackingCode(): String
    }

    /**
     * 埋点 - 求职端 /雇工端  广告引导页取消以及未登录下操作相关动作
     */
     enum class StatisticsCancelEvent {
        /**
         * 求职端广告引导页
         */
        ENUM_LOGOUT_GUIDE_PAGE {
            // Returns the same string as ENUM_LOGOUT_URL_PARAM_SUBMIT_VALUE, so the two cannot be
            // told apart by their code alone.
            override fun trackingCode(): String = "guide_page"
        },

        /**
         * 雇工/求职未登录，关闭广告引导页
         */
        ENUM_LOGOUT_CLOSE_GUIDE_PAGE {
            override fun trackingCode(): String = "close_guide_page"
        },

        /**
         * 雇工未登录，去发布岗位
         */
        ENUM_LOGOUT_TO_RELEASE_JOB {
            override fun trackingCode(): String = "to_publish_job"
        },
        /**
         * 求职未登录，去发布简历
         */
        ENUM_LOGOUT_TO_RELEASE_RESUME {
            override fun trackingCode(): String = "to_publish_resume"
        },
        /**
         * 用户访问我的简历时，未登录触发登录，登录页主动返回，则为取消登录。
         * 关闭登陆页面，弹出发布广告引导层
         */
        ENUM_LOGOUT_CANCEL_RELEASE_RESUME {
            override fun trackingCode(): String = "cancel_publish_resume"
        },

        /**
         * 求职端 URL参数里来源页面key
         */
        ENUM_LOGOUT_URL_PARAM_SUBMIT_KEY {
            override fun trackingCode(): String = "origin_page"
        },
        /**
         * 求职端 URL参数里来源页面value
         */
        ENUM_LOGOUT_URL_PARAM_SUBMIT_VALUE {
            override fun trackingCode(): String = "guide_page"
        },
        ;

        /**
         * trackCount accepts any constant here, including the URL key and value entries.
         */
        abstract fun trackingCode(): String
    }

    private object Requests {
        /**
         * 快捷发布
         */
        internal fun buildStatsRequest(urlForBuried: String, paramsForBuried: String, buriedPoint: String): Observable<String> {
            // The path picks the endpoint, paramsForBuried is the parameter name, and buriedPoint
            // is its value, so one builder serves both click and count statistics.
            return CommonParamsRequest.buildCommonParams<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPath(urlForBuried)
                .addParam(paramsForBuried, buriedPoint)
                .request()
        }
    }

    /**
     * btn_id 按钮id
     * clicks/add/ 这里是添加按钮点击事件
     */
    fun trackClick(type: StatisticsEvent) {
        // For example, ENUM_LOGIN_TO_RELEASE_JOB sends btn_id=0001 to clicks/add/.
        subscribe(Requests.buildStatsRequest("clicks/add/", "btn_id", type.trackingCode()), ClickSuccessConsumer, ClickErrorConsumer)
    }
    /**
     * clicks/count/ 这里是添加弹窗数量添加
     * stats_type 这里是添加弹窗统计类型
     */
    fun trackCount(type: StatisticsCancelEvent) {
        // For example, ENUM_LOGOUT_TO_RELEASE_RESUME sends stats_type=to_publish_resume to
        // clicks/count/.
        subscribe(Requests.buildStatsRequest("clicks/count/", "stats_type", type.trackingCode()), CountSuccessConsumer, CountErrorConsumer)
    }

    //用户已登录已发布，共用广告引导页埋点
    enum class LoginAction {
        LOG_IN,//登录
        LOG_OUT//退出登录
    }

    /**
     * All four consumers are empty, so responses are dropped and request errors are swallowed
     * without reaching callers.
     */
    private object ClickSuccessConsumer : Consumer<String> {
        override fun accept(t: String?) {
        }
    }

    private object ClickErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    private object CountSuccessConsumer : Consumer<String> {
        override fun accept(t: String?) {
        }
    }

    private object CountErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }


}
