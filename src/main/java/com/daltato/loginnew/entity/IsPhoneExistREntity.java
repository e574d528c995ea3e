/*
 * Interprets the errcode of a phone lookup reply: "exist" and "no" both count as a valid answer,
 * and the checks below tell them apart.
 */
package com.daltato.loginnew.entity;

import com.daltato.common.entity.BaseErrCodeEntity;
import com.daltato.scafold.BaseEntity;

public class IsPhoneExistREntity extends BaseErrCodeEntity implements BaseEntity<Object> {
    @Override
    public String getCode() {
        return errcode;
    }

    @Override
    public boolean isOK() {
        return "exist".equals(errcode) || "no".equals(errcode);
    }

    @Override
    public String getMsg() {
        return errmsg;
    }

    @Override
    public Object getData() {
        return this;
    }

    public boolean isExist() {
        return "exist".equals(errcode);
    }

    /**
     * True only for "no", so errcode "exist" gives isOK() true, isExist() true and isOk() false.
     */
    @Override
    public boolean isOk() {
        return "no".equals(errcode);
    }
}
