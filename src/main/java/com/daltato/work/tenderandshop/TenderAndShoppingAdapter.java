/*
 * Binds each TenderAndShoppingEntity to a list row: the title goes into a plain text view, and the
 * status name, area name and time go into three ImageTextView slots from left to right. The
 * adapter is built with the row layout and no initial data, so rows appear only once a list is
 * bound.
 */
package com.daltato.work.tenderandshop;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.widget.ImageTextView;
import com.daltato.work.R;
import com.daltato.work.model.entity.TenderAndShoppingEntity;

public class TenderAndShoppingAdapter extends BaseQuickAdapter<TenderAndShoppingEntity, BaseViewHolder> {

    public TenderAndShoppingAdapter() {
        super(R.layout.work_item_tender_and_shopping,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenderAndShoppingEntity item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        ((ImageTextView)helper.getView(R.id.itvLeft)).setTextString(item.getStatus_name());
        ((ImageTextView)helper.getView(R.id.itvCenter)).setTextString(item.getArea_name());
        ((ImageTextView)helper.getView(R.id.itvRight)).setTextString(item.getTime());
    }
}
