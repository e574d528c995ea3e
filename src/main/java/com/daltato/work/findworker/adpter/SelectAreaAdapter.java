/*
 * Shows place search results with a title, an address line and the straight-line distance from the
 * user's position. The host supplies that position through setCurrentLocation; while it is unset,
 * the distance stays blank.
 */
package com.daltato.work.findworker.adpter;

import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.model.entity.SelectAreaEntity;
import com.base.util.helpers.NumberUtils;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;

public class SelectAreaAdapter extends BaseQuickAdapter<SelectAreaEntity, BaseViewHolder> {

    private LatLng currentLocation;

    public SelectAreaAdapter() {
        super(R.layout.work_item_selecte_area,null);
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAreaEntity item) {
        helper.setText2(R.id.tvTitle,item.getTitle());
        TextView textView = helper.getView(R.id.tvContent);
        // Falls back to the title when there is no address, so the second line shows the title
        // instead of a missing address.
        if (TextHelper.INSTANCE.isNonEmpty(item.getAddress())){
            textView.setText(item.getAddress());
        }else {
            textView.setText(item.getTitle());
        }

        // AMapUtils.calculateLineDistance gives metres. Distances up to and including 1000 are
        // shown as whole metres, truncated, so 523.7 shows as 523. Larger distances are divided by
        // 1000 and passed to formatNumber with 1 digit, so 1530 becomes 1.53 before formatting.
        if (item.getLocation() != null && currentLocation != null){
            double distance = AMapUtils.calculateLineDistance(item.getLocation(),currentLocation);
            if (distance >= 0 && distance <= 1000){
                helper.setText2(R.id.tvDis,(int)distance + "米");
            }else {
                helper.setText2(R.id.tvDis, NumberUtils.formatNumber(distance / 1000,1) + "千米");
            }
        }else {
            // Cleared explicitly because a recycled row may still hold the distance of an earlier
            // item.
            helper.setText2(R.id.tvDis,"");
        }
    }

    @Override
    protected String getEmptyMessage() {
        return "暂无结果";
    }
}
