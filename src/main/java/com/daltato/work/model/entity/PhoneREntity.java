/*
 * Carries a phone number alongside the inherited error-code response fields.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class PhoneREntity extends BaseErrCodeEntity {
    public String tel;
}
