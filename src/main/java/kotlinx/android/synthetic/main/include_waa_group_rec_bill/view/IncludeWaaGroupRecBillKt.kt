/*
 * A View-rooted getter for the bill RecyclerView, found under the receiver on every read.
 */
package kotlinx.android.synthetic.main.include_waa_group_rec_bill.view

import android.view.View
import com.daltato.workandaccount.R

val View.rvGroupRecBil: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGroupRecBil)!!
