/*
 * Wraps a send-code server reply: errcode and errmsg from BaseErrCodeEntity back the BaseEntity
 * getters, and isOK() is true only for errcode "ok".
 */
package com.daltato.loginnew.entity;

import com.daltato.common.entity.BaseErrCodeEntity;
import com.daltato.scafold.BaseEntity;

public class AuthCodeREntity extends BaseErrCodeEntity implements BaseEntity<Object> {
    @Override
    public String getCode() {
        return errcode;
    }

    @Override
    public String getErrMessage() {
        // Fixed text meaning "send failed" when the inherited isOk() is false; null when it is
        // true.
        return !isOk() ? "发送失败" : null;
    }

    @Override
    public String getMsg() {
        return errmsg;
    }

    @Override
    public boolean isOK() {
        // Returns false when errcode is null.
        return "ok".equals(errcode);
    }

    @Override
    public Object getData() {
        return this;
    }
}
