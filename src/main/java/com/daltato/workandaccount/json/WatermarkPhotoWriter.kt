/*
 * Composes the final watermarked photo and stores it. saveWatermarkedPhoto rotates the picture and
 * the watermark overlay by the device orientation, and drawWatermark stretches the overlay over
 * the picture and may add a logo in the lower right corner. The result is written as JPEG and
 * registered with the media store, and EXIF tags are added half a second later. Helpers build the
 * save path once per process, probe the camera, and flip or rotate bitmaps while recycling the
 * source.
 */
package com.daltato.workandaccount.json

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import androidx.exifinterface.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import com.daltato.utils.system.ScreenUtil
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.watermark.entity.PictureWatermarkInfo
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.watermark.model.MarkType
import com.daltato.workandaccount.watermark.model.WatermarkAlbum2
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WatermarkPhotoWriter {

    /**
     * Cached album directory; it stays empty until getPhotoSavePath first computes it.
     */
    private var storageDir = ""

    /**
     * 在原图上绘制水印和logo
     *
     * @return 绘制后的Bitmap
     */
    @SuppressLint("ResourceAsColor")
    fun drawWatermark(
        picture: Bitmap?,
        watermark: Bitmap?,
        context: Context,
        addLogo: Boolean,
        orientation: Int
    ): Bitmap? {
        // A null picture yields null, so no watermark or logo is drawn.
        if (picture == null) return picture
        val originWidth = picture.width
        val originHeight = picture.height
        //创建和原图同样大小的图片
        val result = Bitmap.createBitmap(originWidth, originHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(picture, 0f, 0f, null)
        watermark?.let {
            val markWidth = it.width
            val markHeight = it.height
            val paint = Paint()
            // In every branch the whole overlay is scaled into a rectangle the size of the
            // picture; only 180 and 270 move that rectangle.
            when (orientation) {
                90 -> {
                    canvas.drawBitmap(
                        it,
                        Rect(0, 0, markWidth, markHeight),
                        Rect(
                            0,
                            0,
                            originWidth,
                            originHeight
                        ),
                        paint
                    )
                }
                180 -> {
                    // tp is negative, so the rectangle moves down by 59 dp. If dpToPx gives 177,
                    // the overlay covers y from 177 to height plus 177, and its bottom part falls
                    // off the canvas.
                    val tp = -ScreenUtil.dpToPx(context, 59f)
                    canvas.drawBitmap(
                        it,
                        Rect(0, 0, markWidth, markHeight),
                        Rect(
                            0,
                            0 - tp,
                            originWidth,
                            originHeight - tp
                        ),
                        paint
                    )
                }
                270 -> {
                    // Here the same offset moves the rectangle 59 dp to the left, so the overlay's
                    // left part is clipped.
                    val tp = -ScreenUtil.dpToPx(context, 59f)
                    canvas.drawBitmap(
                        it,
                        Rect(0, 0, markWidth, markHeight),
                        Rect(
                            tp + 0,
                            0,
                            tp + originWidth,
                            originHeight
                        ),
                        paint
                    )
                }
                else -> {
                    // Orientation 0, and any value other than 180 or 270, gets the same unshifted
                    // placement as 90.
                    canvas.drawBitmap(
                        watermark,
                        Rect(0, 0, markWidth, markHeight),
                        Rect(0, 0, originWidth, originHeight),
                        paint
                    )
                }
            }
        }
        Log.e("****", "iSAddLogo: $addLogo")
        if (addLogo) {
            // 绘制logo水印
            val bitmap = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.ic_watermark_logo
            )
            val logoW = bitmap.width
            val logoH = bitmap.height
            val mm = ScreenUtil.dpToPx(context, 16f)
            val mb = ScreenUtil.dpToPx(context, 10f)
            val xSrc = 0
            val ySrc = 0
            val wSrc = logoW
            val hSrc = logoH
            // The logo's width is an eighth of the picture width, and its height keeps the logo's
            // aspect ratio using integer division: a 4000 px wide picture and a 200 by 80 logo
            // give 500 by 200.
            val width = originWidth / 8
            val compress = width * logoH / logoW
            val wDest = width
            val hDest = compress
            // xDest and yDest are the logo's bottom-right corner, inset 16 dp from the right edge
            // and 10 dp from the bottom.
            val xDest = originWidth - mm
            val yDest = originHeight - mb
            canvas.drawBitmap(bitmap, Rect(xSrc, ySrc, wSrc, hSrc), Rect(xDest - wDest, yDest - hDest, xDest, yDest), Paint())
        }
        canvas.save()
        canvas.restore()
        return result
    }

    fun fileExists(file: File): Boolean {
        return try {
            file.exists()
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * 获取照片保存路径
     *
     * @param context 上下文
     * @return 照片保存路径
     */
    fun getPhotoSavePath(context: Context): String {
        // The directory is resolved and created only on the first call; later calls reuse it even
        // if it has since been deleted.
        if (storageDir.equals("")) {
            storageDir = (Environment.getExternalStorageDirectory().absolutePath.toString()
                    + WatermarkAlbum2.albumPath)
            val dirFile = File(storageDir)  //目录转化成文件夹
            if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
                dirFile.mkdirs()
            }
        }
        val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
        // The file name is a 17-digit timestamp down to milliseconds plus "_daltato.jpg", so two
        // calls within the same millisecond give the same path.
        return storageDir + sdf.format(Date()).toString() + "_daltato.jpg"
    }

    /**
     * 把文件插入到系统图库
     *
     * @param file
     */
    fun addToMediaStore(context: Context, file: File) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        val resolver = context.contentResolver
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        //最后通知图库更新
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.absolutePath)
            )
        )
    }

    /**
     * 判断相机是否可用
     */
    fun isCameraAvailable(): Boolean {
        var mCamera: Camera? = null
        var isCameraAvailable = true
        try {
            // Camera.open takes the first back-facing camera; if opening throws, for example
            // because another client holds it, the result is false.
            mCamera = Camera.open()
        } catch (e: Exception) {
            isCameraAvailable = false
        }
        if (isCameraAvailable) {
            if (mCamera != null) {
                mCamera.release()
                mCamera = null
            }
        }
        return isCameraAvailable
    }

    //垂直翻转
    fun flipVertical(origin: Bitmap): Bitmap {
        val bmpWidth = origin.width
        val bmpHeight = origin.height
        val matrix = Matrix()
        matrix.postScale(1f, -1f) //镜像垂直翻转
        // The scale of -1 on y mirrors the image top to bottom; filtering is on for this
        // transform.
        val newBitmap = Bitmap.createBitmap(origin, 0, 0, bmpWidth, bmpHeight, matrix, true)
        // createBitmap can hand back the source itself, so the source is recycled only when a new
        // bitmap was made.
        return if (newBitmap.equals(origin)) {
            newBitmap
        } else {
            origin.recycle()
            newBitmap
        }
    }

    //旋转
    fun rotateBitmap(origin: Bitmap, rotateDegress: Float): Bitmap {
        val bmpWidth = origin.width
        val bmpHeight = origin.height
        val matrix = Matrix()
        matrix.setRotate(rotateDegress)

        val newBitmap = Bitmap.createBitmap(origin, 0, 0, bmpWidth, bmpHeight, matrix, false)

        return if (newBitmap.equals(origin)) {
            newBitmap
        } else {
            origin.recycle()
            newBitmap
        }
    }


    /**
     * Any IOException or other exception is printed and not rethrown, so the caller gets no signal
     * of failure.
     */
    fun saveWatermarkedPhoto(
        picture: Bitmap?,
        watermark: Bitmap?,
        path: String,
        context: Context,
        watermarkBean: WatermarkBean?,
        orientation: Int
    ) {
        try {
            // Both bitmaps are rotated by the same angle so the overlay lines up with the picture;
            // rotateBitmap recycles its input whenever it makes a new bitmap.
            val newPicture = if (picture != null) WatermarkPhotoWriter.rotateBitmap(picture, orientation.toFloat()) else picture
            // The logo flag passed below is true for any type other than MARK_NO, and also when
            // watermarkBean is null.
            val newWatermark = if (watermark != null) WatermarkPhotoWriter.rotateBitmap(watermark, orientation.toFloat()) else watermark
            //在图片上绘制
            val result = drawWatermark(picture = newPicture, watermark = newWatermark,
                context, watermarkBean?.type != MarkType.MARK_NO, orientation)
            // Opening the stream creates or truncates the file at path; the JPEG is written at
            // quality 100.
            val fileOutputStream = FileOutputStream(path)
            val bufferedOutputStream = BufferedOutputStream(
                fileOutputStream
            )
            //将返回的图片进行保存
            result?.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
            bufferedOutputStream.flush()
            bufferedOutputStream.close()
            picture?.let {
                picture.recycle()
                System.gc()
            }
            result?.let {
                it.recycle()
                System.gc()
            }
            // The media store entry is added before the EXIF task runs, so the gallery first sees
            // the file without the tags.
            val file = File(path)
            //添加到相册
            addToMediaStore(context, file)
            //写入EXIF水印信息
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // EXIF is written only above Android M. The Handler posts to the calling thread's
                // Looper, so this method needs a thread that has one, and the task runs 500 ms
                // later, outside this try block.
                Handler().postDelayed(ExifWriteTask(file,watermarkBean), 500)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rewrites the saved JPEG's EXIF: GPS from the mark's location, a URL-encoded JSON user
     * comment with user id, type, location, time and other, and the make tag.
     */
    private class ExifWriteTask( private val file: File, private val watermarkBean: WatermarkBean?) : Runnable {
        override fun run() {
            val exif = ExifInterface(file.absolutePath)
            watermarkBean?.let {
                it.mark?.let { mark ->
                    mark.location?.let { location ->
                        exif.setLatLong(location.latitude, location.longitude)
                    }
                }
            }
            watermarkBean?.let {
                val pictureWatermarkInfo = PictureWatermarkInfo(
                    WorkerCache.userId,
                    it.type,
                    it.mark?.location,
                    it.mark?.time,
                    it.other
                )
                val json = URLEncoder.encode(
                    GsonUtils.toJson(pictureWatermarkInfo),
                    "utf-8"
                )
                exif.setAttribute(ExifInterface.TAG_USER_COMMENT,json)
            }
            exif.setAttribute(ExifInterface.TAG_MAKE, "daltato")
            // saveAttributes writes the tags back into the file on disk; nothing is written before
            // this call.
            exif.saveAttributes()
        }
    }
}
