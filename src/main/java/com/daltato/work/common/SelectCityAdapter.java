/*
 * Shows provinces as rows, each holding a nested three-column grid of its child areas. The outer
 * adapter creates one SelectAreaAdapter per row view, reuses it when the row is rebound, and feeds
 * it the province's children. Taps on a child go to the listener along with the tapped entity and
 * a Point that packs the outer row and the inner position.
 */
package com.daltato.work.common;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseMultiSelectAdapter;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.daltato.utils.LogUtils;
import com.daltato.work.R;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {
    private OnItemSelectListener itemSelectListener;


    /**
     * Read only when a row's inner adapter is first created, so it must be called before rows are
     * bound; existing inner adapters keep their old hot flag.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    private boolean multiSelect = false;

    public SelectCityAdapter() {
        super(R.layout.work_item_select_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText2(R.id.tvProvince, item.getName());
        RecyclerView list = helper.getView(R.id.list);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3);
        list.setLayoutManager(layoutManager);
        // Keeps the nested grid from taking focus away from the outer list.
        list.setFocusableInTouchMode(false);
        list.setFocusable(false);

        // A recycled row already carries its adapter; only a fresh row gets a new one.
        SelectAreaAdapter adapter = (SelectAreaAdapter) list.getAdapter();
        if (adapter == null) {
            adapter = new SelectAreaAdapter();
            adapter.setShowHot(multiSelect);
            list.setAdapter(adapter);
        }
        adapter.setNewData((List<SelectTypeEntity>) item.children);
        SelectAreaAdapter finalAdapter = adapter;

        // The listener is set again on every bind so it captures the current holder and adapter,
        // not those of a previous item.
        adapter.setOnItemClickListener((adapter1, view, position) -> onChildItemClick(helper, finalAdapter, adapter1, view, position));
    }

    private void onChildItemClick(BaseViewHolder helper, SelectAreaAdapter finalAdapter, com.chad.library.adapter.base.BaseQuickAdapter adapter1, View view, int position) {
        if (itemSelectListener != null) {
            LogUtils.logObject("finalAdapter.getItem(position) " + finalAdapter.getItem(position));
            // x is the holder's position in the outer list and y the child position; tapping the
            // first area of the third row gives Point(2, 0).
            itemSelectListener.onSelect(new Point(helper.getAdapterPosition(), position), finalAdapter.getItem(position));
        }
    }


    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public interface OnItemSelectListener {
        void onSelect(Point point, SelectTypeEntity parent);
    }


    /**
     * Inner grid adapter; each entity's isChoose flag picks the chip background and text color.
     */
    public static class SelectAreaAdapter extends BaseMultiSelectAdapter<SelectTypeEntity, BaseViewHolder> {

        private boolean showHot=false;

        public SelectAreaAdapter() {
            super(R.layout.work_item_select_city_in_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
            TextView tvContent = helper.getView(R.id.tvContent);
            tvContent.setText(item.getName());
            final RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Counting from the end, the last three positions get no bottom margin: with 7 items,
            // positions 0 to 3 get 10dp and 4 to 6 get none.
            if (getItemCount() - helper.getAdapterPosition() > 3) {
                lp.bottomMargin = ScreenTool.dip2px(10);
            } else {
                lp.bottomMargin = 0;
            }

            helper.itemView.setLayoutParams(lp);

            if (item.isChoose) {
                //已选中
                tvContent.setBackgroundResource(R.drawable.shape_bg_blue);
                tvContent.setTextColor(ResUtils.getColor4(R.color.white));
            } else {
                tvContent.setBackgroundResource(R.drawable.mvvm_shape_bg_corner_3);
                tvContent.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));

            }
            // With showHot off, the hot icon is left as the layout defines it; with it on, only
            // the "all" entry and country entries show it.
            if (showHot) {
                if (item.isAll() || AddressEntity.isCountry(item)) {
                    helper.setVisible(R.id.ivHot, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.ivHot, View.GONE);
                }
            }
        }


        public void setShowHot(boolean showHot) {
            this.showHot = showHot;
        }
    }

}
