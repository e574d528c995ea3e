/*
 * Two-level expandable list adapter whose parent rows come from ExpendEntity objects and whose
 * child rows come from each entity's race list, using view type 1 for parents and 2 for children.
 * toMultiItems turns entities into parent items that carry their children as sub-items. convert
 * puts a click handler on every parent row and then hands binding to the subclass. On a click, the
 * handler collapses the open parent before expanding another and records it in expandedPosition.
 * Clicks on childless parents go to the OnPositionClickListener instead of expanding.
 */
package com.base.base.adpter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.base.base.BaseViewHolder;
import com.base.model.entity.ExpendEntity;
import com.base.model.entity.RaceEntity;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private OnPositionClickListener onOrgItemClickListener;

    /**
     * Adapter position of the expanded parent, or -1 when none is open; the click handler relies
     * on it to know which parent to collapse, so it must stay in step with expand and collapse
     * calls.
     */
    int expandedPosition = -1;

    public BaseExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, getParentLayoutId());
        addItemType(2, getChildLayoutId());
    }

    private void onItemClick(BaseViewHolder viewHolder, View view) {
        int postion = viewHolder.getAdapterPosition();
        // With nothing open, a parent whose race list is null or empty cannot expand, so the
        // position is reset to -1 and the click is passed to the listener.
        if (expandedPosition == -1) {
            expandedPosition = postion;
            ExpandableParentItem expandableParentItem = (ExpandableParentItem) getItem(postion);
            if (expandableParentItem.getExpendEntity().getRace() == null
                    || expandableParentItem.getExpendEntity().getRace().size() == 0) {
                expandedPosition = -1;
                if (onOrgItemClickListener != null) {
                    onOrgItemClickListener.onPositionClick(postion);
                }
            } else {
                expand(postion);
            }
        } else {
            ExpandableParentItem expandableParentItem = (ExpandableParentItem) getItem(expandedPosition);
            // Child rows shown under the open parent; rows below it move up by this many once it
            // collapses.
            int size = expandableParentItem.getExpendEntity().getRace().size();

            if (expandedPosition == postion) {
                collapse(postion);
                expandedPosition = -1;
            } else if (expandedPosition > postion) {
                collapse(expandedPosition);
                expand(postion);
                expandedPosition = postion;
            } else {
                // The clicked parent sits below the open one. For example, with parent 0 open and
                // 3 children in rows 1 to 3, clicking row 4 collapses 0 and then expands row 4 - 3
                // = 1.
                collapse(expandedPosition);
                expand(postion - size);
                expandedPosition = postion - size;
            }
        }
    }

    /**
     * Builds one top-level parent per entity, in input order, with its race entries held as
     * sub-items that only become rows on expand. A null list gives an empty result, and a null
     * race list gives a parent with no children.
     */
    public <T extends ExpendEntity> List<MultiItemEntity> toMultiItems(List<T> entityList) {
        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();
        if (entityList == null) {
            return multiItemEntityList;
        }
        if (entityList.size() > 0) {
            int size = entityList.size();
            for (int i = 0; i < size; i++) {
                ExpendEntity expendEntity = entityList.get(i);
                ExpandableParentItem parentItem = new ExpandableParentItem(expendEntity);
                if (expendEntity.getRace() != null) {
                    int m = expendEntity.getRace().size();
                    for (int j = 0; j < m; j++) {
                        RaceEntity raceEntity = expendEntity.getRace().get(j);
                        parentItem.addSubItem(new ChildItem(raceEntity));
                    }
                }
                multiItemEntityList.add(parentItem);
            }
        }
        return multiItemEntityList;
    }

    public void setOnOrgItemClickListener(OnPositionClickListener onOrgItemClickListener) {
        this.onOrgItemClickListener = onOrgItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Only parent rows get a click handler, and it reads the holder's adapter position
                // when clicked rather than when bound.
                helper.itemView.setOnClickListener(v -> onItemClick(helper, v));
                ExpandableParentItem expandableParentItem = (ExpandableParentItem) item;
                convertParent(helper, expandableParentItem);
                break;
            case 2:
                ChildItem itemOrg = (ChildItem) item;
                convertChild(helper, itemOrg);
                break;

        }
    }

    /**
     * 一级界面、及item 父item
     */
    @LayoutRes
    protected abstract int getParentLayoutId();

    @LayoutRes
    protected abstract int getChildLayoutId();

    protected abstract void convertParent(BaseViewHolder helper, ExpandableParentItem item);

    protected abstract void convertChild(BaseViewHolder helper, ChildItem item);

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }

    /**
     * Its type 1 must match the parent layout registered in the constructor; the class is
     * non-static, so creating one needs an adapter instance.
     */
    public class ExpandableParentItem extends AbstractExpandableItem<ChildItem> implements MultiItemEntity {
        ExpendEntity expendEntity;

        public ExpandableParentItem(ExpendEntity expendEntity) {
            this.expendEntity = expendEntity;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        public ExpendEntity getExpendEntity() {
            return expendEntity;
        }

    }

    public class ChildItem implements MultiItemEntity {
        RaceEntity raceEntity;

        public ChildItem(RaceEntity raceEntity) {
            this.raceEntity = raceEntity;
        }

        @Override
        public int getItemType() {
            return 2;
        }

        public RaceEntity getRaceEntity() {
            return raceEntity;
        }
    }


}
