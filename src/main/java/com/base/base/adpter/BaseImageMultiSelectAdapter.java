/*
 * Multi-select adapter base that, on each bind, shows or hides a row's checkbox image by the
 * item's isVisible flag and sets its image from the item's isChoose flag. Subclasses choose the
 * two drawables.
 */
package com.base.base.adpter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.base.base.BaseViewHolder;
import com.base.http.R;
import com.base.model.entity.MultiSelectEntity;

import java.util.List;

/**
 * 带selet CheckBox 父类
 */
public abstract class BaseImageMultiSelectAdapter<K extends MultiSelectEntity, B extends BaseViewHolder> extends BaseMultiSelectAdapter<K, B> {
    /**
     * Reassigned on every bind, so it holds the checkbox of the most recently bound row.
     */
    protected AppCompatImageView checkBox;

    public BaseImageMultiSelectAdapter(@LayoutRes int layoutResId, List<K> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(B helper, K item) {
        // The row layout must contain a view with id checkbox that is an AppCompatImageView, or
        // this cast fails.
        checkBox = (AppCompatImageView) helper.findView(R.id.checkbox);
        checkBox.setVisibility(item.isVisible ? View.VISIBLE : View.GONE);
        checkBox.setImageResource(item.isChoose ? getSelectedIconRes() : getUnselectedIconRes());
    }

    protected abstract int getSelectedIconRes();

    protected abstract int getUnselectedIconRes();
}
