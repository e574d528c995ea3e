package kotlinx.android.synthetic.main.work_fragment_find_job_details

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.work.R
import android.widget.RelativeLayout
import android.widget.TextView
import com.base.widget.ImageTextView

val Activity.itvCollect: ImageTextView get() = findViewById(R.id.itvCollect)
val Fragment.itvCollect: ImageTextView get() = view!!.findViewById(R.id.itvCollect)
val View.itvCollect: ImageTextView get() = findViewById(R.id.itvCollect)

val Activity.itvShare: ImageTextView get() = findViewById(R.id.itvShare)
val Fragment.itvShare: ImageTextView get() = view!!.findViewById(R.id.itvShare)
val View.itvShare: ImageTextView get() = findViewById(R.id.itvShare)

val Activity.itvThumb: ImageTextView get() = findViewById(R.id.itvThumb)
val Fragment.itvThumb: ImageTextView get() = view!!.findViewById(R.id.itvThumb)
val View.itvThumb: ImageTextView get() = findViewById(R.id.itvThumb)

val Activity.rlBottom: RelativeLayout get() = findViewById(R.id.rlBottom)
val Fragment.rlBottom: RelativeLayout get() = view!!.findViewById(R.id.rlBottom)
val View.rlBottom: RelativeLayout get() = findViewById(R.id.rlBottom)

val Activity.tvBottomFindYet: TextView get() = findViewById(R.id.tvBottomFindYet)
val Fragment.tvBottomFindYet: TextView get() = view!!.findViewById(R.id.tvBottomFindYet)
val View.tvBottomFindYet: TextView get() = findViewById(R.id.tvBottomFindYet)

val Activity.tvBottomLookPhoneNumber: TextView get() = findViewById(R.id.tvBottomLookPhoneNumber)
val Fragment.tvBottomLookPhoneNumber: TextView get() = view!!.findViewById(R.id.tvBottomLookPhoneNumber)
val View.tvBottomLookPhoneNumber: TextView get() = findViewById(R.id.tvBottomLookPhoneNumber)

val Activity.tvShare: TextView get() = findViewById(R.id.tvShare)
val Fragment.tvShare: TextView get() = view!!.findViewById(R.id.tvShare)
val View.tvShare: TextView get() = findViewById(R.id.tvShare)
