/*
 * Opens game-module pages through RouteBuilder with its default animation. One process-wide mode
 * value is kept: setMode changes it and openTurntable sends it.
 */
package com.daltato.router.core.game

import androidx.fragment.app.FragmentActivity
import com.daltato.router.core.RouteBuilder

/**
 * game 模块页面跳转工具类
 */
object GameNavigator {

    /** 模式标识，默认为 1 */
    private var currentMode = 1

    fun isModeTwo(): Boolean = currentMode == 2

    /**
     * Any Int is accepted; only 2 makes isModeTwo return true.
     */
    fun setMode(mode: Int) {
        currentMode = mode
    }

    fun openTurntable(activity: FragmentActivity) {
        // The mode is read at call time, so setMode must come first for a new mode to reach the
        // page.
        RouteBuilder.create("/game/turntable")
            .putInt("KEY_TYPE", currentMode)
            .navigate(activity)
    }

    fun openShare(activity: FragmentActivity) {
        RouteBuilder.create("/game/share")
            .navigate(activity)
    }

    /**
     * 美女直播页
     * @param activity Activity
     * @param url 直播页 URL
     */
    fun openBeautyLive(activity: FragmentActivity, url: String) {
        RouteBuilder.create("/game/beautyLive")
            .putString("ROUTER_KEY_DATA", url)
            .navigate(activity)
    }
}
