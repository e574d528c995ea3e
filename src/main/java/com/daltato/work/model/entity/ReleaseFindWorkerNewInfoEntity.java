/*
 * Keeps the older find-worker response shape of info and checked_ids and adds two SelectTypeEntity
 * lists, mate_data and not_mate_data.
 */
package com.daltato.work.model.entity;

import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.SelectTypeEntity;

import java.util.List;

/**
 * 新版本，找劳务单位数据实体类
 */
public class ReleaseFindWorkerNewInfoEntity extends BaseErrCodeEntity {
    public FindWorkerInfo info;
    public List<String> checked_ids;
    public List<SelectTypeEntity> mate_data;
    public List<SelectTypeEntity> not_mate_data;//其他的 非材料
}
