/*
 * Draws one rounded rectangle. Its left and right edges are interpolated between the current and
 * the next title by the scroll offset, and its height stays fixed near the bottom.
 * onPositionDataProvide stores the title list, onPageScrolled computes mLineRect and invalidates,
 * and onDraw only paints. Until position data arrives, nothing is computed.
 */
package com.base.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.base.widget.magicindicator.buildins.UIUtil;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.base.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line under the selected title: as wide as the title (MODE_MATCH_EDGE), as its text
 * (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY); it slides with the pager.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    /**
     * Pixels between the line's bottom and the view's bottom.
     */
    private float mYOffset;
    private float mLineHeight;
    /**
     * Trims both ends in MATCH_EDGE and WRAP_CONTENT. MODE_EXACTLY ignores it.
     */
    private float mXOffset;
    private float mLineWidth;
    /**
     * The default 0 gives square corners.
     */
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the list object that CommonNavigator refills on each layout.
     */
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    /**
     * Empty until the first onPageScrolled, so nothing visible is drawn before then.
     */
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // The defaults are 3 dp high and 10 dp wide, the width used only by MODE_EXACTLY.
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data, the line keeps its last rectangle.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        if (mColors != null && !mColors.isEmpty()) {
            // The color comes from the page index, not from a blend. With 3 colors, position 4
            // uses color 1.
            mPaint.setColor(mColors.get(Math.abs(position) % mColors.size()));
        }
        // get() clamps the index. On the last of 4 titles, position 3 also reads index 3 as the
        // next title, so the line stays put.
        PositionData current = get(position);
        PositionData next = get(position + 1);
        float[] a = edges(current);
        float[] b = edges(next);
        // Example: current edges [100, 200], next [300, 420], offset 0.5 give left 200 and right
        // 310.
        mLineRect.left = a[0] + (b[0] - a[0]) * positionOffset;
        mLineRect.right = a[1] + (b[1] - a[1]) * positionOffset;
        // Uses the current height and settings, so setters take effect on the next scroll
        // callback.
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    private PositionData get(int index) {
        return mPositionDataList.get(Math.max(0, Math.min(index, mPositionDataList.size() - 1)));
    }

    private float[] edges(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) {
            // Wraps the title's text bounds, trimmed by mXOffset on each side.
            return new float[]{d.mContentLeft + mXOffset, d.mContentRight - mXOffset};
        } else if (mMode == MODE_EXACTLY) {
            // Centers a fixed width. A title at left 100 with width 120 and a 30 px line gives 145
            // to 175.
            float left = d.mLeft + (d.width() - mLineWidth) / 2;
            return new float[]{left, left + mLineWidth};
        }
        return new float[]{d.mLeft + mXOffset, d.mRight - mXOffset};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        // Unknown modes throw. A valid mode applies from the next onPageScrolled.
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        // Setters do not invalidate. The new value shows after the next onPageScrolled.
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(Integer... colors) {
        // Copies the varargs into a new list, used in order by page index.
        mColors = new ArrayList<>(Arrays.asList(colors));
    }

    public Paint getPaint() {
        // A color set on this paint is replaced on each scroll when colors were given.
        return mPaint;
    }
}
