/*
 * Returns an id and a calculatedAreaId string with the inherited error-code fields.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

public class ReleaseInfoREntity extends BaseErrCodeEntity {
    public String id;
    public String calculatedAreaId;
}
