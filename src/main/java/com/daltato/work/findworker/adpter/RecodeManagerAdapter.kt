/*
 * Binds each FindWorkerRecordInfo to a record row: title, detail, capped view and unread counts, a
 * status label, and the top button, whose visibility the status decides. Clicks on the view count
 * and the top button are registered as child clicks for the adapter's listener.
 */
package com.daltato.work.findworker.adpter

import android.view.View
import android.widget.TextView
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.work.R
import com.daltato.work.model.entity.FindWorkerRecordInfo

/**
 * description: 找工人记录管理适配器
 */
class RecodeManagerAdapter : BaseQuickAdapter<FindWorkerRecordInfo, BaseViewHolder>(R.layout.work_item_recode_manager) {

    override fun convert(helper: BaseViewHolder, item: FindWorkerRecordInfo) {
        helper?.apply {
            setText(R.id.tvTitle, item.title)
            setText(R.id.tvContent, item.detail)

            setText(R.id.tvGoToSetTop, if (item.isTop()) "修改置顶" else "增加曝光量")

            //查看总次数
            getView<TextView>(R.id.tvLookCount).apply {
                // Counts above 99 are capped, so 150 shows 被查看99+次. Zero also switches to the
                // rank_buttom_bg_unable_click background.
                text = if (item.sum_num > 99) "被查看99+次" else "被查看${item.sum_num}次"
                if (item.sum_num == 0) setBackgroundResource(R.drawable.rank_buttom_bg_unable_click)
                else setBackgroundResource(R.drawable.work_shape_theme_radius)
            }

            //查看未读次数
            setText(R.id.tvUnLookCount, if (item.unread_num > 9) "9+" else item.unread_num.toString())
            // The unread badge shows 9+ above nine, so 12 becomes 9+. It is hidden at zero.
            setVisible(R.id.tvUnLookCount, if (item.unread_num == 0) View.GONE else View.VISIBLE)


            //状态
            getView<TextView>(R.id.tvStatue).apply {
                // Checks run in order not-pass, checking, ended. Any match shows the label and
                // hides the top button. Every branch sets both visibilities because rows are
                // reused.
                when {
                    item.isNotPass() -> {
                        visibility = View.VISIBLE
                        setVisible(R.id.tvGoToSetTop, View.GONE)
                        text = "未通过"
                    }
                    item.isChecking() -> {
                        visibility = View.VISIBLE
                        setVisible(R.id.tvGoToSetTop, View.GONE)
                        text = "审核中"
                    }
                    item.isEnd() -> {
                        visibility = View.VISIBLE
                        setVisible(R.id.tvGoToSetTop, View.GONE)
                        text = "已招满"
                    }
                    else -> {
                        visibility = View.GONE
                        setVisible(R.id.tvGoToSetTop, View.VISIBLE)
                    }
                }
            }

            //增加点击事件
            addOnClickListener(R.id.tvLookCount)
            addOnClickListener(R.id.tvGoToSetTop)
        }
    }
}
