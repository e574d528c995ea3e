// Stand-in for SmartTable (com.bin.david.form), which is not served: cells of a fixed width (dp)
// whose text wraps onto more lines.
package com.bin.david.form.data.format.draw;

import android.content.Context;

public class MultiLineDrawFormat<T> implements IDrawFormat<T> {
    private final int width;

    public MultiLineDrawFormat(Context context, int dpWidth) {
        this.width = (int) (dpWidth * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public MultiLineDrawFormat(int width) {
        this.width = width;
    }

    @Override
    public int measureWidth() {
        return width;
    }
}
