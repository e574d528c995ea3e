/*
 * Activity and Fragment getters for the views of the work-load options block, from the input field
 * through the image-upload area. Each getter is a new findViewById call ending in `!!`, so an
 * absent id fails at the read rather than at screen setup.
 */
package kotlinx.android.synthetic.main.include_waa_group_rec_work_load_options

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * The include_waa_group_rec_bill package declares edInputWorkLoad for the same two receivers. A
 * file that wildcard-imports both packages gets an ambiguity at the use site, so it must import
 * one of them by name.
 */
val Activity.edInputWorkLoad: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

/**
 * Fragment.view is nullable, so `view!!` throws whenever the fragment's view is absent. Read this
 * only between onCreateView and onDestroyView.
 */
val Fragment.edInputWorkLoad: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

val Activity.vInputLineWorkLoad: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineWorkLoad)!!

val Fragment.vInputLineWorkLoad: android.view.View
    get() = view!!.findViewById<android.view.View>(R.id.vInputLineWorkLoad)!!

val Activity.itemsViewWork: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWork)!!

val Fragment.itemsViewWork: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWork)!!

val Activity.flexWork: com.google.android.flexbox.FlexboxLayout
    get() = findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.flexWork)!!

val Fragment.flexWork: com.google.android.flexbox.FlexboxLayout
    get() = view!!.findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.flexWork)!!

val Activity.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val Fragment.rlUploadImage: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val Activity.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val Fragment.ivUploadImageClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

/**
 * If gvImage appears more than once in the searched tree, findViewById returns the first match of
 * its depth-first walk. An Activity lookup can then reach a different grid than a Fragment lookup.
 */
val Activity.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

val Fragment.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!
