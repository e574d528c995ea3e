/*
 * View-rooted getters for the pager and the bottom add-tab bar. Each read looks the view up again
 * below the receiver, with no `!!`.
 */
package kotlinx.android.synthetic.main.machine_activity_main.view

import android.view.View
import com.base.widget.BottomAddTabView
import com.base.widget.CustomViewPager
import com.daltato.machine.R

val View.viewPager: CustomViewPager get() = findViewById(R.id.viewPager)
val View.bottomAddView: BottomAddTabView get() = findViewById(R.id.bottomAddView)
