package kotlinx.android.synthetic.main.activity_work_and_account

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.vp2Container: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2Container)!!

val Fragment.vp2Container: androidx.viewpager2.widget.ViewPager2
    get() = view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2Container)!!

val View.vp2Container: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp2Container)!!
val Activity.indicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.indicator)!!

val Fragment.indicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = view!!.findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.indicator)!!

val View.indicator: net.lucode.hackware.magicindicator.MagicIndicator
    get() = findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.indicator)!!
