/*
 * Binds ScoreExpandRecordEntity rows into the same shared record/source layout, with the same
 * empty message as ScoreExpandRecordAdapter. Titles come from getExpend_title, and the score text
 * comes from the entity's preformatted getExpend_integral_string, not from a tips field.
 */
package com.daltato.usercenter.adapter;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.ScoreExpandRecordEntity;
import com.base.util.ResUtils;
import com.daltato.usercenter.R;

public class ScoreExpandRecordAdapterOld extends BaseQuickAdapter<ScoreExpandRecordEntity, BaseViewHolder> {
    public ScoreExpandRecordAdapterOld() {
        super(R.layout.usercenter_item_score_expand_record_or_source, null);
    }

    @Override
    protected String getEmptyMessage() {
        return ResUtils.getString3(R.string.empty_score_expand_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreExpandRecordEntity item) {
        helper.setText2(R.id.tvTime1, item.getYear_month());
        helper.setText2(R.id.tvTime2, item.getDay());
        helper.setText2(R.id.tvTitle, item.getExpend_title());
        // The time is formatted the same way as in the other record adapters, through the
        // content_time string.
        helper.setText2(R.id.tvTime, ResUtils.getFormattedString(R.string.content_time, item.getHis()));
        helper.setText2(R.id.tvContent, item.getTitle());
        helper.setText2(R.id.tvScore, item.getExpend_integral_string());
    }
}
