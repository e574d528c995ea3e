/*
 * Generic GridView adapter that inflates one layout per cell, reuses cell views through a holder
 * kept in the view's tag, and lets the subclass fill each cell in convert. bindToGridView must run
 * before getView, because it sets the adapter, captures the Context used for inflation and wires
 * the item click listeners registered so far. Holders keep a back-reference to the adapter and
 * their current position, so child-view handlers report the right item. An optional maxCount caps
 * how many items the grid shows.
 */
package com.daltato.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ============================================================
 * Description:GridView适配器
 * ============================================================
 */
public abstract class BaseGridViewAdapter<T> extends BaseAdapter {
    private List<T> mList;
    @LayoutRes private int mLayoutId;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    /**
     * -1 means no cap; any value from 0 up limits getCount.
     */
    private int maxCount = -1;
    protected Context mContext;

    public BaseGridViewAdapter(@LayoutRes int layoutId, List<T> list) {
        this.mList = list;
        mLayoutId = layoutId;
    }

    public void bindToGridView(GridView gridView) {
        if (gridView == null) throw new NullPointerException("GridView must not be null");
        gridView.setAdapter(this);
        mContext = gridView.getContext();
        // Item listeners are read only here, so setting them after binding does not reach the
        // grid.
        if (onItemClickListener != null) {
            gridView.setOnItemClickListener((parent, view, position, id) -> onItemClickListener
                .onClick(position));
        }
        if (onItemLongClickListener != null) {
            gridView.setOnItemLongClickListener((parent, view, position, id) -> {
                onItemLongClickListener.onClick(position);
                // Returning true consumes the long press whatever the listener returns.
                return true;
            });
        }
    }

    public void cleanData() {
        if (mList != null && !mList.isEmpty()) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public abstract void convert(GridImageViewHolder helper, T item);

    @Override public int getCount() {
        // The cap applies only when the list is at least as long as it: with maxCount 3, a list of
        // 5 shows 3, while a list of 2 shows 2.
        if (maxCount >= 0 && mList != null && maxCount <= mList.size()) return maxCount;
        return mList == null ? 0 : mList.size();
    }

    @Override public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    public int getMaxCount() {
        // Reports 0 while no cap is set, so callers cannot tell -1 from 0 here.
        return Math.max(maxCount, 0);
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public View getView(final int position, View convertView, ViewGroup parent) {
        GridImageViewHolder helper;
        if (convertView == null) {
            // Inflating with attachToRoot false leaves attaching the cell to the GridView.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            helper = new GridImageViewHolder(convertView);
            convertView.setTag(helper);
        } else {
            helper = (GridImageViewHolder) convertView.getTag();
        }
        // Position and adapter are refreshed on every bind, recycled views included, so child
        // handlers read current values.
        helper.setPosition(position);
        helper.bindAdapter(this);
        // Reads mList directly; getCount returns 0 for a null list, so this line is reached only
        // when items exist.
        convert(helper, mList.get(position));
        return helper.itemView;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setNewData(List<T> list) {
        if (list == null) return;
        // A null argument leaves the data untouched; otherwise the contents are copied into the
        // existing list, which is the list given to the constructor, so that list changes too.
        if (mList == null) mList = new ArrayList<>();
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(
        OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(
        OnItemChildLongClickListener onItemChildLongClickListener) {
        this.onItemChildLongClickListener = onItemChildLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemChildClickListener {
        void onClick(int position, int viewId);
    }

    public interface OnItemChildLongClickListener {
        boolean onLongClick(int position, int viewId);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onClick(int position);
    }

    public static final class GridImageViewHolder extends BaseViewHolder {
        private BaseGridViewAdapter adapter;
        private int mPosition;

        GridImageViewHolder(View view) {
            super(view);
        }

        private void bindAdapter(BaseGridViewAdapter adapter) {
            this.adapter = adapter;
        }

        private void setPosition(int position) {
            mPosition = position;
        }

        public BaseViewHolder addOnClickListener(@IdRes int viewId) {
            // The id is recorded in the holder's child-click ids as well as wired here; the click
            // is forwarded only if the adapter's child click listener is set when the click
            // happens.
            getChildClickViewIds().add(viewId);
            View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) view.setClickable(true);
                view.setOnClickListener(v -> {
                    if (adapter != null && adapter.onItemChildClickListener != null)
                        adapter.onItemChildClickListener.onClick(mPosition, v.getId());
                });
            }
            return this;
        }

        public BaseViewHolder addOnLongClickListener(@IdRes int viewId) {
            getChildClickViewIds().add(viewId);
            View view = getView(viewId);
            if (view != null) {
                if (!view.isClickable()) view.setClickable(true);
                view.setOnLongClickListener(v -> {
                    if (adapter != null && adapter.onItemChildLongClickListener != null) {
                        adapter.onItemChildLongClickListener.onLongClick(mPosition,
                            v.getId());
                        // Returns true only when a listener handled the long press, letting it
                        // fall through otherwise.
                        return true;
                    }
                    return false;
                });
            }
            return this;
        }

        public final int getItemPosition() {
            return mPosition;
        }
    }
}
