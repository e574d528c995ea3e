/*
 * Activity and Fragment getters for the score log screen's radio group, its two buttons and the
 * pager. The Fragment forms call requireView() and then `!!`. They throw both when the fragment
 * has no view and when that view lacks the id.
 */
package kotlinx.android.synthetic.main.usercenter_activity_score_log

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.usercenter.R

val Activity.rgScore: android.widget.RadioGroup get() = findViewById<android.widget.RadioGroup>(R.id.rgScore)!!
val Fragment.rgScore: android.widget.RadioGroup get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rgScore)!!
val Activity.rbScoreSource: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbScoreSource)!!
val Fragment.rbScoreSource: android.widget.RadioButton get() = requireView().findViewById<android.widget.RadioButton>(R.id.rbScoreSource)!!
val Activity.rbScoreSpend: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbScoreSpend)!!
val Fragment.rbScoreSpend: android.widget.RadioButton get() = requireView().findViewById<android.widget.RadioButton>(R.id.rbScoreSpend)!!
val Activity.vpScore: com.base.widget.CustomViewPager get() = findViewById<com.base.widget.CustomViewPager>(R.id.vpScore)!!
val Fragment.vpScore: com.base.widget.CustomViewPager get() = requireView().findViewById<com.base.widget.CustomViewPager>(R.id.vpScore)!!
