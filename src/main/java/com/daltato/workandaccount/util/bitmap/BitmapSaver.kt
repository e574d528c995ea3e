/*
 * Turns views and raw resources into bitmaps and writes them as image files, optionally adding
 * them to the system gallery. captureViewImage and saveRawResource both go through saveBitmap.
 * saveBitmap picks a directory from the external storage state, names the file from the given name
 * or the current time, compresses at quality 70 and returns the absolute path, or null on failure.
 * Because "bill_temp" and "jgjz_share" are fixed names, each save overwrites the previous file
 * with the same name and extension.
 */
package com.daltato.workandaccount.util.bitmap

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.daltato.workandaccount.entity.ImageEntity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {
    /**
     * 创建图片名称
     */
    private fun createFileName(): String {
        // A millisecond timestamp: two unnamed saves within the same millisecond would write to
        // the same file.
        return "" + System.currentTimeMillis()
    }

    /**
     * The view is laid out at the given size before drawing, so it draws within those bounds.
     * Bitmap.createBitmap throws if width or height is 0, which happens for a view that has not
     * been measured.
     */
    private fun captureView(view: View, width: Int, height: Int): Bitmap {
        Log.e("****", "width:" + width + "  height:" + height)
        val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mBitmap)
        view.layout(0, 0, width, height)
        view.draw(canvas)
        return mBitmap
    }

    /**
     * Decodes the resource and saves it as a PNG named "jgjz_share", without adding it to the
     * gallery.
     */
    fun saveRawResource(activity: Activity, resource: Int): String? {
        val inputStream = activity.resources.openRawResource(resource)
        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        return saveBitmap(
            activity,
            bitmap,
            false,
            Bitmap.CompressFormat.PNG,
            "jgjz_share",
            null
        )
    }

    /**
     * 保存图片
     *
     * @return 路径
     */
    fun saveBitmap(
        context: Context,
        mBitmap: Bitmap,
        needAlbum: Boolean,
        compressFormat: Bitmap.CompressFormat? = Bitmap.CompressFormat.JPEG,
        name: String? = null, onError: (() -> Unit)? = null
    ): String? {
        // Every format other than PNG, including null, gets the ".jpg" extension.
        val format = if (Bitmap.CompressFormat.PNG == compressFormat) ".png" else ".jpg"
        val filename = name ?: createFileName()
        val savedPath: String = if (Environment.MEDIA_MOUNTED == Environment
                .getExternalStorageState()
        ) {
            "/sdcard/daltato/pic/"
        } else {
            context.applicationContext.filesDir.absolutePath + "/daltato/pic/"
        }
        try {
            val file = File(savedPath + filename + format)
            // An existing file is not recreated; FileOutputStream then truncates it and overwrites
            // the content.
            if (!file.exists()) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // The finally block closes the stream even if compress or flush throws.
            val fos = FileOutputStream(file)
            try {
                mBitmap.compress(compressFormat, 70, fos)
                fos.flush()
            } finally {
                fos.close()
            }

            //保存后是否让系统相册识别并显示
            if (needAlbum) {
                MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    file.absolutePath, filename, null
                )
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath),
                    null, null
                )
            }
            return file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            onError?.invoke()
        }
        return null
    }

    /**
     * view转bitmap，并存储本地，返回路径、view的图片宽高
     *
     * @param saveSys 是否存入系统相册
     */
    fun captureViewImage(
        view: View, needAlbum: Boolean, saveSys: Boolean,
        compressFormat: Bitmap.CompressFormat?,
        onError: (() -> Unit)?
    ): ImageEntity? {
        try {
            val width = view.measuredWidth
            val height = view.measuredHeight
            val bitmap = captureView(view, width, height)
            // saveSys is passed as needAlbum, so it alone decides whether the image goes to the
            // gallery. A null onError is passed so that failure is reported once, below.
            val path = saveBitmap(
                view.context,
                bitmap,
                saveSys,
                compressFormat,
                "bill_temp",
                null
            )
            // A null path or any exception falls through to onError and a null result. The entity
            // carries the measured size together with the path.
            if (path != null) {
                return ImageEntity(width, height, path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onError?.invoke()
        return null
    }
}
