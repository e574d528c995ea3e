/*
 * Binds each score-source row from ScoreSourceData.Lists into the shared record/source layout. It
 * copies the date parts, type name, the ext text as content, the formatted time and the source
 * score string. An empty list shows the source-specific empty message, not the consumption one.
 */
package com.daltato.usercenter.adapter;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.ScoreSourceData;
import com.base.util.ResUtils;
import com.daltato.usercenter.R;

/**
 * 积分来源
 */
@Deprecated
public class ScoreSourceAdapter extends BaseQuickAdapter<ScoreSourceData.Lists, BaseViewHolder> {
    public ScoreSourceAdapter() {
        super(R.layout.usercenter_item_score_expand_record_or_source, null);
    }

    @Override
    protected String getEmptyMessage() {
        return ResUtils.getString3(R.string.empty_score_source_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreSourceData.Lists item) {
        helper.setText2(R.id.tvTime1, item.getY_m());
        helper.setText2(R.id.tvTime2, item.getDay());
        helper.setText2(R.id.tvTitle, item.getType_name());
        // The content line shows getExt, where the consumption adapters show a title instead.
        helper.setText2(R.id.tvContent, item.getExt());
        helper.setText2(R.id.tvTime, ResUtils.getFormattedString(R.string.content_time, item.getHis()));
        helper.setText2(R.id.tvScore, item.getSource_integral_string());
    }
}
