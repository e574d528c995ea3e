/*
 * Fills each news row from a NewsInfo. The cover goes into imgHead through the holder's
 * rounded-image helper, and the title, author (after the fixed 作者： label) and time go into their
 * text views.
 */
package com.daltato.work.news

import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseQuickAdapter
import com.daltato.work.R
import com.daltato.work.model.entity.NewsInfo

class NewsListAdapter : BaseQuickAdapter<NewsInfo, BaseViewHolder>(R.layout.work_item_new_list, null) {
    override fun convert(helper: BaseViewHolder, item: NewsInfo) {
        helper.setRoundImage(baseActivity, R.id.imgHead, item.cover_img, 0)
        helper.setText2(R.id.tvTitle, item.title)
        helper.setText2(R.id.tvAuthor, "作者：" + item.author)
        helper.setText2(R.id.tvTime, item.time)
    }
}
