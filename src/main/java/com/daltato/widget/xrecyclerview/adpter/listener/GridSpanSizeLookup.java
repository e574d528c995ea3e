/*
 * The value returned replaces the grid's original lookup; position already has the header row
 * subtracted.
 */
package com.daltato.widget.xrecyclerview.adpter.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局下数据条目所占的列数（头、尾、空布局总是占满一行）
 */
public interface GridSpanSizeLookup {
    int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int viewType, int position);
}
