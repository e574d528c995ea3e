package com.daltato.workandaccount.business.attendance;

import android.content.Context;
import android.util.AttributeSet;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.table.TableData;

/**
 * The attendance tables: a SmartTable that takes table data of any row type and that can be kept
 * from scrolling vertically when it sits inside a scrolling list.
 */
public class SmartTableV2<T> extends SmartTable<T> {

    private boolean canVerticalScroll = true;

    public SmartTableV2(Context context) {
        super(context);
    }

    public SmartTableV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTableV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public TableData getTableData() {
        return super.getTableData();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void setTableData(TableData tableData) {
        super.setTableData(tableData);
    }

    public boolean isCanVerticalScroll() {
        return canVerticalScroll;
    }

    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
        if (!canVerticalScroll) {
            setNestedScrollingEnabled(false);
        }
    }
}
