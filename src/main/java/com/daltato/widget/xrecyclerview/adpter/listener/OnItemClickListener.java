/*
 * Called only while the tapped row still has an adapter position.
 */
package com.daltato.widget.xrecyclerview.adpter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter;

/**
 * 条目点击
 */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
