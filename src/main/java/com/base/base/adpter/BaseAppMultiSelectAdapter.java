/*
 * Concrete multi-select adapter for SelectTypeEntity rows. It only supplies the two drawables that
 * the inherited convert step puts into each row's checkbox view: one for chosen rows and one for
 * unchosen rows.
 */
package com.base.base.adpter;

import com.base.base.BaseViewHolder;
import com.base.http.R;
import com.base.model.entity.SelectTypeEntity;

import java.util.List;

public class BaseAppMultiSelectAdapter extends BaseImageMultiSelectAdapter<SelectTypeEntity, BaseViewHolder> {

    public BaseAppMultiSelectAdapter(int layoutResId, List<SelectTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected int getSelectedIconRes() {
        return R.drawable.svg_select_s;
    }

    @Override
    protected int getUnselectedIconRes() {
        return R.drawable.svg_select_not_s;
    }
}
