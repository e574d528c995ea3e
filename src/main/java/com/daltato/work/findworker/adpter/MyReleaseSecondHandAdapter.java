/*
 * Binds one of the user's own flea-market posts into a list row and picks which operation buttons
 * and status badge to show from the item's review state. The three states are checked in order.
 * Under review hides the whole operation bar and shows the reviewing tag and badge. Rejected shows
 * only the modify button. Passed shows all three buttons, except that an ended post shows the
 * dealt badge in place of the refresh and stop buttons. The three buttons are registered as
 * child-click targets so the host can handle them by view id.
 */
package com.daltato.work.findworker.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.widget.ImageTextView;
import com.daltato.work.R;
import com.daltato.work.model.entity.FleaMarketIssuesEntity;

public class MyReleaseSecondHandAdapter extends BaseQuickAdapter<FleaMarketIssuesEntity.Item, BaseViewHolder> {

    public MyReleaseSecondHandAdapter() {
        super(R.layout.work_item_my_release_fleamarket, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FleaMarketIssuesEntity.Item item) {
        helper.setText2(R.id.tvTitle, item.getTitle());
        helper.setText2(R.id.tvContent, item.getDetail());

        ImageTextView itvCheckingTag = helper.getView(R.id.itvCheckingTag);
        LinearLayout llOperation = helper.getView(R.id.llOperation);
        LinearLayout llTopInfo = helper.getView(R.id.llTopInfo);
        TextView tvModify = helper.getView(R.id.tvModify);
        TextView tvStopTop = helper.getView(R.id.tvStopTop);
        TextView tvRefreshTop = helper.getView(R.id.tvRefreshTop);
        ImageView imgStatus = helper.getView(R.id.imgStatus);

        // Rows are recycled, so each branch sets the visibility of every view it relies on instead
        // of trusting the layout defaults.
        if (item.isChecking()){
            llOperation.setVisibility(View.GONE);
            itvCheckingTag.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageResource(R.mipmap.work_ic_my_release_list_checking);
        } else if (item.isNotPass()){
            llOperation.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.VISIBLE);
            tvModify.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the space of the hidden buttons, so tvModify stays
            // where it is in the operation bar.
            tvStopTop.setVisibility(View.INVISIBLE);
            tvRefreshTop.setVisibility(View.INVISIBLE);
            itvCheckingTag.setVisibility(View.GONE);
            imgStatus.setImageResource(R.mipmap.work_ic_my_release_list_not_pass);
        } else if (item.isPass()){
            itvCheckingTag.setVisibility(View.GONE);//隐藏掉审核中的标签
            llOperation.setVisibility(View.VISIBLE);
            tvModify.setVisibility(View.VISIBLE);
            tvStopTop.setVisibility(View.VISIBLE);
            tvRefreshTop.setVisibility(View.VISIBLE);
            // An ended post keeps only the modify button and switches the status badge to the
            // dealt image. A live post hides the badge entirely.
            if (item.isEnd()){
                tvRefreshTop.setVisibility(View.INVISIBLE);
                imgStatus.setVisibility(View.VISIBLE);
                tvStopTop.setVisibility(View.INVISIBLE);
                imgStatus.setImageResource(R.mipmap.work_ic_has_deal);
                helper.setText2(R.id.tvRefreshTop, "重新交易");
            } else {
                helper.setText2(R.id.tvRefreshTop, "刷新置顶");
                imgStatus.setVisibility(View.GONE);
                tvRefreshTop.setVisibility(View.VISIBLE);
            }
        }
        // These are registered on every bind, including the under-review case where the bar
        // holding these buttons is hidden.
        helper.addOnClickListener(R.id.tvModify);
        helper.addOnClickListener(R.id.tvStopTop);
        helper.addOnClickListener(R.id.tvRefreshTop);
    }

}
