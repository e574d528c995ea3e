// Stand-in for SmartTable (com.bin.david.form), which is not served: a View that lays out the
// table (title, column header row, one row per item, merged cell ranges), draws it, and reports
// a tapped cell to its column's listener.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellRange;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.util.List;

public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private TableData<T> tableData;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int titleHeight;
    private int headerHeight;

    public SmartTable(Context context) { super(context); }
    public SmartTable(Context context, AttributeSet attrs) { super(context, attrs); }
    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public TableConfig getConfig() { return config; }
    public TableData<T> getTableData() { return tableData; }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        requestLayout();
        invalidate();
    }

    private List<Column> columns() { return tableData.getColumns(); }

    private List<T> rows() { return tableData.getT(); }

    private String cellText(Column column, int row) {
        Object v = column.getData(rows().get(row));
        return v == null ? "" : String.valueOf(v);
    }

    private StaticLayout textLayout(String text, int width) {
        return new StaticLayout(text, textPaint, Math.max(1, width), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    private void measureTable() {
        int cols = columns().size();
        int rowCount = rows() == null ? 0 : rows().size();
        int hp = config.getHorizontalPadding();
        int vp = config.getVerticalPadding();
        colWidths = new int[cols];
        config.getColumnTitleStyle().fillPaint(textPaint);
        for (int c = 0; c < cols; c++) {
            Column column = columns().get(c);
            int w;
            if (column.getWidth() > 0) {
                w = column.getWidth();
            } else if (column.getDrawFormat() != null && column.getDrawFormat().measureWidth() > 0) {
                w = column.getDrawFormat().measureWidth() + 2 * hp;
            } else {
                w = (int) textPaint.measureText(column.getColumnName());
                config.getContentStyle().fillPaint(textPaint);
                for (int r = 0; r < rowCount; r++) {
                    w = Math.max(w, (int) textPaint.measureText(cellText(column, r)));
                }
                config.getColumnTitleStyle().fillPaint(textPaint);
                w += 2 * hp;
            }
            colWidths[c] = Math.max(w, column.getMinWidth());
        }
        int total = 0;
        for (int w : colWidths) total += w;
        if (config.getMinTableWidth() > total && cols > 0) {
            int extra = (config.getMinTableWidth() - total) / cols;
            for (int c = 0; c < cols; c++) colWidths[c] += extra;
        }
        headerHeight = 0;
        for (int c = 0; c < cols; c++) {
            headerHeight = Math.max(headerHeight, textLayout(columns().get(c).getColumnName(),
                    colWidths[c] - 2 * hp).getHeight() + 2 * config.getColumnTitleVerticalPadding());
        }
        titleHeight = config.isShowTableTitle() && tableData.getTableName() != null
                ? textLayout(tableData.getTableName(), Math.max(1, total)).getHeight() + 2 * vp : 0;
        rowHeights = new int[rowCount];
        config.getContentStyle().fillPaint(textPaint);
        for (int r = 0; r < rowCount; r++) {
            int h = 0;
            for (int c = 0; c < cols; c++) {
                Column column = columns().get(c);
                h = Math.max(h, Math.max(column.getMinHeight(),
                        textLayout(cellText(column, r), colWidths[c] - 2 * hp).getHeight() + 2 * vp));
            }
            rowHeights[r] = h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tableData == null || columns() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureTable();
        int w = 0;
        for (int cw : colWidths) w += cw;
        int h = titleHeight + headerHeight;
        for (int rh : rowHeights) h += rh;
        // The view measures to the whole table's size and has no scrolling or zoom of its own,
        // unlike the library's SmartTable, which scrolls and zooms its content inside the view's
        // bounds.
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int colLeft(int c) {
        int x = getPaddingLeft();
        for (int i = 0; i < c; i++) x += colWidths[i];
        return x;
    }

    private int rowTop(int r) {
        int y = getPaddingTop() + titleHeight + headerHeight;
        for (int i = 0; i < r; i++) y += rowHeights[i];
        return y;
    }

    private CellRange rangeAt(int row, int col) {
        for (CellRange range : tableData.getUserCellRange()) {
            if (range.contains(row, col)) return range;
        }
        return null;
    }

    private void drawText(Canvas canvas, String text, Rect rect, int hp) {
        StaticLayout layout = textLayout(text, rect.width() - 2 * hp);
        canvas.save();
        canvas.translate(rect.left + hp, rect.top + (rect.height() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawBorder(Canvas canvas, Rect rect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(0xFFE5E5E5);
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null || columns() == null || colWidths.length != columns().size()) return;
        int hp = config.getHorizontalPadding();
        // No sequence row of column letters and no sequence column of row numbers is drawn,
        // whatever TableConfig's sequence flags hold; the library draws both by default.
        int right = colLeft(colWidths.length);
        if (titleHeight > 0) {
            config.getColumnTitleStyle().fillPaint(textPaint);
            drawText(canvas, tableData.getTableName(),
                    new Rect(getPaddingLeft(), getPaddingTop(), right, getPaddingTop() + titleHeight), hp);
        }
        int headerTop = getPaddingTop() + titleHeight;
        for (int c = 0; c < colWidths.length; c++) {
            Rect rect = new Rect(colLeft(c), headerTop, colLeft(c) + colWidths[c], headerTop + headerHeight);
            if (config.getColumnTitleBackground() != null) {
                config.getColumnTitleBackground().drawBackground(canvas, rect, paint);
            }
            config.getColumnTitleStyle().fillPaint(textPaint);
            drawText(canvas, columns().get(c).getColumnName(), rect, hp);
            drawBorder(canvas, rect);
        }
        for (int r = 0; r < rowHeights.length; r++) {
            for (int c = 0; c < colWidths.length; c++) {
                CellRange range = rangeAt(r, c);
                if (range != null && (range.getFirstRow() != r || range.getFirstCol() != c)) continue;
                int lastRow = range == null ? r : Math.min(range.getLastRow(), rowHeights.length - 1);
                int lastCol = range == null ? c : Math.min(range.getLastCol(), colWidths.length - 1);
                Rect rect = new Rect(colLeft(c), rowTop(r), colLeft(lastCol + 1), rowTop(lastRow + 1));
                config.getContentStyle().fillPaint(textPaint);
                drawText(canvas, cellText(columns().get(c), r), rect, hp);
                drawBorder(canvas, rect);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null || rowHeights.length == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        int col = -1;
        int row = -1;
        for (int c = 0; c < colWidths.length; c++) {
            if (event.getX() >= colLeft(c) && event.getX() < colLeft(c + 1)) col = c;
        }
        for (int r = 0; r < rowHeights.length; r++) {
            if (event.getY() >= rowTop(r) && event.getY() < rowTop(r + 1)) row = r;
        }
        if (col < 0 || row < 0) return false;
        CellRange range = rangeAt(row, col);
        if (range != null) row = range.getFirstRow();
        Column column = columns().get(col);
        OnColumnItemClickListener listener = column.getOnColumnItemClickListener();
        if (listener != null) {
            Object value = column.getData(rows().get(row));
            listener.onClick(column, value == null ? null : String.valueOf(value), value, row);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
