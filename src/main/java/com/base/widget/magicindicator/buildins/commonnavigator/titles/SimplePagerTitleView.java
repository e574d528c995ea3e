/*
 * A single-line, centered text title for CommonNavigator, which calls onSelected and onDeselected
 * as the selection moves. Its content edges are measured from the current text and paint when the
 * navigator lays out, so the size and typeface at that moment set where a wrap-content indicator
 * sits. onLeave and onEnter do nothing, so colors switch on selection, not during a swipe.
 */
package com.base.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.widget.magicindicator.buildins.UIUtil;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * A text title: selectedColor when selected, normalColor otherwise; where set, the selected and
 * normal text sizes (sp) and a bold selected title.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {
    /**
     * Both colors default to 0, which is transparent, until they are set. The subclass shares
     * them.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    /**
     * 0 leaves the text size unchanged. Positive values are sp.
     */
    private int mSelectTextSize;
    private int mNormalTextSize;
    /**
     * When set, selection toggles between DEFAULT_BOLD and DEFAULT, replacing any other typeface.
     */
    private boolean mNeedBold;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // 10 dp of horizontal padding on each side.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mSelectTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, mSelectTextSize);
        if (mNeedBold) setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mNormalTextSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, mNormalTextSize);
        if (mNeedBold) setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        // Centers the measured text width in the title. Left 300, width 200 and text 80 wide give
        // 300 + 100 − 40 = 360.
        return getLeft() + getWidth() / 2 - bound.width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Centers the font's full height within the title's own height, without adding getTop. A
        // height of 120 and a font height of 50 give 35.
        return (int) (getHeight() / 2 - (metrics.bottom - metrics.top) / 2);
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        return getLeft() + getWidth() / 2 + bound.width() / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        return (int) (getHeight() / 2 + (metrics.bottom - metrics.top) / 2);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectTextSize(int sp) {
        mSelectTextSize = sp;
    }

    /**
     * Size in sp applied on deselect. 0 keeps the current size.
     */
    public void setNormalTestSize(int sp) {
        mNormalTextSize = sp;
    }

    public boolean isNeedBold() {
        return mNeedBold;
    }

    public void setNeedBold(boolean needBold) {
        mNeedBold = needBold;
    }
}
