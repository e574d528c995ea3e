/*
 * Immutable key paired with a boolean flag; isGranted returns that flag.
 */
package com.daltato.common.storage.pair

class KeyFlagPair(val key: String, val flag: Boolean) {
    fun isGranted(): Boolean = flag

    companion object
}
