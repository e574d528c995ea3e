/*
 * Extension properties that look up the ViewPager and the MagicIndicator by id on every access,
 * from an Activity's window or from a Fragment's root view. A missing id, or a Fragment with no
 * view yet, throws.
 */
package kotlinx.android.synthetic.main.work_activity_new_home

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.base.widget.magicindicator.MagicIndicator
import com.daltato.work.R

val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
val Fragment.viewPager: ViewPager get() = view!!.findViewById<ViewPager>(R.id.viewPager)!!

val Activity.indicator: MagicIndicator get() = findViewById<MagicIndicator>(R.id.indicator)!!
val Fragment.indicator: MagicIndicator get() = view!!.findViewById<MagicIndicator>(R.id.indicator)!!
