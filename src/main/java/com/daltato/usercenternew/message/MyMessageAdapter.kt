/*
 * Binds each message to a card that holds its own two-column grid of tabs, and supplies one
 * empty-list view. convert builds a fresh tab adapter on every bind and routes tab clicks through
 * a MessageClickHandler made for that message and the shared view model. The empty view is made
 * once, on first attach, and its visibility follows the view model's listEmpty.
 */
package com.daltato.usercenternew.message

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.usercenter.R
import com.daltato.usercenter.databinding.UsercenternewItemMyMessageBinding
import com.daltato.usercenternew.storage.FirstLookStore
import com.daltato.usercenternew.entity.MyMessageEntity
import com.daltato.usercenternew.viewmodel.MyMessageViewModel
import com.daltato.widget.xrecyclerview.GridSpaceItemDecoration
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseDataBindingHolder

class MyMessageAdapter(private val mViewModel: MyMessageViewModel) :
    BaseQuickAdapter<MyMessageEntity, BaseDataBindingHolder<UsercenternewItemMyMessageBinding>>(R.layout.usercenternew_item_my_message) {

    /**
     * Stops a later attach from inflating a second empty view and adding another listEmpty
     * observer.
     */
    private var emptyViewAdded = false

    override fun convert(
        holder: BaseDataBindingHolder<UsercenternewItemMyMessageBinding>,
        item: MyMessageEntity
    ) {
        holder.dataBinding?.run {
            setItem(item)
            // A new adapter and handler are made on each bind, so a recycled holder never keeps
            // the previous message's click target.
            val adapter = MyMessageItemAdapter().apply {
                val handler = MessageClickHandler(mViewModel, item)
                setOnItemClickListener { _, _, position ->
                    val tab = data[position]
                    handler.handleTabClick(item, tab)
                }
            }
            setItemAdapter(adapter)

            setItemDecoration(GridSpaceItemDecoration(2, 1, 1))
            // The last tab spans both columns when it starts a new row
            setSpanSizeLookup { gridLayoutManager, index, position ->
                if (position % 2 == 0) {
                    // Example: with 5 tabs, position 4 is even and 4 + 1 == 5, so it spans 2. With
                    // 4 tabs, position 2 gives 3 ≠ 4 and spans 1. Null tabs count as size 0, so
                    // nothing spans 2.
                    if (position + 1 == item.message_tabs?.size ?: 0) 2
                    else 1
                } else 1
            }
            rvTabs.setHasFixedSize(true)
            executePendingBindings()
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!emptyViewAdded) {
            emptyViewAdded = true
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.usercenternew_item_empty_my_message, null)
            inflate.findViewById<TextView>(R.id.tvTime).apply {
                text = FirstLookStore.getFirstLookTime()
            }
            inflate.findViewById<ImageView>(R.id.ivBanner).setOnClickListener {
                BaseWebViewActivity.start(
                    context as Activity,
                    "http://m.jobguide.example/guide/index/?app=1"
                )
            }

            setEmptyView(inflate)
            // The observer is tied to the context's lifecycle, so context must be a
            // LifecycleOwner. The view shows only while the view model reports an empty list.
            mViewModel.listEmpty().observe(context as LifecycleOwner) {
                inflate.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

}
