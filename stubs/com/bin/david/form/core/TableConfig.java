// Stand-in for SmartTable (com.bin.david.form), which is not served: how a table is drawn.
package com.bin.david.form.core;

import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

public class TableConfig {
    /**
     * SmartTable in this stub never reads showXSequence or showYSequence, so no sequence row or
     * column appears either way; the library shows both by default.
     */
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showTableTitle = true;
    private IBackgroundFormat columnTitleBackground;
    private FontStyle contentStyle;
    private FontStyle columnTitleStyle;
    private int verticalPadding = 10;
    private int horizontalPadding = 40;
    private int columnTitleVerticalPadding = 10;
    private int minTableWidth = -1;

    public boolean isShowXSequence() { return showXSequence; }
    public TableConfig setShowXSequence(boolean show) { showXSequence = show; return this; }
    public boolean isShowYSequence() { return showYSequence; }
    public TableConfig setShowYSequence(boolean show) { showYSequence = show; return this; }
    public boolean isShowTableTitle() { return showTableTitle; }
    public TableConfig setShowTableTitle(boolean show) { showTableTitle = show; return this; }

    public IBackgroundFormat getColumnTitleBackground() { return columnTitleBackground; }
    public TableConfig setColumnTitleBackground(IBackgroundFormat format) { columnTitleBackground = format; return this; }

    public FontStyle getContentStyle() { return contentStyle == null ? new FontStyle() : contentStyle; }
    public TableConfig setContentStyle(FontStyle style) { contentStyle = style; return this; }
    public FontStyle getColumnTitleStyle() { return columnTitleStyle == null ? new FontStyle() : columnTitleStyle; }
    public TableConfig setColumnTitleStyle(FontStyle style) { columnTitleStyle = style; return this; }

    public int getVerticalPadding() { return verticalPadding; }
    public TableConfig setVerticalPadding(int padding) { verticalPadding = padding; return this; }
    public int getHorizontalPadding() { return horizontalPadding; }
    public TableConfig setHorizontalPadding(int padding) { horizontalPadding = padding; return this; }
    public int getColumnTitleVerticalPadding() { return columnTitleVerticalPadding; }
    public TableConfig setColumnTitleVerticalPadding(int padding) { columnTitleVerticalPadding = padding; return this; }
    public int getMinTableWidth() { return minTableWidth; }
    public TableConfig setMinTableWidth(int width) { minTableWidth = width; return this; }
}
