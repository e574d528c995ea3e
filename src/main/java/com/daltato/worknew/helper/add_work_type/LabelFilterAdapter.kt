/*
 * Supplies label strings to a filterable list widget. addItems and clear change only allItems,
 * while rows are read from displayItems, which is refilled only when the Filter publishes results.
 * New data therefore shows only after filtering runs. The filter ignores the typed text and always
 * publishes the whole allItems list.
 */
package com.daltato.worknew.helper.add_work_type

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.daltato.work.R

class LabelFilterAdapter(context: Context) : BaseAdapter(),
    Filterable {
    private val inflater: LayoutInflater
    private val allItems = ArrayList<String>()
    /**
     * getCount, getItem and getView read this list; only publishResults writes it.
     */
    private val displayItems = ArrayList<String>()

    /** 将字符串添加到数据源 */
    fun addItems(lists: List<String>) {
        allItems.addAll(lists)
    }


    /**
     * Leaves displayItems untouched, so the old rows stay visible until the next filter pass.
     */
    fun clear(){
        allItems.clear()
    }

    override fun getCount(): Int {
        return displayItems.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): Any {
        return displayItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var conView = convertView
        val holder: ViewHolder?
        if (convertView == null) {
            holder = ViewHolder()
            conView = inflater.inflate(R.layout.worknew_item_custom_array_adapter, parent, false)
            holder.textView = conView!!.findViewById(R.id.tvName)
            holder.vTop=conView.findViewById(R.id.vTop)
            // The holder is cached in the tag so that recycled views skip findViewById.
            conView.tag = holder
        } else {
            holder = conView!!.tag as ViewHolder?
        }
        if (holder != null){
            holder.textView.text = displayItems[position]
            // vTop shows only above the first row, and recycled views are reset to GONE at every
            // other position.
            holder.vTop.visibility = if(position == 0)View.VISIBLE else View.GONE
        }
        return conView
    }

    class ViewHolder {
        lateinit var textView: TextView
        lateinit var vTop: View
    }

    private val filter: Filter = object : Filter() {
        protected override fun performFiltering(constraint: CharSequence?): FilterResults {
            // 不按输入内容过滤，始终返回全部数据
            val filterResults = FilterResults()
            filterResults.count = allItems.size
            // Hands over allItems itself; publishResults then copies its contents into
            // displayItems.
            filterResults.values = allItems
            return filterResults
        }

        protected override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // 将过滤后的数据暂时写入展示数组
            displayItems.clear()
            if (results?.values != null) {
                val items = results.values as Collection<String>
                displayItems.addAll(items)
            }
            notifyDataSetChanged() // 列表数据变了, 刷新显示项
        }
    }

    init {
        this.inflater = LayoutInflater.from(context)
    }
}
