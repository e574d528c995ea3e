// Hand-written in place of the kotlin-android-extensions accessors for layout machine_activity_main (the plugin does not
// run with Kotlin 1.9): only the ids the code uses.
package kotlinx.android.synthetic.main.machine_activity_main

import android.app.Activity
import androidx.fragment.app.Fragment
import com.base.widget.BottomAddTabView
import com.base.widget.CustomViewPager
import com.daltato.machine.R

val Activity.viewPager: CustomViewPager get() = findViewById(R.id.viewPager)
val Fragment.viewPager: CustomViewPager get() = requireView().findViewById(R.id.viewPager)

val Activity.bottomAddView: BottomAddTabView get() = findViewById(R.id.bottomAddView)
val Fragment.bottomAddView: BottomAddTabView get() = requireView().findViewById(R.id.bottomAddView)
