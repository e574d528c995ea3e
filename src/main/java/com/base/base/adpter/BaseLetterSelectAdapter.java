/*
 * Abstract base for LetterSortEntity lists that also implements the expand library's b_2
 * interface, and passes layout id 0 upward.
 */
package com.base.base.adpter;

import com.base.base.BaseViewHolder;
import com.base.model.entity.LetterSortEntity;

/**
 * 字母分组点击类
 */

public abstract class BaseLetterSelectAdapter<K extends LetterSortEntity, B extends BaseViewHolder> extends BaseQuickAdapter<K, B> implements com.jiang.android.lib.adapter.expand.b_2<BaseViewHolder> {


    protected BaseLetterSelectAdapter() {
        super(0);
    }

}
