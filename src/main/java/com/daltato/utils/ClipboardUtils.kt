/*
 * Writes the clipboard through ActivityUtils.copyText and reads back the first item of the primary
 * clip as text.
 */
package com.daltato.utils

import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    fun copyText(context: Context, text: String?) = ActivityUtils.copyText(context, text)

    /** The clipboard's first text, or null. */
    fun getText(context: Context): String? {
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // coerceToText also turns a uri or intent item into text, and an absent or empty clip
        // gives null.
        return if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(context).toString() else null
    }
}
