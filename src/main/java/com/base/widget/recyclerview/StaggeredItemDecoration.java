/*
 * Item decoration that sets a bottom gap under list cells. The spacing is converted from dp to
 * pixels once, in the constructor, and reused for every cell.
 */
package com.base.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.util.system.ScreenTool;

public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 列数
     */
    private int spanCount;
    /**
     * 间距
     */
    private int spacing = 0;

    public StaggeredItemDecoration(int spanCount, int spacingDp){
        this.spanCount = spanCount;
        // The dp-to-pixel conversion happens here once, so the argument is in dp while the stored
        // field is in pixels.
        this.spacing = ScreenTool.dip2px(spacingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // This adapter position is the dividend of a modulo by spanCount below, so spanCount must
        // not be zero or the call throws ArithmeticException.
        int position = parent.getChildAdapterPosition(view);

            if (position%spanCount < spanCount) {
                outRect.bottom = spacing;
            } else {
                outRect.bottom = 0;
            }

    }
}
