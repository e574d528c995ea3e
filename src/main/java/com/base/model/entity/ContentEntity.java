package com.base.model.entity;

/**
 * 通用的实体
 */
public class ContentEntity<T> extends BaseErrCodeEntity {
	/** T实体 */
	public T content;
	/** 风险用户提示信息 */
	public T info;
}
