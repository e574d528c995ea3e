/*
 * Pairs one FindWorkerInfo with a list of checked id strings in an error-code response.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;

import java.util.List;

/**
 * 旧版本，找劳务单位数据实体类
 */
public class ReleaseFindWorkerInfoEntity extends BaseErrCodeEntity {
    public FindWorkerInfo info;
    public List<String> checked_ids;
}
