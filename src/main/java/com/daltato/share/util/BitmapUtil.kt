/*
 * Bitmap helpers for sharing: drawing a view into a bitmap and encoding a bitmap to PNG bytes.
 * Also holds the URI query parser that WxAuthResponse.getCode uses to read the code.
 */
package com.daltato.share.util

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import java.io.ByteArrayOutputStream

object BitmapUtil {

    /** The view as drawn now, at its laid-out size. */
    fun fromView(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(android.graphics.Canvas(it)) }

    fun toPngBytes(bmp: Bitmap, recycle: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // When recycle is true, the bitmap must not be used after this call. The bytes were
        // already written to the stream before recycling.
        if (recycle) {
            bmp.recycle()
        }
        val bytes = baos.toByteArray()
        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }

    /**
     * 按照key value逐一返回
     */
    fun getQueryParams(uri: Uri): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // A repeated key keeps only its first value, because getQueryParameter returns the first
        // occurrence.
        uri.queryParameterNames?.forEach {
            val value = uri.getQueryParameter(it)
            if (it.isNullOrEmpty().not()) {
                if (it.isNullOrEmpty().not()) {
                    params[it] = value!!
                }
            }
        }
        return params
    }
}
