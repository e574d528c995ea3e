/*
 * Binds contacts into a grid cell showing avatar text, a truncated full name, a chosen cover, an
 * already-noted cover and an unset-wage hint. When itemWidth is positive, each bind also sizes the
 * cell and sets its margins. itemWidth, itemSpacing and staggered are read on every bind, so set
 * them before the data arrives or rebind afterwards.
 */
package com.daltato.workandaccount.business.contact.ui.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.calendar.density.TextTruncator
import java.util.ArrayList

/**
 * 记账本选择联系人 - 网格样式适配器
 * @param busType 业务类型，用于判断是否显示未设置工资提示
 * @param workNoteId 记工本id，用于判断是否显示未设置工资提示
 */
class NotebookContactGridAdapter(
    private val busType: Int = 0,
    private val workNoteId: String = ""
) : BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.workandaccount_item_notebook_grid_contact, ArrayList()) {

    /**
     * Item 宽度（px）
     * 0 表示未设置，保持 XML 布局原始宽度
     */
    var itemWidth = 0

    /**
     * 列间距（px）
     */
    var itemSpacing = 0

    /** 是否为瀑布流模式 */
    var staggered = false

    override fun convert(helper: BaseViewHolder, item: ContactEntity) {
        val itemNote = item
        // 设置 Item 宽度及 margin（不设置则保持 XML 布局原始宽度）
        if (itemWidth > 0) {
            // A new LayoutParams replaces the cell's existing one on every bind, so only this
            // width, a wrap-content height and the margins below apply.
            val layoutParams = RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
            // 瀑布流模式下奇数位置加 margin-top 错开偏移
            val columnIndex = helper.layoutPosition
            // With staggered on, odd positions move down by half the spacing. For example,
            // itemSpacing 24 gives positions 1, 3 and 5 a 12 px top margin and positions 0, 2 and
            // 4 none. Every cell gets itemSpacing as its right margin.
            val topMargin = if (staggered && columnIndex % 2 == 1) (itemSpacing / 2) else 0
            layoutParams.setMargins(0, topMargin, itemSpacing, 0)
            helper.itemView.layoutParams = layoutParams
        }

        // 头像文字：本人显示「自己」，否则取名字末两个字
        val primaryName = itemNote.name ?: ""
        val nameLen = primaryName.length
        val tvNameText = when {
            itemNote.isSelf() -> "自己"
            nameLen <= 0 -> ""
            nameLen != 1 && nameLen != 2 -> primaryName.substring(nameLen - 2, nameLen)
            else -> primaryName
        }
        // 完整姓名
        val fullNameText = TextTruncator.truncate(itemNote.name, 3)

        // tvUnSetWage also needs busType 1 and WorkerCache.getCount(workNoteId) returning exactly
        // 1, so the default busType 0 always hides it. tvName turns yellow once the contact is
        // already noted. setVisible hides with INVISIBLE, so hidden covers keep their space.
        helper.setText(R.id.tvName, tvNameText)
            .setText(R.id.tvFullName, fullNameText)
            .setVisible(R.id.tvName, true)
            .setVisible(R.id.flChosenCover, itemNote.isSelected)
            .setVisible(R.id.ivRecCover, itemNote.isAlreadyNoted)
            .setVisible(R.id.tvRecCover, itemNote.isAlreadyNoted)
            // 未设置工资且尚未记工时显示未设置工资提示
            .setVisible(R.id.tvUnSetWage, itemNote.worker_fee == null && !itemNote.isAlreadyNoted && busType == 1
                    && WorkerCache.getCount(workNoteId) == 1
            )
            .setBackgroundColor(R.id.tvName, ContextCompat.getColor(mContext, if (itemNote.isAlreadyNoted) R.color.colorContactYellow else R.color.colorPrimary))
    }
}
