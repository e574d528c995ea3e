/*
 * Binds one message row. A MyMessageEntity item supplies the type name, title, description, time
 * and score text, and its message tabs are shown in the rvTabs grid through a MyMessageItemAdapter
 * with an optional GridSpanSizeLookup. Nothing is observed, so the views change only when item,
 * spanSizeLookup or itemAdapter is set, or when all bindings are invalidated. Each of those
 * setters marks a bit in mDirtyFlags and requests a rebind, and executeBindings rebinds the views
 * behind the bits it finds. itemDecoration and messageAdapter are only stored.
 */
package com.daltato.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltato.usercenter.BR;
import com.daltato.usercenter.R;

public class UsercenternewItemMyMessageBindingImpl extends UsercenternewItemMyMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // divider1, divider2 and llContent get slots 8 to 10, after the root and the views tagged
        // for binding in slots 0 to 7.
        sViewsWithIds.put(R.id.divider1, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.llContent, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public UsercenternewItemMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UsercenternewItemMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local field slots because the item is a plain object: no LiveData is
        // registered, and onFieldChange never has work.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.rvTabs.setTag(null);
        this.tvScore.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTypeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 matches the masks 0x33, 0x20 and 0x21, so the first pass sets the adapter,
                // the grid divider and all the text.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Five variable ids are accepted; anything else returns false.
        if (BR.item == variableId) {
            setItem((com.daltato.usercenternew.entity.MyMessageEntity) variable);
        }
        else if (BR.spanSizeLookup == variableId) {
            setSpanSizeLookup((com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((com.daltato.widget.xrecyclerview.GridSpaceItemDecoration) variable);
        }
        else if (BR.messageAdapter == variableId) {
            setMessageAdapter((com.daltato.usercenternew.message.MyMessageAdapter) variable);
        }
        else if (BR.itemAdapter == variableId) {
            setItemAdapter((com.daltato.usercenternew.message.MyMessageItemAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.daltato.usercenternew.entity.MyMessageEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 triggers both the text block (0x21) and a new setAdapter call with the item's
            // tabs (0x33).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSpanSizeLookup(@Nullable com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup SpanSizeLookup) {
        this.mSpanSizeLookup = SpanSizeLookup;
        synchronized(this) {
            // A new span lookup re-runs only setAdapter; the text views are not touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.spanSizeLookup);
        super.requestRebind();
    }
    @Override
    public void setItemDecoration(@Nullable com.daltato.widget.xrecyclerview.GridSpaceItemDecoration ItemDecoration) {
        // This is only stored: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read the field.
        this.mItemDecoration = ItemDecoration;
    }
    public void setMessageAdapter(@Nullable com.daltato.usercenternew.message.MyMessageAdapter MessageAdapter) {
        // This is only stored, the same as itemDecoration; no bit or rebind follows.
        this.mMessageAdapter = MessageAdapter;
    }
    @Override
    public void setItemAdapter(@Nullable com.daltato.usercenternew.message.MyMessageItemAdapter ItemAdapter) {
        this.mItemAdapter = ItemAdapter;
        synchronized(this) {
            // Bit 4 falls only under 0x33, so a new item adapter re-runs setAdapter without
            // touching the text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local field slots there is nothing to react to, so it always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.daltato.usercenternew.entity.MyMessageEntity.MessageTab> itemMsg_tabs = null;
        boolean itemNone = false;
        java.lang.String itemAllScoreStr = null;
        java.lang.String itemSpecStr = null;
        boolean itemTitleIsEmpty = false;
        java.lang.String itemDescription = null;
        java.lang.String itemTitle_name = null;
        boolean itemNoneBoolean = false;
        boolean itemTitleIsEmpty1 = false;
        java.lang.String itemType_name = null;
        com.daltato.usercenternew.entity.MyMessageEntity item = mItem;
        java.lang.String itemTimeStr = null;
        com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup spanSizeLookup = mSpanSizeLookup;
        com.daltato.usercenternew.message.MyMessageItemAdapter itemAdapter = mItemAdapter;

        // 0x33 covers item, spanSizeLookup, itemAdapter and invalidateAll, which are the bits that
        // need the tab list read again.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {

                // With a null item every value keeps its default: none and titleIsEmpty stay
                // false, so after negation tvScore and tvTitle are made visible, and every text is
                // set to null.
                if (item != null) {
                    // read item.none()
                    itemNone = item.none();
                    // read item.getType_name()
                    itemType_name = item.getType_name();
                    // read item.allScoreStr()
                    itemAllScoreStr = item.allScoreStr();
                    // read item.getSpecStr()
                    itemSpecStr = item.getSpecStr();
                    // read item.titleIsEmpty()
                    itemTitleIsEmpty = item.titleIsEmpty();
                    // read item.getDescription()
                    itemDescription = item.getDescription();
                    // read item.getTitle()
                    itemTitle_name = item.getTitle();
                    // read item.timeStr()
                    itemTimeStr = item.timeStr();
                }


                // read !item.none()
                itemNoneBoolean = !itemNone;
                // read !item.titleIsEmpty()
                itemTitleIsEmpty1 = !itemTitleIsEmpty;
            }
                // msg_tabs is read for any of bits 0, 1, 4 or 5, because setAdapter needs the
                // current tab list even when only the adapter or the span lookup changed.
                if (item != null) {
                    // read item.msg_tabs()
                    itemMsg_tabs = item.msg_tabs();
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The tab list is null when item is null.
            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.setAdapter(this.rvTabs, itemAdapter, 2, itemMsg_tabs, 2, false, spanSizeLookup, null);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The grid divider is set up only on a full invalidation, never on later item changes.
            com.daltato.widget.bindingadpter.recyclerview.RecyclerViewBindingAdapterKt.gridDivider(this.rvTabs, 1, null, true);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvScore, itemNoneBoolean);
            // The score string and spec string go together to textSpanned with a fixed colour
            // string; tvScore is shown only when item.none() is false.
            com.daltato.widget.bindingadpter.TextViewBindingAdapterKt.textSpanned(this.tvScore, itemAllScoreStr, itemSpecStr, null, "#FF9711", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeStr);
            com.daltato.widget.bindingadpter.ViewBindingAdapterKt.visible(this.tvTitle, itemTitleIsEmpty1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, itemType_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): spanSizeLookup
        flag 4 (0x10L): itemAdapter
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
