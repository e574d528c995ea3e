/*
 * View-receiver forms of the three lookups. vPlaceholderView accepts any view class, while the
 * other two throw ClassCastException if their id holds another class.
 */
package kotlinx.android.synthetic.main.dialog_project_income_spending.view

import android.view.View
import com.daltato.workandaccount.R

val View.ivDialogClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDialogClose)!!

val View.rvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)!!

val View.vPlaceholderView: android.view.View
    get() = findViewById<android.view.View>(R.id.vPlaceholderView)!!
