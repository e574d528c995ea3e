/*
 * Wraps one TenderAndShoppingEntity as the content of an error-code response.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class TenderAndShoppingDetailsREntity extends BaseErrCodeEntity {
    public TenderAndShoppingEntity content;
}
