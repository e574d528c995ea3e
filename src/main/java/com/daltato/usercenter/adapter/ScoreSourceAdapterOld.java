/*
 * Binds ScoreSourceEntity rows into the shared record/source layout, using getSource_title for the
 * heading. It does not override getEmptyMessage, so an empty list falls back to whatever the base
 * adapter shows.
 */
package com.daltato.usercenter.adapter;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.util.ResUtils;
import com.daltato.usercenter.R;
import com.daltato.usercenter.model.entity.ScoreSourceEntity;

public class ScoreSourceAdapterOld extends BaseQuickAdapter<ScoreSourceEntity, BaseViewHolder> {
    public ScoreSourceAdapterOld() {
        super(R.layout.usercenter_item_score_expand_record_or_source, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreSourceEntity item) {
        helper.setText2(R.id.tvTime1, item.getYear_month());
        helper.setText2(R.id.tvTime2, item.getDay());
        helper.setText2(R.id.tvTitle, item.getSource_title());
        helper.setText2(R.id.tvContent, item.getExt());
        helper.setText2(R.id.tvTime, ResUtils.getFormattedString(R.string.content_time, item.getHis()));
        // The score column shows a string already prepared by the entity; no number formatting
        // happens here.
        helper.setText2(R.id.tvScore, item.getSource_integral_string());
    }
}
