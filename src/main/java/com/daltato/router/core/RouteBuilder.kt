/*
 * Wraps one ARouter Postcard in a chainable builder. The constructor builds the postcard for a
 * path, the setters add extras and return the same builder, and navigate or navigateForResult
 * fires it.
 */
package com.daltato.router.core

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.R

/**
 * 路由构建器
 */
class RouteBuilder(path: String, animator: Boolean?) {

    private var postcard: Postcard? = ARouter.getInstance().build(path)

    init {
        // Only an explicit true applies the slide animations. False or null leaves the transition
        // unset.
        if (animator == true) {
            postcard?.withTransition(enterAnim, exitAnim)
        }
    }

    fun putInt(key: String, value: Int): RouteBuilder {
        postcard?.withInt(key, value)
        return this
    }

    fun putBoolean(key: String, value: Boolean?): RouteBuilder {
        // A null value is sent as false, so the receiving page cannot tell null from false.
        postcard?.withBoolean(key, value ?: false)
        return this
    }

    fun putString(key: String, value: String?): RouteBuilder {
        postcard?.withString(key, value)
        return this
    }

    /** 清除默认转场动画 */
    fun noTransition(): RouteBuilder {
        // Called after create, this replaces the default animation pair with 0, 0.
        postcard?.withTransition(0, 0)
        return this
    }

    /** 带返回值的跳转 */
    fun navigateForResult(activity: Activity, requestCode: Int) {
        postcard?.navigation(activity, requestCode)
    }

    /** 普通跳转 */
    fun navigate(context: Context) {
        postcard?.navigation(context)
    }

    /** 快捷链式调用 */
    companion object {
        /**
         * animator defaults to true, so callers get the right-in/left-out animation unless they
         * pass false.
         */
        fun create(path: String, animator: Boolean? = true) = RouteBuilder(path, animator)

        private val enterAnim = R.anim.router_anim_right_in
        private val exitAnim = R.anim.router_anim_left_out
    }
}
