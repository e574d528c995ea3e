/*
 * Opens the system picker for images with request code 10001, so the calling activity receives the
 * result in onActivityResult under that code. If starting the picker throws, a long toast shows
 * the exception message.
 */
package com.daltato.utils.image

import android.app.Activity
import android.content.Intent
import android.widget.Toast

object ImagePicker {

    /** The object under the name some callers use. */
    @JvmField
    val instance = this

    private var currentPath = ""

    fun pickImage(activity: Activity) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.type = "image/*"
            activity.startActivityForResult(intent, 10001)
        } catch (e: Exception) {
            Toast.makeText(activity, "相册打开失败: ${e.message}", Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    fun setCurrentPath(path: String) {
        currentPath = path
    }


}
