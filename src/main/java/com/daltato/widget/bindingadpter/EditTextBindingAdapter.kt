/*
 * Adds an input filter to an EditText that drops any typed or pasted chunk not fully matching the
 * bound regex, optionally showing a centered toast with the tips text.
 */
package com.daltato.widget.bindingadpter

import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.widget.EditText
import android.widget.Toast

import androidx.databinding.BindingAdapter

import java.util.regex.Pattern

@BindingAdapter(value = ["filter", "tips"], requireAll = false)
fun addFilter(view: EditText, regex: String, tips: String?) {
    val chinesePattern = Pattern.compile(regex)

    val inputFilter = object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, destStart: Int, destEnd: Int): CharSequence? {
            val matcher = chinesePattern.matcher(source.toString())
            // Only the inserted source is matched, not the whole text. With regex [0-9]+, typing 5
            // passes, while pasting 5a is dropped entirely. Deletions give an empty source and
            // always pass.
            return if (source.isEmpty() || matcher.matches()) {
                null
            } else {
                if (!tips.isNullOrEmpty()) {
                    val toast = Toast.makeText(view.context, tips, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
                ""
            }
        }
    }

    // Existing filters are kept, and each binding call appends one more.
    val fs = view.filters.toMutableList()
    fs.add(inputFilter)
    view.filters = fs.toTypedArray()
}
