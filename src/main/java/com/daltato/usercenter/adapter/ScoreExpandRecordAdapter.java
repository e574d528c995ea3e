/*
 * Binds each score-consumption row from ScoreExpendData.Lists into the layout that the record and
 * source adapters share. It copies the date parts, type name, title and tips into text views. It
 * supplies its own message for an empty list.
 */
package com.daltato.usercenter.adapter;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.ScoreExpendData;
import com.base.util.ResUtils;
import com.daltato.usercenter.R;

/**
 * 积分消耗记录
 */
@Deprecated
public class ScoreExpandRecordAdapter extends BaseQuickAdapter<ScoreExpendData.Lists, BaseViewHolder> {
    public ScoreExpandRecordAdapter() {
        super(R.layout.usercenter_item_score_expand_record_or_source, null);
    }

    @Override
    protected String getEmptyMessage() {
        return ResUtils.getString3(R.string.empty_score_expand_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreExpendData.Lists item) {
        helper.setText2(R.id.tvTime1, item.getY_m());
        helper.setText2(R.id.tvTime2, item.getDay());
        helper.setText2(R.id.tvTitle, item.getType_name());
        // The raw time value is wrapped in the content_time format string rather than shown
        // directly.
        helper.setText2(R.id.tvTime, ResUtils.getFormattedString(R.string.content_time, item.getHis()));
        helper.setText2(R.id.tvContent, item.getTitle());
        helper.setText2(R.id.tvScore, item.getTips());
    }
}
