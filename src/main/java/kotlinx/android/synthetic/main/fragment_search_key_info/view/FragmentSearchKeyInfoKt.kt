/*
 * The same search-screen ids as getters on any View, searched from the receiver downward. They
 * suit adapters or inflated roots where no Activity or Fragment is at hand; a missing id throws
 * through `!!`.
 */
package kotlinx.android.synthetic.main.fragment_search_key_info.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.daltato.work.R
import com.daltato.work.search.HistoryKeyView
import com.daltato.work.search.HotKeyView

val View.imgDel: ImageView get() = findViewById<ImageView>(R.id.imgDel)!!
val View.llHistory: LinearLayout get() = findViewById<LinearLayout>(R.id.llHistory)!!
val View.llHotKeyword: LinearLayout get() = findViewById<LinearLayout>(R.id.llHotKeyword)!!
val View.hvHistory: HistoryKeyView get() = findViewById<HistoryKeyView>(R.id.hvHistory)!!
val View.hvHot: HotKeyView get() = findViewById<HotKeyView>(R.id.hvHot)!!
