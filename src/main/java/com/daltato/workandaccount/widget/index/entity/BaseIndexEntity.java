/*
 * Base for list entries grouped under an index letter: the tag set through the chaining setter is
 * also returned as the suspension header tag, and every entry asks for a header. The tag stays
 * null until it is set.
 */
package com.daltato.workandaccount.widget.index.entity;

import com.daltato.workandaccount.widget.indexlib.suspension.SuspensionTagProvider;

import java.io.Serializable;

public abstract class BaseIndexEntity implements SuspensionTagProvider, Serializable {

    private String baseIndexTag;
    public String getBaseIndexTag(){
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }


    public BaseIndexEntity setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }
}
