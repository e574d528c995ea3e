/*
 * The seven job-details lookups on any View. Each call searches the receiver and its descendants,
 * and throws when nothing matches.
 */
package kotlinx.android.synthetic.main.work_fragment_find_job_details.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.widget.ImageTextView
import com.daltato.work.R

val View.itvCollect: ImageTextView get() = findViewById<ImageTextView>(R.id.itvCollect)!!
val View.itvShare: ImageTextView get() = findViewById<ImageTextView>(R.id.itvShare)!!
val View.itvThumb: ImageTextView get() = findViewById<ImageTextView>(R.id.itvThumb)!!
val View.rlBottom: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlBottom)!!
val View.tvBottomFindYet: TextView get() = findViewById<TextView>(R.id.tvBottomFindYet)!!
val View.tvBottomLookPhoneNumber: TextView get() = findViewById<TextView>(R.id.tvBottomLookPhoneNumber)!!
val View.tvShare: TextView get() = findViewById<TextView>(R.id.tvShare)!!
