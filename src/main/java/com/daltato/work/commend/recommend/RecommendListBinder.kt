/*
 * Turns a RecommendList into adapter content: a title header, a footer that calls onFooterClick,
 * the rows, and optionally a "no more data" banner. Each call inflates and adds a fresh set of
 * views, so calling it again on the same adapter adds the headers and footer again.
 */
package com.daltato.work.commend.recommend

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.base.BaseActivity
import com.base.util.ListUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.work.R

object RecommendListBinder {

    fun <T> addHeaderAndFooter(activity: BaseActivity, adapter: BaseQuickAdapter<T, *>, commendList: RecommendList<T>, showNoMoreData: Boolean = false) {
        // A null or empty list adds nothing, which leaves the adapter's headers, footer and data
        // as they were.
        if (ListUtils2.isEmpty(commendList.items)) {
            return
        }

        // Always inflated, but attached only when showNoMoreData is true.
        val noMoreView =
            LayoutInflater.from(activity).inflate(R.layout.work_include_info_details_head_no_more_data, null)
        val headView = LayoutInflater.from(activity).inflate(R.layout.work_include_info_details_head, null)
        commendList.headTitle?.let {
            val tvRecommendTitle = headView.findViewById<TextView>(R.id.tvRecommendTitle)
            tvRecommendTitle.text = it
        }
        val footerView = LayoutInflater.from(activity).inflate(R.layout.work_include_info_details_foot, null)
        commendList.footHint?.let {
            val tvHint = footerView.findViewById<TextView>(R.id.tvHint)
            tvHint.text = it
        }
        footerView.setOnClickListener {
            commendList.onFooterClick()
        }
        // Added before headView, so the banner sits above the title header.
        if (showNoMoreData) {
            adapter.addHeaderView(noMoreView)
        }
        adapter.addHeaderView(headView)
        adapter.addFooterView(footerView)
        // Setting the data last puts the rows between the headers and the footer.
        adapter.setNewData(commendList.items)
    }
}
