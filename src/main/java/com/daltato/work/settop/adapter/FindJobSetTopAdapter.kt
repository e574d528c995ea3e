/*
 * Lists the chosen pin-to-top areas, each with a delete button, followed by an add cell that opens
 * SelectAreaToSetTopFragment while there is room. The room is maxCount, a companion value shared
 * by all instances and changed through setMaxCount, except that any nationwide entry caps the list
 * at one. Deleting clears the area's isChoose flag, removes it from data and rebinds every row.
 */
package com.daltato.work.settop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseViewHolder
import com.base.model.entity.AddressEntity
import com.base.model.entity.SelectTypeEntity
import com.daltato.work.R
import io.dcloud.H576E6CC7.workandwroker.findjob.settop.SelectAreaToSetTopFragment

class FindJobSetTopAdapter(val activity: AppCompatActivity, val infoType: String)
    : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        /**
         * View type of the trailing add cell; the other rows use RecyclerView's default type 0.
         */
        private val addViewType = 1

        private var maxCount: Int = 2

        fun setMaxCount(maxCount: Int) {
            Companion.maxCount = maxCount
        }
    }

    /**
     * The same list object is passed to the picker from the add cell.
     */
    var data: MutableList<SelectTypeEntity>  = mutableListOf()

    // A nationwide selection allows only one entry
    private fun resolveLimit(): Int {
        var hasCountry = false
        data.forEach {
            if (AddressEntity.isCountry(it)) {
                hasCountry = true
            }
        }
        return if(hasCountry) 1 else maxCount
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the add cell; with maxCount 2 and one city there
        // are 2 rows, the last being the add cell, while one nationwide entry gives limit 1 and a
        // single row.
        return if (data.size == 0) {
            0
        } else {
            if (data.size < resolveLimit()) {
                data.size + 1
            } else {
                data.size
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (data.size < resolveLimit()) {
            if (position == data.size) {
                addViewType
            } else {
                super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (getItemViewType(position) == addViewType) {
            holder.itemView.setOnClickListener {
                SelectAreaToSetTopFragment.launch(activity, data, infoType)
            }
        } else {
            if (data[position].isAll) {
                holder.setText2(R.id.tvContent, data[position].parentName)
            } else {
                holder.setText2(R.id.tvContent, data[position].name)
            }

            holder.getView<android.view.View>(R.id.imgDel).setOnClickListener {
                // Looks the area up by ad_name and clears its isChoose flag when found; the row is
                // removed even when the lookup fails.
                val currentCity = AddressEntity.getByName(data[position].ad_name, null)
                currentCity?.let {
                    it.isChoose = false
                }
                data.removeAt(position)
                // A full refresh rebinds every row, so each delete listener captures its new
                // position.
                notifyDataSetChanged()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == addViewType) {
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.work_item_set_top_add_area, null))
        } else {
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.work_item_set_top_selecte, null))
        }
    }
}
