/*
 * Error-code entity whose message override returns the inherited errmsg on both of its branches.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class ComplainREntity extends BaseErrCodeEntity {


    @Override
    public String getErrMessage() {
        if ("exist".equals(errcode)) {
            return errmsg;
        }
        return errmsg;
    }
}
