/*
 * Android extension helpers: an input restriction that lets an EditText accept only Chinese
 * characters, shortcuts for view visibility, and a helper that builds and commits a fragment
 * transaction in one call.
 */
package com.daltato.common.viewext

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.util.regex.Pattern

fun EditText.setOnlyChinese(maxLength: Int) {
    val patternE = "[\u4e00-\u9fa5]+"
    val p = Pattern.compile(patternE)
    filters = arrayOf(object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val matcher = p.matcher(source.toString())
            if (!matcher.matches()) {
                return ""
            }
            return null
        }
    }, InputFilter.LengthFilter(maxLength))
}
/**
 * 隐藏控件
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * 显示控件
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 隐藏控件（保留占位）
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // commit runs on whatever func returns, so the lambda must return the transaction it received
    // or the result of chaining calls on it.
    beginTransaction().func().commit()
}

fun FragmentActivity.replaceFragment(fragment: Fragment,@IdRes frameId:Int){
    supportFragmentManager.inTransaction { replace(frameId, fragment) }
}
