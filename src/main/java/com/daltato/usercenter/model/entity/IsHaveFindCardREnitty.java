/*
 * Response carrying only a resume id alongside the shared error-code fields.
 */
package com.daltato.usercenter.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class IsHaveFindCardREnitty extends BaseErrCodeEntity {
    public String resume_id;
}
