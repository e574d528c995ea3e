/*
 * Extension properties for the same ids, read from any View by searching that view and its
 * descendants on each access. They need no Activity or Fragment, so they work on a view that was
 * inflated but never attached to a window. The result type comes from each property's declared
 * type.
 */
package kotlinx.android.synthetic.main.building_fragment_buiding_home.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.SimpleTitleView
import com.daltato.building.R

val View.simpleTv1: SimpleTitleView get() = findViewById(R.id.simpleTv1)
val View.simpleTv2: SimpleTitleView get() = findViewById(R.id.simpleTv2)
val View.simpleTv3: SimpleTitleView get() = findViewById(R.id.simpleTv3)
val View.simpleTv4: SimpleTitleView get() = findViewById(R.id.simpleTv4)
val View.simpleTv5: SimpleTitleView get() = findViewById(R.id.simpleTv5)
val View.tvMoreEnterprise: TextView get() = findViewById(R.id.tvMoreEnterprise)
val View.rvEnterprise: RecyclerView get() = findViewById(R.id.rvEnterprise)
val View.tvMorePerson: TextView get() = findViewById(R.id.tvMorePerson)
val View.rvPerson: RecyclerView get() = findViewById(R.id.rvPerson)
val View.tvMoreProject: TextView get() = findViewById(R.id.tvMoreProject)
val View.rvProject: RecyclerView get() = findViewById(R.id.rvProject)
val View.tvMoreQualification: TextView get() = findViewById(R.id.tvMoreQualification)
val View.rvQualification: RecyclerView get() = findViewById(R.id.rvQualification)
