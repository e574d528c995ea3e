/*
 * View-rooted getter for the tab screen's pager, looked up beneath the receiver on every read.
 */
package kotlinx.android.synthetic.main.machine_activity_tab.view

import android.view.View
import com.base.widget.CustomViewPager
import com.daltato.machine.R

val View.viewPager: CustomViewPager get() = findViewById(R.id.viewPager)
