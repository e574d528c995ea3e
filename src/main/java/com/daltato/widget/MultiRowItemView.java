/*
 * A LinearLayout holding one TextView styled as a tag that can be toggled. The constructor builds
 * and adds the TextView using the given padding, color, background and pixel text size, with -1 or
 * 0 selecting defaults. switchSelect flips the selected flag and swaps text color and background
 * between a highlighted and a gray style, while setSelect and isSelect only write and read the
 * flag.
 */
package com.daltato.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltato.widget.utils.Utils;

public class MultiRowItemView extends LinearLayout {

    private boolean isSelect = false;
    private TextView mTvMultiRow;
    private String content;
    /**
     * Width from the last width spec passed to onMeasure, set as a side effect of measuring.
     */
    int w;

    public MultiRowItemView(Context context, int bacKRes, int textColor, int textSize, int paddingHorizontal, int paddingVertical) {
        super(context);
        initView(context, bacKRes, textColor, textSize, paddingHorizontal, paddingVertical);
    }

    private void initView(Context context, int bacKRes, int textColor, int textSize, int paddingHorizontal, int paddingVertical) {

        mTvMultiRow = new TextView(context);
        LayoutParams layoutParamsI =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvMultiRow.setLayoutParams(layoutParamsI);
        mTvMultiRow.setGravity(Gravity.CENTER);
        mTvMultiRow.setMaxLines(1);

        // Padding is set only when both values are given, so (12, -1) keeps the TextView's own
        // padding.
        if (paddingHorizontal != -1 && paddingVertical != -1) {
            mTvMultiRow.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }


        // 0 means use the default black, so opaque white (-1) can be passed.
        if (textColor != 0) {
            mTvMultiRow.setTextColor(textColor);
        } else {

            mTvMultiRow.setTextColor(Utils.INSTANCE.getColor(context, R.color.colorTextBlack));

        }


        // -1 selects the dark gray background resource instead.
        if (bacKRes != -1) {

            mTvMultiRow.setBackgroundResource(bacKRes);

        } else {

            mTvMultiRow.setBackgroundResource(R.drawable.widget_bg_common_dark_gray);
        }

        // textSize is taken in pixels, not in scaled units.
        mTvMultiRow.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);

        this.addView(mTvMultiRow);

    }

    public TextView getTvMultiRow() {
        return mTvMultiRow;
    }



    public boolean isSelect() {
        return isSelect;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This is the spec's size, not the measured width: an AT_MOST spec of 300 px stores 300
        // even if the text is narrower.
        w = MeasureSpec.getSize(widthMeasureSpec);

    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Changes only the flag, without restyling, so the next switchSelect flips from this value.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Starting unselected, one call turns the text white on the orange shape; a second call turns
     * it gray on the gray shape, not back to the constructor's colors.
     */
    public void switchSelect(Context context) {

        isSelect = !isSelect;

        if (isSelect) {

            mTvMultiRow.setTextColor(Utils.INSTANCE.getColor(context, R.color.white));
            mTvMultiRow.setBackgroundResource(R.drawable.widget_shape_btn_orange);


        } else {

            mTvMultiRow.setTextColor(Utils.INSTANCE.getColor(context, R.color.colorTextGray));
            mTvMultiRow.setBackgroundResource(R.drawable.widget_shape_bg_gray);

        }

    }

}
