// Hand-written in place of the kotlin-android-extensions accessors for layout machine_fragment_machine_home (the plugin does not
// run with Kotlin 1.9): only the ids the code uses.
package kotlinx.android.synthetic.main.machine_fragment_machine_home

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltato.machine.R

/**
 * Activity getters search the window. This one and the rest return the declared non-null type with
 * no `!!`, and each read walks the tree again.
 */
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)
/**
 * Fragment getters use requireView(). Reading one before onCreateView returns or after
 * onDestroyView throws IllegalStateException.
 */
val Fragment.imgBack: ImageView get() = requireView().findViewById(R.id.imgBack)

val Activity.llLocation: LinearLayout get() = findViewById(R.id.llLocation)
val Fragment.llLocation: LinearLayout get() = requireView().findViewById(R.id.llLocation)

val Activity.tvArea: TextView get() = findViewById(R.id.tvArea)
val Fragment.tvArea: TextView get() = requireView().findViewById(R.id.tvArea)

/**
 * SwipeRefreshLayout is the AndroidX pull-to-refresh container. The refresh listener and the
 * spinner state live on the returned instance, not in this getter.
 */
val Activity.swipeView: SwipeRefreshLayout get() = findViewById(R.id.swipeView)
val Fragment.swipeView: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeView)

val Activity.imgBanner: ImageView get() = findViewById(R.id.imgBanner)
val Fragment.imgBanner: ImageView get() = requireView().findViewById(R.id.imgBanner)

/**
 * This is one of four RecyclerView ids in the file. For the same tree each read returns the same
 * instance, so an adapter set through one read is visible through the next.
 */
val Activity.rvGuide: RecyclerView get() = findViewById(R.id.rvGuide)
val Fragment.rvGuide: RecyclerView get() = requireView().findViewById(R.id.rvGuide)

val Activity.tvWantedRentMore: TextView get() = findViewById(R.id.tvWantedRentMore)
val Fragment.tvWantedRentMore: TextView get() = requireView().findViewById(R.id.tvWantedRentMore)

val Activity.rvWantedRent: RecyclerView get() = findViewById(R.id.rvWantedRent)
val Fragment.rvWantedRent: RecyclerView get() = requireView().findViewById(R.id.rvWantedRent)

val Activity.tvMacRentOutMore: TextView get() = findViewById(R.id.tvMacRentOutMore)
val Fragment.tvMacRentOutMore: TextView get() = requireView().findViewById(R.id.tvMacRentOutMore)

val Activity.rvMacFindWork: RecyclerView get() = findViewById(R.id.rvMacFindWork)
val Fragment.rvMacFindWork: RecyclerView get() = requireView().findViewById(R.id.rvMacFindWork)

/**
 * Like the other "More" texts, this is looked up independently of the list declared beside it.
 * Handling a tap here means reading the list getter separately.
 */
val Activity.tvMacTransferMore: TextView get() = findViewById(R.id.tvMacTransferMore)
val Fragment.tvMacTransferMore: TextView get() = requireView().findViewById(R.id.tvMacTransferMore)

val Activity.rvSecondHand: RecyclerView get() = findViewById(R.id.rvSecondHand)
val Fragment.rvSecondHand: RecyclerView get() = requireView().findViewById(R.id.rvSecondHand)
