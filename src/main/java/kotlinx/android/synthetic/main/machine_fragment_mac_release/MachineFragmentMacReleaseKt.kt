// Hand-written in place of the kotlin-android-extensions accessors for layout machine_fragment_mac_release (the plugin does not
// run with Kotlin 1.9): only the ids the code uses.
package kotlinx.android.synthetic.main.machine_fragment_mac_release

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ch.ielse.view.SwitchView
import com.base.widget.LineTextView
import com.daltato.machine.R

/**
 * Each Activity getter here searches the window with no `!!` and returns the declared non-null
 * type, so callers do not null-check the result. Every read walks the tree again.
 */
val Activity.lvTitle: LineTextView get() = findViewById(R.id.lvTitle)
/**
 * The Fragment forms go through requireView(), which throws IllegalStateException when the
 * fragment's view has not been created yet or has been destroyed. Read them only from
 * onViewCreated until onDestroyView.
 */
val Fragment.lvTitle: LineTextView get() = requireView().findViewById(R.id.lvTitle)

val Activity.lvMacType: LineTextView get() = findViewById(R.id.lvMacType)
val Fragment.lvMacType: LineTextView get() = requireView().findViewById(R.id.lvMacType)

val Activity.lvArea: LineTextView get() = findViewById(R.id.lvArea)
val Fragment.lvArea: LineTextView get() = requireView().findViewById(R.id.lvArea)

val Activity.lvPayWay: LineTextView get() = findViewById(R.id.lvPayWay)
val Fragment.lvPayWay: LineTextView get() = requireView().findViewById(R.id.lvPayWay)

val Activity.lvContacts: LineTextView get() = findViewById(R.id.lvContacts)
val Fragment.lvContacts: LineTextView get() = requireView().findViewById(R.id.lvContacts)

val Activity.lvPhone: LineTextView get() = findViewById(R.id.lvPhone)
val Fragment.lvPhone: LineTextView get() = requireView().findViewById(R.id.lvPhone)

/**
 * The send-code row, the code input and the get-code text are three separate lookups with nothing
 * cached between them. Code that handles a tap on one must read the others again.
 */
val Activity.llSendCode: LinearLayout get() = findViewById(R.id.llSendCode)
val Fragment.llSendCode: LinearLayout get() = requireView().findViewById(R.id.llSendCode)

val Activity.edAuthCode: EditText get() = findViewById(R.id.edAuthCode)
val Fragment.edAuthCode: EditText get() = requireView().findViewById(R.id.edAuthCode)

val Activity.tvGetCode: TextView get() = findViewById(R.id.tvGetCode)
val Fragment.tvGetCode: TextView get() = requireView().findViewById(R.id.tvGetCode)

val Activity.lvDetails: LineTextView get() = findViewById(R.id.lvDetails)
val Fragment.lvDetails: LineTextView get() = requireView().findViewById(R.id.lvDetails)

val Activity.rlSwitchImage: RelativeLayout get() = findViewById(R.id.rlSwitchImage)
val Fragment.rlSwitchImage: RelativeLayout get() = requireView().findViewById(R.id.rlSwitchImage)

/**
 * SwitchView is a third-party widget, and the getter only casts the found view to it. The layout
 * element with this id must be of that class, or the read throws a ClassCastException.
 */
val Activity.switchHaveImage: SwitchView get() = findViewById(R.id.switchHaveImage)
val Fragment.switchHaveImage: SwitchView get() = requireView().findViewById(R.id.switchHaveImage)

val Activity.viewUploadLine: View get() = findViewById(R.id.viewUploadLine)
val Fragment.viewUploadLine: View get() = requireView().findViewById(R.id.viewUploadLine)

val Activity.rvSelectImage: RecyclerView get() = findViewById(R.id.rvSelectImage)
val Fragment.rvSelectImage: RecyclerView get() = requireView().findViewById(R.id.rvSelectImage)

/**
 * tvOk is scoped to this layout's package, and the recharge-dialog package also declares
 * Activity.tvOk and Fragment.tvOk. Wildcard-importing both packages into one file makes the name
 * ambiguous.
 */
val Activity.tvOk: TextView get() = findViewById(R.id.tvOk)
val Fragment.tvOk: TextView get() = requireView().findViewById(R.id.tvOk)
