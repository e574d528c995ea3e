// Hand-written in place of the kotlin-android-extensions accessors for layout building_fragment_buiding_home (the plugin does not
// run with Kotlin 1.9): only the ids the code uses.
package kotlinx.android.synthetic.main.building_fragment_buiding_home

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.SimpleTitleView
import com.daltato.building.R

/**
 * The type argument of findViewById is inferred from the declared property type. If the view under
 * simpleTv1 is of another class, the cast fails with a ClassCastException as the getter returns.
 */
val Activity.simpleTv1: SimpleTitleView get() = findViewById(R.id.simpleTv1)
/**
 * requireView throws IllegalStateException when the fragment has no view, that is, before
 * onCreateView has returned one or after onDestroyView. Read these properties only between those
 * callbacks, for example from onViewCreated.
 */
val Fragment.simpleTv1: SimpleTitleView get() = requireView().findViewById(R.id.simpleTv1)

val Activity.simpleTv2: SimpleTitleView get() = findViewById(R.id.simpleTv2)
val Fragment.simpleTv2: SimpleTitleView get() = requireView().findViewById(R.id.simpleTv2)

val Activity.simpleTv3: SimpleTitleView get() = findViewById(R.id.simpleTv3)
val Fragment.simpleTv3: SimpleTitleView get() = requireView().findViewById(R.id.simpleTv3)

val Activity.simpleTv4: SimpleTitleView get() = findViewById(R.id.simpleTv4)
val Fragment.simpleTv4: SimpleTitleView get() = requireView().findViewById(R.id.simpleTv4)

val Activity.simpleTv5: SimpleTitleView get() = findViewById(R.id.simpleTv5)
val Fragment.simpleTv5: SimpleTitleView get() = requireView().findViewById(R.id.simpleTv5)

/**
 * R.id values are app-wide, so the Activity form finds tvMoreEnterprise in any content view that
 * holds that id, not only in this layout. If several views match, the first one the search reaches
 * is returned.
 */
val Activity.tvMoreEnterprise: TextView get() = findViewById(R.id.tvMoreEnterprise)
val Fragment.tvMoreEnterprise: TextView get() = requireView().findViewById(R.id.tvMoreEnterprise)

/**
 * Each read walks the view tree again. When a RecyclerView is set up with several calls (adapter,
 * layout manager, data), holding it in a local keeps that to one lookup.
 */
val Activity.rvEnterprise: RecyclerView get() = findViewById(R.id.rvEnterprise)
val Fragment.rvEnterprise: RecyclerView get() = requireView().findViewById(R.id.rvEnterprise)

val Activity.tvMorePerson: TextView get() = findViewById(R.id.tvMorePerson)
val Fragment.tvMorePerson: TextView get() = requireView().findViewById(R.id.tvMorePerson)

val Activity.rvPerson: RecyclerView get() = findViewById(R.id.rvPerson)
val Fragment.rvPerson: RecyclerView get() = requireView().findViewById(R.id.rvPerson)

val Activity.tvMoreProject: TextView get() = findViewById(R.id.tvMoreProject)
val Fragment.tvMoreProject: TextView get() = requireView().findViewById(R.id.tvMoreProject)

val Activity.rvProject: RecyclerView get() = findViewById(R.id.rvProject)
val Fragment.rvProject: RecyclerView get() = requireView().findViewById(R.id.rvProject)

val Activity.tvMoreQualification: TextView get() = findViewById(R.id.tvMoreQualification)
val Fragment.tvMoreQualification: TextView get() = requireView().findViewById(R.id.tvMoreQualification)

val Activity.rvQualification: RecyclerView get() = findViewById(R.id.rvQualification)
val Fragment.rvQualification: RecyclerView get() = requireView().findViewById(R.id.rvQualification)
