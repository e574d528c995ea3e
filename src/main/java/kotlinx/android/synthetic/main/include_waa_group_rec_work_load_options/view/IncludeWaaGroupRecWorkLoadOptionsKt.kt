/*
 * The same work-load option ids as getters on any View, so code that holds only the block's root,
 * such as a view returned by inflate, can reach its children. The search covers only the receiver
 * and its descendants, so calling one of these on a sibling of the block throws through `!!`.
 */
package kotlinx.android.synthetic.main.include_waa_group_rec_work_load_options.view

import android.view.View
import com.daltato.workandaccount.R

val View.edInputWorkLoad: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

val View.vInputLineWorkLoad: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineWorkLoad)!!

val View.itemsViewWork: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWork)!!

val View.flexWork: com.google.android.flexbox.FlexboxLayout
    get() = findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.flexWork)!!

val View.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val View.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val View.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!
