package kotlinx.android.synthetic.main.work_activity_new_home

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.work.R
import androidx.viewpager.widget.ViewPager
import com.base.widget.magicindicator.MagicIndicator

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = view!!.findViewById(R.id.viewPager)
val View.viewPager: ViewPager get() = findViewById(R.id.viewPager)

val Activity.indicator: MagicIndicator get() = findViewById(R.id.indicator)
val Fragment.indicator: MagicIndicator get() = view!!.findViewById(R.id.indicator)
val View.indicator: MagicIndicator get() = findViewById(R.id.indicator)
