/*
 * Binds a list of SecondExchangeInfo items to rows of four view types. Type 0 uses a listing
 * layout filled with title, avatar, contact, time, state and area. Types 1, 2 and 3 share one ad
 * layout, and its rlAd container is handed to an external callback to fill. A listing click goes
 * to the listener from setOnItemClickListener when one is set, and otherwise opens the details
 * screen with the item's id. Both hooks are optional and are read when a row binds or is clicked,
 * so setting them later still affects later rows and clicks.
 */
package com.daltato.work.second.adpter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseMultiItemQuickAdapter;
import com.base.util.ResUtils;
import com.daltato.utils.LogUtils;
import com.daltato.work.R;
import com.daltato.work.model.entity.SecondExchangeInfo;
import com.daltato.work.second.SecondExchangeAdapter;
import com.daltato.work.second.SecondExchangeDetailsFragment;

public class SecondHandAdapter extends BaseMultiItemQuickAdapter<SecondExchangeInfo, BaseViewHolder> {
    /**
     * Receives each ad row's container. When it is null, ad rows are bound but left empty.
     */
    SecondExchangeAdapter adInsertCallback;

    /**
     * No initial data is given to the base adapter. The activity argument is not kept. The three
     * ad types map to the same layout, so they differ only in what the callback draws into it.
     */
    public SecondHandAdapter(Activity activity) {
        super(null);
        addItemType(0, R.layout.work_item_second_hand_in_home);
        addItemType(3, R.layout.work_item_badi_du_ad);
        addItemType(1, R.layout.work_item_badi_du_ad);
        addItemType(2, R.layout.work_item_badi_du_ad);

    }

    @Override
    protected void convert(BaseViewHolder helper, SecondExchangeInfo item) {
        // Branches on the row's view type. A type that was not registered falls to default and
        // binds nothing.
        switch (helper.getItemViewType()) {
            case 0://二手交易
                TextView tvTitle = helper.getView(R.id.tvTitle);
                helper.getView(R.id.viewLine).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                TextView tvContacts = helper.getView(R.id.tvContacts);
                TextView tvTime = helper.getView(R.id.tvTime);
                TextView tvStatue = helper.getView(R.id.tvStatue);
                TextView tvLocation = helper.getView(R.id.tvLocation);

                tvTitle.setText(item.getTitle());
                helper.setImage(getBaseActivity(), R.id.imgHead, item.getHeader_img(), R.mipmap.work_ic_default_head);
                // The contact line is a formatted string resource with the user's sort name filled
                // in.
                tvContacts.setText(ResUtils.getFormattedString(R.string.text_contacts_content, item.getUserSortName()));
                tvTime.setText(item.getTime_str());
                tvStatue.setText(item.getState());
                tvLocation.setText(item.getArea_str());
                // The listener field is read when the click happens, not when the row binds, so a
                // listener set after binding still takes over.
                helper.itemView.setOnClickListener(view -> {
                    OnItemClickListener2 onItemClickListener = this.onItemClickListener;
                    if (onItemClickListener == null) {
                        SecondExchangeDetailsFragment.start(getBaseActivity(), item.getId());
                    } else {
                        onItemClickListener.onItemClick(item);
                    }
                });
                break;
            case 3:
                // The adapter position at bind time is passed with the view type, so the callback
                // can tell which slot and which kind of ad row it is filling.
                LogUtils.logObject("insertAD: 加载百度位置为：" + helper.getAdapterPosition());
                RelativeLayout baiDuAdLayout = helper.getView(R.id.rlAd);
                if (adInsertCallback != null) {
                    adInsertCallback.show(helper.getItemViewType(), baiDuAdLayout, helper.getAdapterPosition());
                }
                break;
            // Handled the same way as type 3; only the log text differs.
            case 1://头条
                LogUtils.logObject("insertAD: 加载头条位置为：" + helper.getAdapterPosition());
                RelativeLayout touTiaoAdLayout = helper.getView(R.id.rlAd);
                if (adInsertCallback != null) {
                    adInsertCallback.show(helper.getItemViewType(), touTiaoAdLayout, helper.getAdapterPosition());
                }
                break;
            // Handled the same way as type 3; only the log text differs.
            case 2://腾讯广告
                LogUtils.logObject("insertAD: 加载腾讯位置为：" + helper.getAdapterPosition());
                RelativeLayout qqTiaoAdLayout = helper.getView(R.id.rlAd);
                if (adInsertCallback != null) {
                    adInsertCallback.show(helper.getItemViewType(), qqTiaoAdLayout, helper.getAdapterPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 广告加载回调
     */
    public void setAdInsertCallback(SecondExchangeAdapter adInsertCallback) {
        this.adInsertCallback = adInsertCallback;
    }

    /**
     * Optional. While it is null, clicks on listing rows open the details screen directly.
     */
    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Lets a host take listing-row clicks in place of the default navigation to the details
     * screen.
     */
    public interface OnItemClickListener2 {
        void onItemClick(SecondExchangeInfo secondExchangeInfo);
    }
}
