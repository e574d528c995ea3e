/*
 * Reads the install channel once and caches it in a process-wide field, so later calls skip the
 * read. It takes the value from ChannelUtil, switches to TurboChannelReader when that value begins
 * with "adtt", and falls back to "dev" when nothing is found.
 */
package com.daltato.adputting

import android.content.Context
import com.apk.channel.reader.ChannelUtil
import com.apk.channel.turbo.TurboChannelReader

internal object ChannelResolver {
    @JvmField
    val instance = this

    /**
     * Starts empty so that the first getChannel call triggers resolution.
     */
    private var cachedChannel: String? = ""

    private fun readChannel(context: Context): String? {
        return ChannelUtil.getChannel(context)
    }

    private fun resolveChannel(context: Context) {
        cachedChannel = readChannel(context)
        // take(4) returns a shorter string whole, so a three-letter value like "adt" does not
        // match "adtt".
        val channelPrefix = cachedChannel?.take(4)
        // channels starting with "adtt" are read from a separate source
        if ("adtt" == channelPrefix) cachedChannel = TurboChannelReader.getChannel(context)
        // This fallback makes the cache non-empty after the first resolution, so getChannel never
        // reads the channel again.
        if (cachedChannel.isNullOrEmpty()) cachedChannel = "dev"
    }

    fun getChannel(context: Context): String? {
        if (cachedChannel.isNullOrEmpty()) {
            resolveChannel(context)
        }
        return cachedChannel
    }
}
