/*
 * Creates providers lazily by numeric type and caches each in a shared map, so repeated lookups
 * return the same instance.
 */
package com.daltato.adputting.platform

internal class AdProviderRegistry {
    companion object {
        val providers: MutableMap<Int, AdProvider> = mutableMapOf()

        fun getProvider(type:Int): AdProvider? {
            if (providers.containsKey(type)) return providers[type]
            val provider = when(type) {
                1 -> KSApiAdPutting()
                0 -> BaiduApiAdPutting()
                else -> null
            }
            // Type 1 gives KSApiAdPutting and type 0 gives BaiduApiAdPutting; any other type
            // returns null and is never cached.
            if (null != provider) providers[type] = provider
            return provider
        }

    }
}
