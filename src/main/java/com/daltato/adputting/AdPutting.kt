/*
 * Routes app lifecycle events (start, page view, registration) to an ad attribution reporter
 * chosen from the install channel. start must run first. It stores userId in adChannel and as the
 * oaid on AdPuttingServiceUtils. It then dispatches to AdSdkManager for Baidu channels or to
 * AdPuttingServiceUtils for all others, and finally logs the GDT start action. register later
 * picks one reporter per channel, checking GDT, then Baidu, then Oppo, and sends anything else to
 * AdPuttingServiceUtils.
 */
package com.daltato.adputting

import android.app.Activity
import android.content.Context
import android.util.Log
import com.qq.gdt.action.ActionUtils
import com.qq.gdt.action.GDTAction
import com.daltato.adputting.adserviceapi.AdPuttingServiceUtils
import com.daltato.adputting.platform.AdSdkManager
import com.daltato.adputting.platform.OppoPuttingUtils

object AdPutting {
        @JvmField
        val instance = this
        /**
         * Holds the userId passed to start, not a channel name; register's Oppo branch reads it.
         */
        private var adChannel:String? = null
        @JvmStatic
        fun start(context: Context, userId:String?, extra:String?, imei:String?) {
            adChannel = userId
            // userId doubles as the oaid, and imei is stored alongside it; a null for either
            // becomes an empty string.
            AdPuttingServiceUtils.instance.oaid = userId.orEmpty()
            AdPuttingServiceUtils.instance.imei = imei.orEmpty()
            // Baidu channels report through AdSdkManager with provider type 0 (Baidu). Every other channel
            // goes to AdPuttingServiceUtils with an empty second argument.
            if (ChannelMatcher.isBaidu(context)){
                AdSdkManager.instance.apply {
                    this.oaid = userId
                    onStartApp(context, 0)
                }
            }else AdPuttingServiceUtils.instance.onStart(context, "", ChannelResolver.getChannel(context), extra)
            onAppStart(context)
        }

        fun onPageCreate(context: Activity) {
        }

        fun pause(context: Activity) {
        }

        /**
         * resume reports the same GDT page view as onPageView, so every resume on a GDT channel
         * counts as a page view.
         */
        fun resume(context: Activity) = onPageView(context)

        fun onPageView(context: Activity) {
            if (ChannelMatcher.isGdt(context)){
                GDTAction.logAction("PAGE_VIEW")
            }
        }

        @JvmStatic
        fun register(context: Context, userId:String?, extra:String?) {
            // Only the first matching branch runs, so a channel containing both "adgdtsdk" and
            // "oppo" takes the GDT branch only.
            when {
                ChannelMatcher.isGdt(context) -> {
                    Log.v("AdPuttingUtils","gdt_action 广点通注册")
                    try {
                        // Exceptions from the GDT call are swallowed, so registration never throws
                        // to the caller; the Baidu branch does the same.
                        ActionUtils.onRegister("Mobile",true)
                    } catch (e: Exception) {
                    }
                }
                ChannelMatcher.isBaidu(context) -> {
                    try {
                        AdSdkManager.instance.onResister(context, 0)
                    } catch (e: Exception) {
                    }
                }
                ChannelMatcher.isOppo(context) -> {
                    // If start was never called, or was given a null userId, adChannel is null and
                    // this branch reports nothing, not even to AdPuttingServiceUtils.
                    adChannel?.let {
                        OppoPuttingUtils.sendOppoCallBack(it, context.packageName)
                        AdPuttingServiceUtils.instance.onResister(context, userId, ChannelResolver.getChannel(context), extra)
                    }
                }
                else -> AdPuttingServiceUtils.instance.onResister(context, userId, ChannelResolver.getChannel(context), extra)
            }
        }

        fun onAppStart(context: Context) {
            // Any channel containing "ad" passes, so "dev" returns here; among ad channels only
            // GDT ones then log anything.
            if (!ChannelMatcher.isAdChannel(context)) return
            when {
                ChannelMatcher.isGdt(context) -> {
                    try {
                        GDTAction.logAction("START_APP")
                    } catch (e: Exception) {
                    }
                    Log.v("AdPuttingUtils","gdt_action 广点通app启动埋点")
                }
            }
        }

    }
