/*
 * Pairs one SecondExchangeInfo with the list of checked id strings.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

import java.util.List;

public class ReleaseSecondInfoEntity extends BaseErrCodeEntity {
    public SecondExchangeInfo info;
    public List<String> checked_ids;
}
