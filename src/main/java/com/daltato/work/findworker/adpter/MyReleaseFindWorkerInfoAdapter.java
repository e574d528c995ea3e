/*
 * Binds the user's own find-worker posts and picks each row's status tag, action buttons and top
 * info from review state (checking, not passed, passed) and the ended flag. Each bind first resets
 * the shared views, because recycled rows keep earlier settings. The refresh button appears only
 * when refreshEnabled is set and the item has passed, is open and is not in an active top. Taps on
 * the action views reach the base adapter's child-click handling.
 */
package com.daltato.work.findworker.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.widget.ImageTextView;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.model.entity.FindWorkerInfo;

public class MyReleaseFindWorkerInfoAdapter extends BaseQuickAdapter<FindWorkerInfo, BaseViewHolder> {


    /**
     * Must be set to true before a refresh button can appear on any row.
     */
    public boolean refreshEnabled = false;
    /**
     * tvModifyTop 的宽度，大于 0 时生效
     */
    public int modifyTopWidth = 0;

    public MyReleaseFindWorkerInfoAdapter() {
        super(R.layout.work_item_my_release_find_work_info, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindWorkerInfo item) {
        if (modifyTopWidth > 0) {
            TextView tvModifyTop = holder.getView(R.id.tvModifyTop);
            ViewGroup.LayoutParams layoutParams = tvModifyTop.getLayoutParams();
            layoutParams.width = modifyTopWidth;
            tvModifyTop.setLayoutParams(layoutParams);
        }

        // The title is truncated through TextHelper with 12 as the limit.
        holder.setText2(R.id.tvTitle, TextHelper.INSTANCE.truncateWithEllipsis(item.getTitle(), 12));
        holder.setText2(R.id.tvContent, item.getDetail());
        ImageTextView itvCheckingTag = holder.getView(R.id.itvCheckingTag);
        LinearLayout llOperation = holder.getView(R.id.llOperation);
        LinearLayout llTopInfo = holder.getView(R.id.llTopInfo);
        TextView tvModify = holder.getView(R.id.tvModify);
        TextView tvSetInfoEnd = holder.getView(R.id.tvSetInfoEnd);
        TextView tvSetTop = holder.getView(R.id.tvSetTop);
        View vEmpty = holder.getView(R.id.vEmpty);
        TextView tvSetTopChecking = holder.getView(R.id.tvSetTopChecking);
        View vLine = holder.getView(R.id.vLine);
        LinearLayout llShare = holder.getView(R.id.llShare);
        TextView tvStatus = holder.getView(R.id.tvStatus);

        // 重置状态
        vLine.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        tvSetTopChecking.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);


        // In review, operations are hidden. The checking tag shows when top data exists, and the
        // top-in-review button shows when it does not.
        if (item.isChecking()) {
            // 如果当前是审核中
            llOperation.setVisibility(View.GONE);
            itvCheckingTag.setVisibility(View.GONE);

            tvStatus.setVisibility(View.VISIBLE);
            tvSetTopChecking.setVisibility(View.VISIBLE);

            if (item.getTopData() != null) {
                itvCheckingTag.setVisibility(View.VISIBLE);
                tvSetTopChecking.setVisibility(View.GONE);
            } else {
                itvCheckingTag.setVisibility(View.GONE);
                tvSetTopChecking.setVisibility(View.VISIBLE);
            }

            tvStatus.setBackgroundResource(R.drawable.work_shape_text_tag_red);
            tvStatus.setText("审核中");

        } else if (item.isNotPass()) {
            // 如果当前是未通过
            llOperation.setVisibility(View.VISIBLE);

            tvStatus.setVisibility(View.VISIBLE);
            tvModify.setVisibility(View.VISIBLE);
            tvSetInfoEnd.setVisibility(View.INVISIBLE);
            tvSetTop.setVisibility(View.GONE);
            vEmpty.setVisibility(View.VISIBLE);
            itvCheckingTag.setVisibility(View.GONE);


            tvStatus.setBackgroundResource(R.drawable.work_shape_text_tag_red);
            tvStatus.setText("未通过");


        } else if (item.isPass()) {
            itvCheckingTag.setVisibility(View.GONE);
            // 如果当前是审核通过
            llOperation.setVisibility(View.VISIBLE);
            tvModify.setVisibility(View.VISIBLE);
            tvSetInfoEnd.setVisibility(View.VISIBLE);
            tvSetTop.setVisibility(View.VISIBLE);

            // 如果已招满
            if (item.isEnd()) {
                tvSetTop.setVisibility(View.GONE);
                vEmpty.setVisibility(View.VISIBLE);

                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.work_shape_text_tag_orange);
                tvStatus.setText("已招满");

                holder.setText2(R.id.tvSetInfoEnd, "重新招工");
            } else {
                holder.setText2(R.id.tvSetInfoEnd, "已招满");

                tvStatus.setVisibility(View.GONE);

                tvSetTop.setVisibility(View.VISIBLE);
            }

            vLine.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);

        }

        boolean isRefreshEnabled;

        // Top info shows only for a passed, open post whose top data reports top.
        if (item.getTopData() != null && item.getTopData().isTop() && item.isPass() && !item.isEnd()) {

            // 当前置顶中
            llTopInfo.setVisibility(View.VISIBLE);

            holder.setText2(R.id.tvSetTop, "取消置顶");

            holder.setText2(R.id.tvTopEndTime, item.getTopData().getEnd_time_str());

            isRefreshEnabled = true;

        } else {

            if (item.isPass() && !item.isEnd()) {
                isRefreshEnabled = true;
                holder.setText2(R.id.tvSetTop, "我要置顶");
            } else {
                isRefreshEnabled = true;

            }
            llTopInfo.setVisibility(View.GONE);
        }

        // Each earlier branch sets the flag to true, so this line decides the result. It requires
        // refreshEnabled, a passed and open post, and either getTop() equal to 0 or top data whose
        // is_top is "0". For example, top 1 with null top data hides refresh.
        isRefreshEnabled = refreshEnabled && !(item.isEnd()) && item.isPass()
                && (!(item.getTop() != 0 && (item.getTopData() == null || !((item.getTopData()).getIs_top().equals("0"))))) && isRefreshEnabled;

        holder.setGone(R.id.tvRefresh, isRefreshEnabled);

        // Registers every action view, so each tap reaches the adapter's child-click handling with
        // the view's id.
        holder.addOnClickListener(R.id.tvModify);
        holder.addOnClickListener(R.id.tvSetInfoEnd);
        holder.addOnClickListener(R.id.tvSetTop);
        holder.addOnClickListener(R.id.tvModifyTop);
        holder.addOnClickListener(R.id.tvSetTopChecking);
        holder.addOnClickListener(R.id.tvRefresh);
        holder.addOnClickListener(R.id.llShare);
    }
}
