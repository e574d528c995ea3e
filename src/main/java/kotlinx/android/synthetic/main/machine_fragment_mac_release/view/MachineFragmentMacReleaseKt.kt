/*
 * Gives any View getters for the machine-release form's ids, from the title line through the image
 * picker to the confirm text. Each read is a new search beneath the receiver. There is no `!!`,
 * and results are returned as the declared non-null types, so the receiver must contain every id
 * that is read.
 */
package kotlinx.android.synthetic.main.machine_fragment_mac_release.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.ielse.view.SwitchView
import com.base.widget.LineTextView
import com.daltato.machine.R

val View.lvTitle: LineTextView get() = findViewById(R.id.lvTitle)
val View.lvMacType: LineTextView get() = findViewById(R.id.lvMacType)
val View.lvArea: LineTextView get() = findViewById(R.id.lvArea)
val View.lvPayWay: LineTextView get() = findViewById(R.id.lvPayWay)
val View.lvContacts: LineTextView get() = findViewById(R.id.lvContacts)
val View.lvPhone: LineTextView get() = findViewById(R.id.lvPhone)
val View.llSendCode: LinearLayout get() = findViewById(R.id.llSendCode)
val View.edAuthCode: EditText get() = findViewById(R.id.edAuthCode)
val View.tvGetCode: TextView get() = findViewById(R.id.tvGetCode)
val View.lvDetails: LineTextView get() = findViewById(R.id.lvDetails)
val View.rlSwitchImage: RelativeLayout get() = findViewById(R.id.rlSwitchImage)
val View.switchHaveImage: SwitchView get() = findViewById(R.id.switchHaveImage)
/**
 * viewUploadLine is typed as plain View, so callers get only the base View API from it.
 */
val View.viewUploadLine: View get() = findViewById(R.id.viewUploadLine)
val View.rvSelectImage: RecyclerView get() = findViewById(R.id.rvSelectImage)
val View.tvOk: TextView get() = findViewById(R.id.tvOk)
