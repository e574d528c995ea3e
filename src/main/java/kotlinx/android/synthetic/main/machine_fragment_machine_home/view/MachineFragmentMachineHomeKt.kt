/*
 * The machine home ids as getters on any View, so code that holds the fragment's root or an
 * inflated copy can reach the banner, location row, refresh container and four lists. Lookups
 * search only beneath the receiver, carry no `!!`, and repeat on every read.
 */
package kotlinx.android.synthetic.main.machine_fragment_machine_home.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltato.machine.R

val View.imgBack: ImageView get() = findViewById(R.id.imgBack)
val View.llLocation: LinearLayout get() = findViewById(R.id.llLocation)
val View.tvArea: TextView get() = findViewById(R.id.tvArea)
val View.swipeView: SwipeRefreshLayout get() = findViewById(R.id.swipeView)
val View.imgBanner: ImageView get() = findViewById(R.id.imgBanner)
val View.rvGuide: RecyclerView get() = findViewById(R.id.rvGuide)
val View.tvWantedRentMore: TextView get() = findViewById(R.id.tvWantedRentMore)
val View.rvWantedRent: RecyclerView get() = findViewById(R.id.rvWantedRent)
val View.tvMacRentOutMore: TextView get() = findViewById(R.id.tvMacRentOutMore)
val View.rvMacFindWork: RecyclerView get() = findViewById(R.id.rvMacFindWork)
val View.tvMacTransferMore: TextView get() = findViewById(R.id.tvMacTransferMore)
val View.rvSecondHand: RecyclerView get() = findViewById(R.id.rvSecondHand)
