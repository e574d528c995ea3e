/*
 * Lets one adapter show several row layouts. Subclasses register a layout for each item type with
 * addItemType, each item reports its type through MultiItemEntity, and view holder creation looks
 * the layout up by that type.
 */
package com.base.base.adpter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    @SuppressWarnings("JavadocReference")
    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);

    }

    /**
     * Gives -404 for a view type that was never registered.
     */
    private int getLayoutId(int viewType) {
        return layouts.get(viewType, -404);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        // Created on first registration, so addItemType can be called from subclass constructors.
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = mData.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        // Items that do not implement MultiItemEntity get -255, which has no registered layout.
        return -255;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

}
