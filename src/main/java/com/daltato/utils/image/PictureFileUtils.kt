package com.daltato.utils.image

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

/** Files the camera writes to, and their content uris (through the app's file provider). */
object PictureFileUtils {
    /** A new file in the app's pictures folder: type 1 an image (.jpg), else a video (.mp4). */
    fun createCameraFile(context: Context, type: Int): File {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return File(dir, "${System.currentTimeMillis()}${if (type == 1) ".jpg" else ".mp4"}")
    }

    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)

    fun getFileUri(context: Context, file: File): Uri = getUriForFile(context, file)

    fun getUri(context: Context, file: File): Uri = getUriForFile(context, file)
}

/** The name some callers give PictureFileUtils. */
typealias ImageFileUtils = PictureFileUtils
