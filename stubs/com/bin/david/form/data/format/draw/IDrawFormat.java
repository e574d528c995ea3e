// Stand-in for SmartTable (com.bin.david.form), which is not served.
package com.bin.david.form.data.format.draw;

/** Width (px) a column's cells take; 0 lets the text decide. */
public interface IDrawFormat<T> {
    int measureWidth();
}
