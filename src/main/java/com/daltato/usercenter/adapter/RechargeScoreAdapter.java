/*
 * Draws the recharge options as fixed-size tiles, each showing a price and a score. The
 * constructor computes one width and height from the screen size and stores them in a single
 * LayoutParams object. Every bound tile reuses that object. convert first runs the base
 * multi-select binding, then sets the texts, and chooses colors and background from the item's
 * isChoose flag.
 */
package com.daltato.usercenter.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseImageMultiSelectAdapter;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.daltato.usercenter.R;
import com.daltato.usercenter.model.entity.PriceEntity;

public class RechargeScoreAdapter extends BaseImageMultiSelectAdapter<PriceEntity, BaseViewHolder> {


    int itemWidth;
    int itemHeight;

    RelativeLayout.LayoutParams layoutParams;

    public RechargeScoreAdapter() {
        super(R.layout.usercenter_item_recharge_score, null);
        //左右边距各16dp
        //单个item宽度为 (屏幕宽度 - 左右边距 - 60dp) / 3
        itemWidth = (int) ((ScreenTool.getScreenWidth() - ScreenTool.dip2px(16f) * 2 - ScreenTool.dip2px(60f)) / 3f);
        //高度固定为59dp
        itemHeight = ScreenTool.dip2px(59f);
        // Worked example: a 1080 px screen at density 3 has 16 dp = 48 px and 60 dp = 180 px, so
        // the width is (1080 - 96 - 180) / 3 = 268 px and the height is 177 px. These values are
        // computed once, so a later change in screen width does not resize the tiles.
        layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        // Centers each tile inside its parent, so any space the cell has beyond 268 px is split
        // evenly on both sides.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    @Override
    protected int getSelectedIconRes() {
        return R.mipmap.usercenter_ic_recharge_score_hoke;
    }

    @Override
    protected int getUnselectedIconRes() {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceEntity item) {
        // The base multi-select binding runs before the texts, colors and background below are
        // applied.
        super.convert(helper, item);

        RelativeLayout rlRoot = helper.getView(R.id.rlRoot);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvScore = helper.getView(R.id.tvScore);
        // The same LayoutParams instance is assigned to every row.
        rlRoot.setLayoutParams(layoutParams);
        tvPrice.setText(ResUtils.getFormattedString(R.string.content_price, item.getPrice()));
        tvScore.setText(ResUtils.getFormattedString(R.string.content_score, item.getIntegral()));
        // Both branches set all three properties, so a recycled view never keeps the colors of a
        // previously selected item.
        if (item.isChoose) {
            tvPrice.setTextColor(ResUtils.getColor4(R.color.white));
            tvScore.setTextColor(ResUtils.getColor4(R.color.white));
            rlRoot.setBackground(ResUtils.getDrawable(R.drawable.shape_btn_blue));
        } else {
            tvPrice.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));
            tvScore.setTextColor(ResUtils.getColor4(R.color.colorTextGray));
            rlRoot.setBackground(ResUtils.getDrawable(R.drawable.usercenter_shape_bg_transparent_stroke_gray));
        }


    }


}
