package kotlinx.android.synthetic.main.work_actvity_search_key_info

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.work.R
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.base.widget.magicindicator.MagicIndicator

val Activity.edKeyword: EditText get() = findViewById(R.id.edKeyword)
val Fragment.edKeyword: EditText get() = view!!.findViewById(R.id.edKeyword)
val View.edKeyword: EditText get() = findViewById(R.id.edKeyword)

val Activity.imgDel: ImageView get() = findViewById(R.id.imgDel)
val Fragment.imgDel: ImageView get() = view!!.findViewById(R.id.imgDel)
val View.imgDel: ImageView get() = findViewById(R.id.imgDel)

val Activity.rcMatch: RecyclerView get() = findViewById(R.id.rcMatch)
val Fragment.rcMatch: RecyclerView get() = view!!.findViewById(R.id.rcMatch)
val View.rcMatch: RecyclerView get() = findViewById(R.id.rcMatch)

val Activity.tvSearch: TextView get() = findViewById(R.id.tvSearch)
val Fragment.tvSearch: TextView get() = view!!.findViewById(R.id.tvSearch)
val View.tvSearch: TextView get() = findViewById(R.id.tvSearch)

val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Fragment.viewPager: ViewPager get() = view!!.findViewById(R.id.viewPager)
val View.viewPager: ViewPager get() = findViewById(R.id.viewPager)

val Activity.indicator: MagicIndicator get() = findViewById(R.id.indicator)
val Fragment.indicator: MagicIndicator get() = view!!.findViewById(R.id.indicator)
val View.indicator: MagicIndicator get() = findViewById(R.id.indicator)
