/*
 * Encodes a string's UTF-8 bytes as Base64, with NO_WRAP keeping the result on one line.
 */
package com.daltato.utils

import android.util.Base64

object Base64Utils {

    fun encode(source: String): String {
        val bytes = source.toByteArray()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

}
