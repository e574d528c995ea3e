/*
 * Plain RecyclerView adapter base that holds its own copy of the data and counts items from it.
 * Subclasses inflate rows through inflateItemView, which also switches the context used by
 * getColor to the parent view's context.
 */
package com.base.base.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

import com.base.base.BaseApplication;
import com.base.base.BaseViewHolder;
import com.base.util.ListUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView Adapter父类
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts as the application instance; the context constructor or inflateItemView replaces it.
     */
    Context context = BaseApplication.getInstance2();

    protected BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    protected BaseRecyclerViewAdapter() {

    }

    /**
     * Null until setData runs, and getItemCount reports 0 in that state.
     */
    protected ArrayList<T> data;

    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    protected int getColor(@ColorRes int id) {
        return context.getResources().getColor(id);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }


    /**
     * 加载item布局,并记录父布局的Context
     */
    public View inflateItemView(int resId, ViewGroup viewGroup) {
        // Later getColor calls use this parent's context.
        this.context = viewGroup.getContext();
        return LayoutInflater.from(viewGroup.getContext()).inflate(resId, viewGroup, false);
    }

    /**
     * 设置数据
     */
    public void setData(List<T> data) {
        // A null argument gives an empty list, so data is never null after this call.
        if (data != null) {
            // 保存副本
            ArrayList<T> listCopy = new ArrayList<>(data.size());
            listCopy.addAll(data);
            this.data = listCopy;
        } else {
            this.data = ListUtils2.newArrayList();
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Null when setData has never run; once data exists, an index out of range throws from
        // ArrayList.get.
        if (data == null){
            return null;
        }
        return data.get(position);
    }
}
