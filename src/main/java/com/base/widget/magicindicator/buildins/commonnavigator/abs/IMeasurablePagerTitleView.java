package com.base.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that tells where its content sits, for indicators that wrap the content.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
