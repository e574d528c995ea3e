package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for Android-PickerView's WheelView (library not served): a vertical wheel of text
 * items; dragging moves it, lifting the finger settles on the nearest item and reports it.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    /**
     * Fixed at 7 rows here, while the library's wheel lets setItemsVisibleCount change the number
     * of rows shown.
     */
    private static final int VISIBLE = 7;
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private OnItemSelectedListener listener;
    private float downY;
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) lineSpacingMultiplier = multiplier;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String text(int index) {
        int n = count();
        if (n == 0) return null;
        if (cyclic) index = ((index % n) + n) % n;
        if (index < 0 || index >= n) return null;
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            String t = text(currentItem + i);
            if (t == null) continue;
            // Rows are drawn flat at one text size, without the library's curved look where rows
            // shrink toward the top and bottom edges.
            boolean center = i == 0 && Math.abs(offset) < h / 2;
            if (center && label != null) t = t + label;
            float y = centerY + i * h + offset - (outPaint.descent() + outPaint.ascent()) / 2;
            canvas.drawText(t, x, y, center ? centerPaint : outPaint);
        }
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, dividerPaint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            // The wheel settles at once on the nearest row, with no fling or animated scroll,
            // unlike the library, which keeps scrolling with the fling's speed and eases onto a
            // row before reporting it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-offset / itemHeight());
                if (steps == 0 && event.getAction() == MotionEvent.ACTION_UP && Math.abs(offset) < 5) {
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                }
                offset = 0;
                select(currentItem + steps);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(int index) {
        int n = count();
        if (n == 0) return;
        index = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
        currentItem = index;
        invalidate();
        if (listener != null) listener.onItemSelected(index);
    }
}
