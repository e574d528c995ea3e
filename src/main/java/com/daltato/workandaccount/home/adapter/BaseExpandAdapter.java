/*
 * Shows a two-level list in a RecyclerView: each ExpendEntity becomes a group row (view type 1)
 * whose children are RaceItem rows (view type 2), one per RaceEntity in its race list. Subclasses
 * supply the two layouts and bind each row kind through convertGroup and convertChild, which
 * convert dispatches to by view type. buildItems turns raw entities into the item list the adapter
 * is given. Clicking a group row expands or collapses it in place through the base adapter's
 * expand and collapse.
 */
package com.daltato.workandaccount.home.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltato.utils.LogUtils;
import com.daltato.workandaccount.entity.ExpendEntity;
import com.daltato.workandaccount.entity.RaceEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    protected OnOrgItemClickListener onOrgItemClickListener;
    /**
     * Runs getGroupLayout and getChildLayout during construction, before a subclass's own field
     * initializers, so those methods should return values that need no subclass state.
     */
    public BaseExpandAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, getGroupLayout());
        addItemType(2, getChildLayout());
    }

    // Adapter positions of groups as they were when a click collapsed them; not moved when rows
    // shift, so toggleExpand reads each group's own state instead
    public ArrayList expandedPositions = new ArrayList();

    @LayoutRes
    protected abstract int getGroupLayout();

    @LayoutRes
    protected abstract int getChildLayout();


    protected abstract void convertChild(BaseViewHolder helper, RaceItem item);

    protected abstract void convertGroup(BaseViewHolder helper, GroupItem item);

    /**
     * The group's own expanded state decides, so a click collapses an expanded group and expands a
     * collapsed one, however far earlier groups have moved it.
     */
    private void toggleExpand(BaseViewHolder view, View expand) {
        int position = view.getAdapterPosition();
        LogUtils.logObject("position : " + position);
        GroupItem group = (GroupItem) getItem(position);
        if (group != null && !group.isExpanded()) {
            expand(position);
            // The Integer cast makes List.remove drop the matching value instead of the element at
            // that index.
            expandedPositions.remove((Integer) position);
        } else {
            expandedPositions.add(position);
            collapse(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                // The listener is set again on each bind, replacing the one from the holder's
                // previous item. It reads the adapter position only when clicked, so it follows
                // rows that moved after binding.
                helper.itemView.setOnClickListener(view -> {
                    toggleExpand(helper, view);
                });
                convertGroup(helper, (GroupItem) item);
                break;
            case 2:
                convertChild(helper, (RaceItem) item);
                break;

        }
    }



    /**
     * A null list gives an empty result. An entity with a null race list still becomes a group,
     * just with no children, and groups and children keep the input order.
     */
    public <T extends ExpendEntity> List<MultiItemEntity> buildItems(List<T> data) {
        List<MultiItemEntity> lv0 = new ArrayList<>();
        if (data == null) {
            return lv0;
        }

        if (data.size() > 0) {
            for (int i = 0, n = data.size(); i < n; i++) {
                ExpendEntity lv0Item = data.get(i);
                GroupItem groupItem = new GroupItem(lv0Item);


                if (lv0Item.getRace() != null) {
                    for (int j = 0, m = lv0Item.getRace().size(); j < m; j++) {
                        RaceEntity lv1Item = lv0Item.getRace().get(j);
                        RaceItem childItem = new RaceItem(lv1Item);
                        groupItem.addSubItem(childItem);
                    }
                }

                lv0.add(groupItem);
            }
        }
        return lv0;
    }

    public class RaceItem implements MultiItemEntity {
        RaceEntity race;

        public RaceItem(RaceEntity race) {
            this.race = race;
        }

        public RaceEntity getRace() {
            return race;
        }

        @Override
        public int getItemType() {
            // Matches view type 2, which the constructor registered for the child layout.
            return 2;
        }
    }

    public class GroupItem extends AbstractExpandableItem<RaceItem> implements MultiItemEntity {
        ExpendEntity expend;

        public GroupItem(ExpendEntity expend) {
            this.expend = expend;
        }

        public ExpendEntity getExpend() {
            return expend;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    public void setOnOrgItemClickListener(OnOrgItemClickListener onOrgItemClickListener) {
        this.onOrgItemClickListener = onOrgItemClickListener;
    }

    public interface OnOrgItemClickListener {
        void onOrgItemClick(int posi);
    }
}
