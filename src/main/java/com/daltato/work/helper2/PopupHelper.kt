/*
 * Shows a drop-down list of strings under an anchor view. showPopup fills a RecyclerView through
 * TextItemAdapter and wraps it in a PopupWindow as wide as the anchor. An item click dismisses the
 * popup and passes the clicked index to the listener.
 */
package com.daltato.work.helper2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.base.util.PopupBuilder
import com.base.util.RecyclerViewUtil
import com.daltato.work.R

class PopupHelper {

    companion object {

        fun showPopup(
            context: Context,
            view: View,
            data: List<String>,
            listener: (position: Int) -> Unit
        ) {
            // Declared before the click listener so the lambda can dismiss the window, which is
            // assigned only after the popup is built and shown. A click can only arrive after that
            // assignment.
            var popw: PopupWindow? = null
            val recy = RecyclerView(context);
            val adapter = TextItemAdapter()
            recy.layoutManager = LinearLayoutManager(context)
            recy.adapter = adapter
            adapter.setNewData(data)
            RecyclerViewUtil.initList(recy)
            adapter.setOnItemClickListener { adapter, view, position ->
                popw?.dismiss()
                listener(position)
            }
            popw = PopupBuilder.create(context)
                .setSize(view.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundResource(R.drawable.shape_bg_gray)
                .setAnimationStyle(R.style.BlurDialogFragment_Default_Animation)
                .setContentView(recy)
                .showAsDropDown(view)
        }

        private class TextItemAdapter :
            BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_one_text) {
            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setText2(R.id.tvContent, item)
            }
        }
    }
}
