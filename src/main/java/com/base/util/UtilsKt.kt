package com.base.util

import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import io.reactivex.Observable

/** The text of this view as it changes. */
fun TextView.textChanges(): Observable<String> = DelayedTask.textChanges(this)

fun TextView.textChangeObservable(): Observable<String> = DelayedTask.textChanges(this)

fun observeTextChanges(view: TextView): Observable<String> = DelayedTask.textChanges(view)

/** Lets [editText] take Chinese characters only, at most [maxLength] of them. */
fun setOnlyChineseInput(editText: EditText, maxLength: Int) {
    editText.filters = arrayOf(
        InputFilter { source, start, end, _, _, _ ->
            source.subSequence(start, end).filter { it in '\u4e00'..'\u9fa5' }
        },
        InputFilter.LengthFilter(maxLength)
    )
}

fun <T, R> List<T>.mapList(transform: (T) -> R): List<R> = map(transform)
