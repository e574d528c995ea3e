/*
 * Receives pager events and, after each CommonNavigator layout, the title positions it uses to
 * place itself.
 */
package com.base.widget.magicindicator.buildins.commonnavigator.abs;

import com.base.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
