/*
 * Error-code response that adds a generic data payload with accessors.
 */
package com.base.model.entity;

/**
 * 不规范接口data：新数据错误（通用）实体
 */
public class DataErrCodeEntity<T> extends BaseErrCodeEntity {
	T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

}
