/*
 * Adapter for the child rows nested in each category of the multi-select dialog; it starts empty,
 * lets BaseAppMultiSelectAdapter bind first in convert, then sets the child's name as the row
 * title.
 */
package com.base.dialogfragment.multiselect;

import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseAppMultiSelectAdapter;
import com.base.http.R;
import com.base.model.entity.SelectTypeEntity;

public class MultiSelectInAdapter extends BaseAppMultiSelectAdapter {

    public MultiSelectInAdapter() {
        super(R.layout.item_in_multi_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTypeEntity item) {
        super.convert(helper, item);

        helper.setText(R.id.tvTitle, item.getName());
    }

    @Override
    protected String getEmptyMessage() {
        return "";
    }
}
