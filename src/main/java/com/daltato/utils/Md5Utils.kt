/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, returning an
 * empty string if the digest cannot be produced.
 */
package com.daltato.utils

import java.security.MessageDigest

/**
 * md5加密Utils
 */
object Md5Utils {
    fun md5(input: String): String {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(input.toByteArray())
            val digest: ByteArray = md5.digest()
            val sb = StringBuffer()
            for (b in digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString
                // yields "ff" and not "ffffffff".
                var i: Int = b.toInt() and 0xff
                var hexString = Integer.toHexString(i)
                if (hexString.length < 2) {
                    //如果是一位的话，补0
                    hexString = "0" + hexString
                }
                sb.append(hexString)
            }
            return sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
}
