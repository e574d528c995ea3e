/*
 * Feeds an endlessly long RecyclerView from a short list of strings, wrapping positions so the
 * list repeats; each row shows one string in its tvName text view.
 */
package com.daltato.work.myrelease.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltato.work.R

class LooperAdAdapter(private val context: Context, private val list: List<String>) :
    RecyclerView.Adapter<LooperAdAdapter.MyViewHolder>() {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item =
            if (list.isEmpty()) "" else list[position % list.size]
        holder.nameView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.work_item_release_find_worker_success_ad, null)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView by lazy { view.findViewById<TextView>(R.id.tvName) }
    }
}
