/*
 * Gives each search-screen id an Activity getter and a Fragment getter of the same name, so
 * callers use one name and the receiver type picks the overload. The Activity form searches the
 * whole window; the Fragment form searches only the fragment's own root.
 */
package kotlinx.android.synthetic.main.fragment_search_key_info

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.daltato.work.R
import com.daltato.work.search.HistoryKeyView
import com.daltato.work.search.HotKeyView

val Activity.imgDel: ImageView get() = findViewById<ImageView>(R.id.imgDel)!!
/**
 * `view!!` throws when the fragment has no view, which is before onCreateView returns or after
 * onDestroyView.
 */
val Fragment.imgDel: ImageView get() = view!!.findViewById<ImageView>(R.id.imgDel)!!

val Activity.llHistory: LinearLayout get() = findViewById<LinearLayout>(R.id.llHistory)!!
val Fragment.llHistory: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.llHistory)!!

val Activity.llHotKeyword: LinearLayout get() = findViewById<LinearLayout>(R.id.llHotKeyword)!!
val Fragment.llHotKeyword: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.llHotKeyword)!!

val Activity.hvHistory: HistoryKeyView get() = findViewById<HistoryKeyView>(R.id.hvHistory)!!
val Fragment.hvHistory: HistoryKeyView get() = view!!.findViewById<HistoryKeyView>(R.id.hvHistory)!!

val Activity.hvHot: HotKeyView get() = findViewById<HotKeyView>(R.id.hvHot)!!
val Fragment.hvHot: HotKeyView get() = view!!.findViewById<HotKeyView>(R.id.hvHot)!!
