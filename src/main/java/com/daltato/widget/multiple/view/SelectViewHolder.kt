/*
 * Minimal holder that wraps each row view created by OneLevelAdapter.
 */
package com.daltato.widget.multiple.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
