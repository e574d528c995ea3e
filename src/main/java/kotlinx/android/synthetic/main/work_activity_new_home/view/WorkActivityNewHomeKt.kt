/*
 * The same two lookups on any View, searching that view and its children again on each access; an
 * absent id throws.
 */
package kotlinx.android.synthetic.main.work_activity_new_home.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.widget.magicindicator.MagicIndicator
import com.daltato.work.R

val View.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
val View.indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.indicator)!!
