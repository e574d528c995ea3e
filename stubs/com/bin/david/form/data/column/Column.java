// Stand-in for SmartTable (com.bin.david.form), which is not served: a column reads its cells from
// each row object through a field path such as "day3.showData".
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;

public class Column<T> {
    private String columnName;
    private final String fieldName;
    private IDrawFormat<T> drawFormat;
    private OnColumnItemClickListener<T> onColumnItemClickListener;
    /**
     * Nothing in this stub reads fixed, whereas the library keeps a fixed column in view while the
     * table scrolls sideways.
     */
    private boolean fixed;
    private int width;
    private int minWidth;
    private int minHeight;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() { return columnName; }
    public void setColumnName(String columnName) { this.columnName = columnName; }
    public String getFieldName() { return fieldName; }

    public IDrawFormat<T> getDrawFormat() { return drawFormat; }
    public void setDrawFormat(IDrawFormat<T> drawFormat) { this.drawFormat = drawFormat; }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() { return onColumnItemClickListener; }
    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) { this.onColumnItemClickListener = listener; }

    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getMinWidth() { return minWidth; }
    public void setMinWidth(int minWidth) { this.minWidth = minWidth; }
    public int getMinHeight() { return minHeight; }
    public void setMinHeight(int minHeight) { this.minHeight = minHeight; }

    /** The cell value of this column for one row, or null where the path is missing. */
    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        Object value = row;
        for (String part : fieldName.split("\\.")) {
            if (value == null) return null;
            value = readField(value, part);
        }
        return (T) value;
    }

    private static Object readField(Object target, String name) {
        Class<?> c = target.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
