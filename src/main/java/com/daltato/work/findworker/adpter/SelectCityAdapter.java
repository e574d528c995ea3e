/*
 * Renders a province list in which each row holds its own three-column grid of cities. A city tap
 * is reported to the host as a Point of (province row, city position) together with the tapped
 * entity. The nested CityOptionAdapter is reused per row and given that province's children on
 * each bind. It highlights cities whose isChoose flag is set and drops the bottom margin from the
 * last grid row so the rows stack evenly.
 */
package com.daltato.work.findworker.adpter;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.AddressEntity;
import com.base.model.entity.SelectTypeEntity;
import com.base.util.ResUtils;
import com.daltato.work.R;

import java.util.List;

public class SelectCityAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    /**
     * Optional; while it is null, city taps are ignored.
     */
    private OnItemSelectListener itemSelectListener;

    public SelectCityAdapter() {
        super(R.layout.work_item_select_city);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.itemSelectListener = onItemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity item) {
        helper.setText2(R.id.tvProvince, item.getName());
        RecyclerView rvCity = helper.getView(R.id.list);
        // A new GridLayoutManager with span 3 is set on every bind. The 3 must match the divisor
        // CityOptionAdapter uses for the last-row margin.
        rvCity.setLayoutManager(new GridLayoutManager(getBaseActivity(), 3));
        // Reuses the inner adapter a recycled row already has, so only its data is replaced
        // instead of building a new adapter per bind.
        CityOptionAdapter cityOptionAdapter = (CityOptionAdapter) rvCity.getAdapter();
        if (cityOptionAdapter == null) {
            cityOptionAdapter = new CityOptionAdapter();
            rvCity.setAdapter(cityOptionAdapter);
        }
        // The children list is cast unchecked to SelectTypeEntity elements; both the inner adapter
        // and the click callback read them as that type.
        cityOptionAdapter.setNewData((List<SelectTypeEntity>) item.children);
        CityOptionAdapter finalCityOptionAdapter = cityOptionAdapter;
        // The listener is replaced on each bind so it captures this row's holder. The adapter
        // position is read at click time, not bind time, so it stays correct if rows have moved.
        cityOptionAdapter.setOnItemClickListener((adapter, view, position) -> onInnerItemClick(helper, finalCityOptionAdapter, adapter, view, position));
    }

    private void onInnerItemClick(BaseViewHolder helper, CityOptionAdapter finalCityOptionAdapter, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (itemSelectListener != null) {
            // x is the province row and y is the city index inside it, so the third city of the
            // second province gives (1, 2).
            itemSelectListener.onItemSelected(new Point(helper.getAdapterPosition(), position), finalCityOptionAdapter.getItem(position));
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(Point location, SelectTypeEntity item);
    }

    private static class CityOptionAdapter extends BaseQuickAdapter<SelectTypeEntity, BaseViewHolder> {

        public CityOptionAdapter() {
            super(R.layout.work_item_select_city_in_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
            TextView textView = helper.getView(R.id.tvContent);
            textView.setText(item.getName());

            // Fresh LayoutParams are set on each bind so the margin computed for this position
            // never carries over to a recycled view.
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // lastRowStart is the position of the first item in the last grid row. Only items in
            // that row get no bottom margin; with 7 cities that is position 6.
            int lastRowStart = (getItemCount() - 1) / 3 * 3;
            if (helper.getAdapterPosition() < lastRowStart) {
                layoutParams.bottomMargin = (int) ResUtils.getDimension(R.dimen.dp_10);
            } else {
                layoutParams.bottomMargin = 0;
            }
            helper.itemView.setLayoutParams(layoutParams);
            // isChoose decides the selected look. This adapter only reflects the flag and never
            // sets it.
            if (item.isChoose) {
                textView.setBackgroundResource(R.drawable.shape_bg_blue);
                textView.setTextColor(ResUtils.getColor4(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.mvvm_shape_bg_corner_3);
                textView.setTextColor(ResUtils.getColor4(R.color.colorTextBlack));
            }
        }
    }
}
