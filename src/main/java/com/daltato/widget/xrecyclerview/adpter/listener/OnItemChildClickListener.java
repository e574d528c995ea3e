/*
 * Called from click handlers attached when a holder is created; position is the data index, or the
 * header row subtracted.
 */
package com.daltato.widget.xrecyclerview.adpter.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter;

/**
 * 条目子View点击（子View id 由 addChildClickViewIds 注册）
 */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
