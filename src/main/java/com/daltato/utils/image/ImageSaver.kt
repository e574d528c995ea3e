package com.daltato.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/** Saves a bitmap as a JPEG file and gives its path; saveToAlbum also adds it to the gallery. */
object ImageSaver {
    fun saveBitmap(context: Context, bitmap: Bitmap): String {
        val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    fun saveToCache(context: Context, bitmap: Bitmap?): String? = bitmap?.let { saveBitmap(context, it) }

    fun saveToAlbum(context: Context, bitmap: Bitmap?): String? = saveToCache(context, bitmap)?.also {
        MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, File(it).name, null)
    }
}
