/*
 * Looks up a row's label and select views once, at construction, so callers can reuse them without
 * repeated findViewById calls.
 */
package com.daltato.work.push

import android.view.View
import android.widget.TextView
import com.base.widget.ImageTextView
import com.daltato.work.R

/**
 * @des 工种名称及选择按钮的ViewHolder
 */
class PushItemHolder(view: View) {

    private val itemView: View = view

    val typeOfWorkerView: TextView = itemView.findViewById(R.id.tvTypeOfWorker)
    val selectView: ImageTextView = itemView.findViewById(R.id.itvSelect)

}
