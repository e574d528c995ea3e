/*
 * Shared helpers for marking preselected grandchildren in a SelectableNode tree, dip conversion,
 * view visibility, logging with a default "AppLog" tag, a Chinese-only input filter and timestamp
 * formatting. The functions keep no state and do not depend on each other.
 */
package com.base.util

import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.EditText
import com.base.util.system.ScreenTool
import com.base.widget.selection.SelectableNode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

fun SelectableNode.addSelect(selectedList: List<String>): SelectableNode {
    children()?.forEach {
        it.children()?.forEach { grandchild ->
            if (selectedList.contains(grandchild.id().toString()) && !it.selectedChildList!!.contains(grandchild.id())) {
                it.addSelectedChild(grandchild.id())
            }
        }
    }
    return this
}
//dip2px
fun dipToPx(dip: Int): Int {
    return ScreenTool.dip2px(dip)
}

fun View.hide() {
    this.visibility = View.GONE
}

fun String.logd(tag:String="AppLog"): Int {
    return Log.d(tag, this)
}

fun printLog(msg: String) {
    msg.logd()
}

fun String.loge(tag:String="AppLog"): Int {
    return Log.e(tag, this)
}

fun logw(msg: String, tag: String = "AppLog"): Int {
    return Log.w(tag, msg)
}


fun EditText.setOnlyChinese(maxLength:Int){
    val p = Pattern.compile("[\\u4e00-\\u9fa5]+")
    // A chunk is accepted only if every character lies in U+4E00–U+9FA5. Otherwise the whole chunk
    // becomes an empty string, so pasting "中a" inserts nothing. The LengthFilter then caps the
    // total length at maxLength.
    this.filters = arrayOf(InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        val m = p.matcher(source.toString())
        if (m.matches()) null else ""
    },LengthFilter(maxLength))
}

fun View.show() {
    this.visibility = View.VISIBLE
}

//时间戳转化为 yyyy-MM-dd HH:mm的格式
fun formatDateTime(time: Long): String {
    val date = Date(time)
    val pattern = "yyyy-MM-dd HH:mm"
    // The default locale and time zone apply, so 0L shows as 1970-01-01 00:00 only on a device set
    // to UTC.
    val simpleDateFormat = SimpleDateFormat(pattern)

    return simpleDateFormat.format(date)
}
