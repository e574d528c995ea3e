/*
 * Extension properties that fetch the ViewPager2 and the MagicIndicator by id from an Activity or
 * a Fragment. Each read runs a new search and keeps nothing. A missing id throws
 * NullPointerException through `!!`, and so does reading from a Fragment that has no view.
 */
package kotlinx.android.synthetic.main.activity_work_and_account

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.vp2Container: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2Container)!!

val Fragment.vp2Container: androidx.viewpager2.widget.ViewPager2
    get() = view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2Container)!!

val Activity.indicator: com.base.widget.magicindicator.MagicIndicator
    get() = findViewById<com.base.widget.magicindicator.MagicIndicator>(R.id.indicator)!!

val Fragment.indicator: com.base.widget.magicindicator.MagicIndicator
    get() = view!!.findViewById<com.base.widget.magicindicator.MagicIndicator>(R.id.indicator)!!

