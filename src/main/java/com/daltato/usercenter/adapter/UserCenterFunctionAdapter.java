/*
 * Lays out the user-center functions as a three-column grid of square cells. Titles come from a
 * string array, and icons come from a parallel list indexed by adapter position. Divider lines are
 * hidden on the right column and on the fourth row. A tag is shown only on the cell whose title
 * matches the "get score" text.
 */
package com.daltato.usercenter.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.daltato.usercenter.R;

import java.util.List;

public class UserCenterFunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int itemSize;
    List<Integer> iconResIds;
    private boolean initialized = false;

    public UserCenterFunctionAdapter() {
        super(R.layout.usercenter_item_user_center_function, ResUtils.getStringArray(R.array.array_user_center_function));
        // Eleven icons in a fixed order. convert picks an icon by adapter position, so this list
        // must stay aligned with the string array; a title at position 11 or later would make get
        // throw.
        iconResIds = ListUtils2.toList(R.mipmap.usercenter_ic_release_yet_find_worker, R.mipmap.usercenter_find_work_card
                , R.mipmap.usercenter_ic_release_yet_exchange, R.mipmap.user_center_get_score, R.mipmap.usercenter_ic_user_score_record
                , R.mipmap.usercenter_ic_score_source, R.mipmap.usercenter_ic_invite, R.mipmap.usercenter_ic_my_collect
                , R.mipmap.usercenter_ic_real_name_auth, R.mipmap.user_center_give_us_advice, R.mipmap.usercenter_ic_setting);
        // Worked example: on a 1080 px screen at density 3, the cell side is (1080 - 2 * 48) / 3 =
        // 328 px. Width and height are the same, so the cells are square.
        itemSize = (int) ((ScreenTool.getScreenWidth() - ScreenTool.dip2px(16f) * 2) / 3f);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        // One position drives the icon index, the column test and the row test.
        int position = helper.getAdapterPosition();
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        imgIcon.setImageDrawable(ResUtils.getDrawable(iconResIds.get(position)));
        helper.setText2(R.id.tvContent, item);
        View vLineR = helper.getView(R.id.vLineR);
        View vLineB = helper.getView(R.id.vLineB);
        // Positions 2, 5, 8 and so on are the third column, which draws no right divider.
        if (position % 3 == 2) {
            vLineR.setVisibility(View.GONE);
        } else {
            vLineR.setVisibility(View.VISIBLE);
        }
        // Integer division gives the row. Positions 9, 10 and 11 are row 3, the fourth row, which
        // has no bottom divider. With eleven icons, this is the last row.
        if (position / 3 == 3) {
            vLineB.setVisibility(View.GONE);
        } else {
            vLineB.setVisibility(View.VISIBLE);
        }
        // The cell is matched by its title text, not its position, so reordering the array keeps
        // the tag on the right cell.
        if (ResUtils.getString3(R.string.text_get_score).equals(item)) {
            helper.setText2(R.id.tvTag, ResUtils.getString3(R.string.recharge));
            helper.setVisible(R.id.tvTag, View.VISIBLE);
        } else {
            helper.setVisible(R.id.tvTag, View.GONE);
        }
    }
}
