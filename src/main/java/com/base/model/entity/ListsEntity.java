/*
 * Like a list response but with items in lists; isEmpty is also true for a null entity.
 */
package com.base.model.entity;

import com.base.util.ListUtils2;

import java.util.List;

/**
 * 通用的实体
 */
public class ListsEntity<T> {
	public String errcode;
	public String errmsg;
	public List<T> lists;

	public boolean isOk() {
		return "ok".equals(errcode);
	}

	public static boolean isEmpty(ListsEntity entity) {
		if (entity == null) {
			return true;
		}
		return ListUtils2.isEmpty(entity.lists);
	}
}
