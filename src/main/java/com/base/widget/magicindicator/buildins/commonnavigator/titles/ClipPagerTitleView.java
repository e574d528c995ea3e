/*
 * A SimplePagerTitleView whose text size is set in px. On selection it only swaps between the text
 * color and the clip color, without the parent's size and bold changes.
 */
package com.base.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.util.TypedValue;

/**
 * A tab title in textColor, shown in clipColor while its page is selected. The text size is in px.
 */
public class ClipPagerTitleView extends SimplePagerTitleView {

    public ClipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void setTextSize(float size) {
        // setTextSize(20) here means 20 px, not sp.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public int getTextColor() {
        return mNormalColor;
    }

    @Override
    public void setTextColor(int color) {
        // Also records the normal color, so onDeselected restores it.
        mNormalColor = color;
        super.setTextColor(color);
    }

    public int getClipColor() {
        return mSelectedColor;
    }

    public void setClipColor(int clipColor) {
        mSelectedColor = clipColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Calls super directly, because this class's own setTextColor would overwrite mNormalColor
        // with the clip color.
        super.setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.setTextColor(mNormalColor);
    }
}
