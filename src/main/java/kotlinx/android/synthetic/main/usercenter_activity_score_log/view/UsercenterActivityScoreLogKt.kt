/*
 * The score log ids as getters on any View. Each read searches the receiver and its descendants
 * and throws through `!!` when the id is absent.
 */
package kotlinx.android.synthetic.main.usercenter_activity_score_log.view

import android.view.View
import com.daltato.usercenter.R

val View.rgScore: android.widget.RadioGroup get() = findViewById<android.widget.RadioGroup>(R.id.rgScore)!!
val View.rbScoreSource: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbScoreSource)!!
val View.rbScoreSpend: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbScoreSpend)!!
val View.vpScore: com.base.widget.CustomViewPager get() = findViewById<com.base.widget.CustomViewPager>(R.id.vpScore)!!
