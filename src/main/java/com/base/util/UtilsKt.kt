package com.base.util

import android.widget.TextView
import io.reactivex.Observable

/** The name some callers give ResUtils. */
typealias Utils = ResUtils

/** The text of this view as it changes. */
fun TextView.textChanges(): Observable<String> = DelayedTask.textChanges(this)
