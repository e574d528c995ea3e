/*
 * Binds the user's own exchange posts into a single-layout list, toggling the status and set-top
 * controls from each item's ended and checking flags. Status and set-top taps are sent as adapter
 * positions to OperationListener, and taps on the edit button open the release screen for that
 * item's id.
 */
package com.daltato.work.findworker.adpter;

import android.view.View;
import android.widget.TextView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.widget.ImageTextView;
import com.base.widget.ImageTextView2;
import com.daltato.work.R;
import com.daltato.work.model.entity.SecondExchangeInfo;
import com.daltato.work.second.ReleaseSecondExchangeFragment;

public class MyReleaseExchangeInfoAdapter extends BaseQuickAdapter<SecondExchangeInfo, BaseViewHolder> {

    private OperationListener operationListener;

    public MyReleaseExchangeInfoAdapter() {
        super(R.layout.work_item_my_release_exchange_info, null);
    }

    private void onStatusViewClick(BaseViewHolder holder, View view) {
        if (operationListener != null) {
            // The position is read at tap time and headers are not subtracted, so the listener
            // gets the raw adapter position.
            operationListener.onStatusClick(holder.getAdapterPosition());
        }
    }

    private void onSetTopViewClick(BaseViewHolder holder, View view) {
        if (operationListener != null) {
            operationListener.onSetTopClick(holder.getAdapterPosition());
        }
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondExchangeInfo item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvStatue = helper.getView(R.id.tvStatue);
        ImageTextView imgTvModify = helper.getView(R.id.imgTvModify);
        ImageTextView2 modifyStatus = helper.getView(R.id.imgTvModifyStatus);
        ImageTextView2 modifySetTop = helper.getView(R.id.imgTvModifySetTop);

        tvTitle.setText(item.getTitle());
        tvStatue.setText(item.getState());


        // Ended items mark the status control as selected. The set-top control is made INVISIBLE,
        // so it keeps its space in the row.
        if (item.isEnd()) {

            modifyStatus.setSelect(true);
            modifySetTop.setVisibility(View.INVISIBLE);

        } else {
            modifyStatus.setSelect(false);
            modifySetTop.setVisibility(View.VISIBLE);
        }

        modifyStatus.setOnClickListener(view -> onStatusViewClick(helper, view));
        modifySetTop.setOnClickListener(view -> onSetTopViewClick(helper, view));
        imgTvModify.setOnClickListener(view -> onModifyViewClick(item, view));
        // Items under review hide the whole operation row and show only the checking tag.
        if (item.isChecking()) {
            helper.setVisible(R.id.rlOperation, View.GONE);
            helper.setVisible(R.id.itvCheckingTag, View.VISIBLE);
        } else {
            helper.setVisible(R.id.rlOperation, View.VISIBLE);
            helper.setVisible(R.id.itvCheckingTag, View.GONE);
        }

    }


    // 点击编辑
    private void onModifyViewClick(SecondExchangeInfo item, View view) {
        ReleaseSecondExchangeFragment.start(getBaseActivity(), item.getId());
    }

    public interface OperationListener {
        void onStatusClick(int position);

        void onSetTopClick(int position);
    }
}
