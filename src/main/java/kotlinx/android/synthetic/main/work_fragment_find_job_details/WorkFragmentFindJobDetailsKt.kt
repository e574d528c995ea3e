/*
 * Typed access to the job-details views: three ImageTextView actions (collect, share, thumb), the
 * bottom RelativeLayout, and three bottom or share texts. Each pair gives one lookup for an
 * Activity and one for a Fragment's root view. Nothing is cached, and a missing id or a detached
 * fragment ends in an exception.
 */
package kotlinx.android.synthetic.main.work_fragment_find_job_details

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.base.widget.ImageTextView
import com.daltato.work.R

/**
 * The declared type must match the inflated class, ImageTextView or a subclass; otherwise the read
 * throws ClassCastException.
 */
val Activity.itvCollect: ImageTextView get() = findViewById<ImageTextView>(R.id.itvCollect)!!
val Fragment.itvCollect: ImageTextView get() = view!!.findViewById<ImageTextView>(R.id.itvCollect)!!

val Activity.itvShare: ImageTextView get() = findViewById<ImageTextView>(R.id.itvShare)!!
val Fragment.itvShare: ImageTextView get() = view!!.findViewById<ImageTextView>(R.id.itvShare)!!

val Activity.itvThumb: ImageTextView get() = findViewById<ImageTextView>(R.id.itvThumb)!!
val Fragment.itvThumb: ImageTextView get() = view!!.findViewById<ImageTextView>(R.id.itvThumb)!!

/**
 * rlBottom and the two bottom texts are looked up independently, so hiding rlBottom does not stop
 * tvBottomFindYet from being found if it lies inside it.
 */
val Activity.rlBottom: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlBottom)!!
val Fragment.rlBottom: RelativeLayout get() = view!!.findViewById<RelativeLayout>(R.id.rlBottom)!!

val Activity.tvBottomFindYet: TextView get() = findViewById<TextView>(R.id.tvBottomFindYet)!!
val Fragment.tvBottomFindYet: TextView get() = view!!.findViewById<TextView>(R.id.tvBottomFindYet)!!

val Activity.tvBottomLookPhoneNumber: TextView get() = findViewById<TextView>(R.id.tvBottomLookPhoneNumber)!!
val Fragment.tvBottomLookPhoneNumber: TextView get() = view!!.findViewById<TextView>(R.id.tvBottomLookPhoneNumber)!!

val Activity.tvShare: TextView get() = findViewById<TextView>(R.id.tvShare)!!
val Fragment.tvShare: TextView get() = view!!.findViewById<TextView>(R.id.tvShare)!!
