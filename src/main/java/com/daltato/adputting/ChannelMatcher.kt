package com.daltato.adputting

import android.content.Context

/**
 * Classifies the resolved channel by substring tests, each reading ChannelResolver's cached value;
 * a null channel makes every test false. The tests match substrings, not prefixes, so one channel
 * can satisfy several; for example "adbaidu" also satisfies isAdChannel.
 */
internal object ChannelMatcher {
    @JvmField
    val instance = this

    fun isBaidu(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        return channel?.contains("adbaidu") == true
    }

    fun isAdChannel(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        // "ad" is the broadest marker: "adgdtsdk", "adkuaishou" and "adbaidu" all pass.
        return channel?.contains("ad") == true
    }

    fun isKuaishou(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        return channel?.contains("adkuaishou") == true
    }

    /**
     * Uses the same test as isKuaishou, so the two always agree.
     */
    fun isKuaishouAlt(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        return channel?.contains("adkuaishou") == true
    }

    fun isGdt(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        return channel?.contains("adgdtsdk") == true
    }

    fun isHuawei(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        return channel?.contains("huawei") == true
    }

    fun isOppo(context: Context): Boolean {
        val channel = ChannelResolver.getChannel(context)
        return channel?.contains("oppo") == true
    }
}
