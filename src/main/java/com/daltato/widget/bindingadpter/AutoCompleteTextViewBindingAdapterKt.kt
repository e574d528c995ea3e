/*
 * Data binding adapters for AppCompatAutoCompleteTextView: one sets a filterable adapter, and the
 * other reruns filtering whenever the bound refreshResult value changes, so the drop-down follows
 * the current text. On Q and later the public refreshAutoCompleteResults does this. Older versions
 * reach the same effect through reflection on private fields and methods, and any reflection
 * failure is caught and printed.
 */
@file:JvmName("AutoCompleteTextViewBindingAdapterKt")

package com.daltato.widget.bindingadpter

import android.os.Build
import android.widget.Filter
import android.widget.Filterable
import android.widget.ListAdapter

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.BindingAdapter

@BindingAdapter("refreshResult")
fun <T> AppCompatAutoCompleteTextView.refreshCustom(oldValue: Any?, newValue: Any?) where T : ListAdapter, T : Filterable {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        refreshAutoCompleteResults()
    } else {
        try {
            // Members are looked up on the direct superclass of the runtime class. A null
            // superclass returns without doing anything.
            val clazz = javaClass.superclass ?: return

            val mFilter = clazz.getDeclaredField("mFilter")
            val mLastKeyCodeField = clazz.getDeclaredField("mLastKeyCode")
            val mPopupCanBeUpdatedField = clazz.getDeclaredField("mPopupCanBeUpdated")
            val mPopupField = clazz.getDeclaredField("mPopup") // ListPopupWindow
            val performFilteringMethod = clazz.getDeclaredMethod("performFiltering", CharSequence::class.java, Integer.TYPE)
            mFilter.setAccessible(true)
            mLastKeyCodeField.setAccessible(true)
            mPopupCanBeUpdatedField.setAccessible(true)
            performFilteringMethod.setAccessible(true)
            mPopupField.setAccessible(true)
            if (enoughToFilter()) {
                mPopupCanBeUpdatedField.setBoolean(this, true)
                // Marks the popup as updatable, then reruns performFiltering on the current text
                // with the last recorded key code.
                performFilteringMethod.invoke(this, text, mLastKeyCodeField.getInt(this))
            } else {
                // Below the threshold the drop-down is closed, and the filter, if one exists, is
                // run with a null constraint.
                dismissDropDown()
                if (mFilter.get(this) != null) {
                    (mFilter.get(this) as Filter).filter(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

@BindingAdapter("adapter")
fun <T> AppCompatAutoCompleteTextView.setCustomAdapter(adapter: T?) where T : ListAdapter, T : Filterable {
    setAdapter(adapter)
}
