/*
 * Maps a watermark's type to the matching editor or view and formats a location as text.
 * buildEditor and buildView dispatch on the same two MarkType values, so a type added to one
 * should be added to the other; any other type, such as MARK_NO, yields null, and callers must
 * handle that.
 */
package com.daltato.workandaccount.mark.ui

import android.content.Context
import com.daltato.workandaccount.business.watermark.entity.MarkLocation
import com.daltato.workandaccount.business.watermark.entity.WatermarkBean
import com.daltato.workandaccount.business.watermark.ui.mark.ProjectMarkEditor
import com.daltato.workandaccount.business.watermark.ui.mark.ProjectMarkView
import com.daltato.workandaccount.business.watermark.ui.mark.SupperMarkEditor
import com.daltato.workandaccount.business.watermark.ui.mark.SupperMarkView
import com.daltato.workandaccount.business.watermark.ui.mark.TimeAndLocationMarkEditor
import com.daltato.workandaccount.business.watermark.ui.mark.TimeAndLocationMarkView
import com.daltato.workandaccount.watermark.model.MarkType

fun WatermarkBean.buildEditor(context: Context): SupperMarkEditor? {
    return when (type) {
        MarkType.MARK_PROJECT -> {
            ProjectMarkEditor(context, this)
        }
        MarkType.MARK_TIME_AND_LOCATION -> {
            TimeAndLocationMarkEditor(context, this)
        }
        else -> {
            // Null here means the type has no editor, so the caller gets nothing to show.
            null
        }
    }
}

fun WatermarkBean.buildView(context: Context): SupperMarkView? {
    return when (type) {
        MarkType.MARK_PROJECT -> {
            ProjectMarkView(context, this)
        }
        MarkType.MARK_TIME_AND_LOCATION -> {
            TimeAndLocationMarkView(context, this)
        }
        else -> {
            null
        }
    }
}

/**
 * Latitude exactly 0 is labelled "°S" and longitude 0 "°W" because both tests are strictly greater
 * than zero. The sign stays in the number, so -33.5 gives "-33.5°S". Example: latitude 31.2,
 * longitude 121.5 gives "31.2°N,121.5°E".
 */
fun MarkLocation.getLocationText(): String {
    val latString = if (latitude > 0) {
        latitude.toString() + "°N"
    } else {
        latitude.toString() + "°S"
    }
    val lngString = if (longitude > 0) {
        ",$longitude°E"
    } else {
        ",$longitude°W"
    }
    return latString + lngString
}
