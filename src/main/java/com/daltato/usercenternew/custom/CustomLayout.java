/*
 * A FrameLayout that wraps its own background in a PathMaskDrawable and, after each layout pass,
 * cuts a rounded-rectangle hole in it where the child with id layout_sfz_up sits. The background
 * is drawn transparent in that area. The hole is rebuilt in onLayout from the child's current
 * bounds with a 10dp corner radius. When the child is not visible, an empty path is set instead,
 * which leaves the background whole.
 */
package com.daltato.usercenternew.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.R;

public class CustomLayout extends FrameLayout {

    private PathMaskDrawable mask;
    private Context context;

    public CustomLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(context, attrs, 0);
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        this.context = context;
        // The current background is read before it is replaced, so the mask draws it underneath
        // the hole.
        this.setBackground(mask = new PathMaskDrawable(this.getBackground()));
    }
    @SuppressLint("NewApi")
    private void updateClipPath() {
        // The layout must contain a view with this id, since its visibility is read before any
        // null check.
        View clipRelativeLayout = findViewById(R.id.layout_sfz_up)
                .getVisibility() == View.VISIBLE ? findViewById(R.id.layout_sfz_up) : null;
        Path clipPath = new Path();
        // When the child is hidden, an empty path is given to the mask so nothing stays cleared.
        if(clipRelativeLayout != null) {
            clipPath = new Path();
            // A child's left, top, right and bottom are relative to this layout, which puts the
            // path in the same space as the background drawable's bounds.
            clipPath.addRoundRect(clipRelativeLayout.getLeft(),
                    clipRelativeLayout.getTop(),
                    clipRelativeLayout.getRight(),
                    clipRelativeLayout.getBottom(),
                    dp2px(context,10),dp2px(context,10), Path.Direction.CW);
        }
        if(clipPath != null) {
            mask.setClipPath(clipPath);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest: at density 3.0, 10dp gives 10*3+0.5 = 30.5,
     * which is cast to 30.
     */
    public int dp2px(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the children are positioned, so the path uses their bounds from this pass.
        updateClipPath();
    }
}
