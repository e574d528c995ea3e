/*
 * Typed shortcuts to the search screen's views: the keyword field, delete icon, match list and its
 * container, search text, pager and indicator. Each Activity property searches the window and each
 * Fragment property searches the fragment's root view. No result is cached, and any null ends in
 * an exception at the `!!`.
 */
package kotlinx.android.synthetic.main.work_actvity_search_key_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.widget.magicindicator.MagicIndicator
import com.daltato.work.R

/**
 * Each read walks the view tree again, so keep the result in a local when it is used many times in
 * one method.
 */
val Activity.edKeyword: EditText get() = findViewById<EditText>(R.id.edKeyword)!!
/**
 * `view` is null before onCreateView returns and after onDestroyView, so reading this outside that
 * span throws even if the layout has the id.
 */
val Fragment.edKeyword: EditText get() = view!!.findViewById<EditText>(R.id.edKeyword)!!

val Activity.imgDel: ImageView get() = findViewById<ImageView>(R.id.imgDel)!!
val Fragment.imgDel: ImageView get() = view!!.findViewById<ImageView>(R.id.imgDel)!!

val Activity.rcMatch: RecyclerView get() = findViewById<RecyclerView>(R.id.rcMatch)!!
val Fragment.rcMatch: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rcMatch)!!

val Activity.tvSearch: TextView get() = findViewById<TextView>(R.id.tvSearch)!!
val Fragment.tvSearch: TextView get() = view!!.findViewById<TextView>(R.id.tvSearch)!!

val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
val Fragment.viewPager: ViewPager get() = view!!.findViewById<ViewPager>(R.id.viewPager)!!

val Activity.indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.indicator)!!
val Fragment.indicator: MagicIndicator get() = view!!.findViewById<MagicIndicator>(R.id.indicator)!!

val Activity.llMatch: LinearLayout get() = findViewById<LinearLayout>(R.id.llMatch)!!
val Fragment.llMatch: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.llMatch)!!
