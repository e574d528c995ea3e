/*
 * Shows each area's name in a plain list and reports taps by position through the optional
 * itemClickListener.
 */
package com.daltato.work.settop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseViewHolder
import com.base.model.entity.SelectTypeEntity
import com.daltato.work.R

class SetTopSelectAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    var items: List<SelectTypeEntity> = mutableListOf()

    var itemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.setText2(R.id.tvContent, items[position].name)
        // The listener is attached only if one is set when the row binds; setting it later affects
        // only rows bound afterwards.
        itemClickListener?.let { listener ->
            holder.itemView.setOnClickListener {
                // Reads adapterPosition at tap time instead of the bound position, so it follows
                // moves; it is NO_POSITION (-1) while the row is being removed.
                listener.invoke(holder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.work_item_set_top_selecte, null))
    }
}
