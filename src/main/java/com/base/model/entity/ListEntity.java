/*
 * List response with an error code; isEmpty is true for a null entity or a list ListUtils2 reports
 * empty; isOk and isOk2 test "ok" and "200".
 */
package com.base.model.entity;

import com.base.util.ListUtils2;

import java.util.List;

/**
 * 通用的实体
 */
public class ListEntity<T> {
	public String errcode;
	public String errmsg;
	public List<T> list;
	public List<String> account_classify_ids;

	public boolean isOk() {
		return "ok".equals(errcode);
	}

	public boolean isOk2() {
		return "200".equals(errcode);
	}

	public static boolean isEmpty(ListEntity entity) {
		if (entity == null) {
			return true;
		}
		return ListUtils2.isEmpty(entity.list);
	}
}
