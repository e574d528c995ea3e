/*
 * Renders text as a QR code bitmap of exactly w by h pixels, with black modules on white and no
 * margin, at the lowest error correction level. encode and create are plain aliases of encode2.
 */
package com.daltato.utils.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QrCodeGenerator {
    /** encode2 under the names other callers use. */
    fun encode(content: String, w: Int, h: Int): Bitmap = encode2(content, w, h)

    fun create(content: String, w: Int, h: Int): Bitmap = encode2(content, w, h)

    fun encode2(content: String, w: Int, h: Int): Bitmap {
        val hints = mutableMapOf<EncodeHintType, Any?>()
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
        hints[EncodeHintType.MARGIN] = 0
        // The UTF-8 bytes are re-read as ISO-8859-1, so each byte becomes one character and the
        // writer encodes those bytes one for one.
        val bitMatrix = QRCodeWriter().encode(String(content.toByteArray(charset("utf-8")), charset("ISO-8859-1")), BarcodeFormat.QR_CODE, w, h, hints)
        // The array is row-major: pixel (x, y) is at y * w + x, so x 3, y 2 in a 100-wide image is
        // index 203.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            for (x in 0 until w) {
                if (bitMatrix.get(x, y)) {
                    pixels[y * w + x] = 0xff000000.toInt()
                } else {
                    pixels[y * w + x] = 0xffffffff.toInt()
                }
            }

        }

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }
}
