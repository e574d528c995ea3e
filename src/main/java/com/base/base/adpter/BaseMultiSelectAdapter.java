/*
 * Base for lists whose items carry an isChoose flag. It offers toggling, single choice and
 * collection of the chosen items, and refreshes the rows after each change.
 */
package com.base.base.adpter;

import androidx.annotation.LayoutRes;

import com.base.base.BaseViewHolder;
import com.base.model.entity.MultiSelectEntity;
import com.base.util.ListUtils2;

import java.util.List;

/**
 * 多选父类
 */
public abstract class BaseMultiSelectAdapter<K extends MultiSelectEntity, B extends BaseViewHolder> extends BaseQuickAdapter<K, B> {

    public BaseMultiSelectAdapter(@LayoutRes int layoutResId, List<K> data) {
        super(layoutResId, data);
    }

    protected void setChoose(MultiSelectEntity multiSelectEntity, boolean isChoose) {
        multiSelectEntity.isChoose = isChoose;
    }

    /**
     * 切换选中状态
     */
    public void toggleItem(int position) {
        // Flips one item and refreshes only that row; a position outside the data throws.
        setChoose(getData().get(position), !getData().get(position).isChoose);
        notifyItemChanged(position);
    }

    /**
     * 切换多个位置的选中状态
     */
    public void toggleItems(List<Integer> positions) {
        if (!ListUtils2.isEmpty(positions)) {
            // Each listed position is flipped once per occurrence, so a duplicated position ends
            // up back where it started.
            for (int position : positions) {
                setChoose(getData().get(position), !getData().get(position).isChoose);
            }
        }
        // The full refresh also runs for a null or empty list.
        notifyDataSetChanged();
    }

    /**
     * 单选(只能选择1个)
     */
    public void selectSingle(int position) {
        //取消前面选中状态
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChoose) {
                mData.get(i).isChoose = false;

            }
        }
        setChoose(getData().get(position), true);
        notifyDataSetChanged();
    }

    /**
     * 获取选择的数据
     */
    public List<K> getSelectedItems() {
        // Returns a new list in adapter order holding the same item objects, or an empty list when
        // nothing is chosen.
        List<K> arrayList = ListUtils2.newArrayList();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isChoose) {
                arrayList.add(mData.get(i));
            }
        }
        return arrayList;
    }

}
