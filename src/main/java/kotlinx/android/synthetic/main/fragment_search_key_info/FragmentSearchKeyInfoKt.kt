package kotlinx.android.synthetic.main.fragment_search_key_info

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.work.R
import android.widget.ImageView
import android.widget.LinearLayout

val Activity.imgDel: ImageView get() = findViewById(R.id.imgDel)
val Fragment.imgDel: ImageView get() = view!!.findViewById(R.id.imgDel)
val View.imgDel: ImageView get() = findViewById(R.id.imgDel)

val Activity.llHistory: LinearLayout get() = findViewById(R.id.llHistory)
val Fragment.llHistory: LinearLayout get() = view!!.findViewById(R.id.llHistory)
val View.llHistory: LinearLayout get() = findViewById(R.id.llHistory)

val Activity.llHotKeyword: LinearLayout get() = findViewById(R.id.llHotKeyword)
val Fragment.llHotKeyword: LinearLayout get() = view!!.findViewById(R.id.llHotKeyword)
val View.llHotKeyword: LinearLayout get() = findViewById(R.id.llHotKeyword)
