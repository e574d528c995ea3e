/*
 * Complaint response whose error message becomes a fixed Chinese notice when errcode is "exist".
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class ComplainREntity extends BaseErrCodeEntity {
    @Override
    public String getErrMessage() {
        if ("exist".equals(errcode)) {
            return "已投诉过该信息";
        }
        return errmsg;
    }
}
