/*
 * The same seven lookups on an arbitrary View, so they work on an inflated layout or an item view
 * as well as on an activity root. Each read searches only that view's subtree.
 */
package kotlinx.android.synthetic.main.work_actvity_search_key_info.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.widget.magicindicator.MagicIndicator
import com.daltato.work.R

/**
 * Returns the first match in the subtree, so a nested layout that reuses edKeyword can shadow the
 * intended field.
 */
val View.edKeyword: EditText get() = findViewById<EditText>(R.id.edKeyword)!!
val View.imgDel: ImageView get() = findViewById<ImageView>(R.id.imgDel)!!
val View.rcMatch: RecyclerView get() = findViewById<RecyclerView>(R.id.rcMatch)!!
val View.tvSearch: TextView get() = findViewById<TextView>(R.id.tvSearch)!!
val View.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
val View.indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.indicator)!!
val View.llMatch: LinearLayout get() = findViewById<LinearLayout>(R.id.llMatch)!!
