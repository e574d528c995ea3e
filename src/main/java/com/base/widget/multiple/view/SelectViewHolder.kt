/*
 * Holds only the item view that the TreeItemBinder fills.
 */
package com.base.widget.multiple.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
