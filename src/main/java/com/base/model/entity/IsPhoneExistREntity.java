/*
 * Phone check response: isOk means errcode "no"; isExist means errcode "exist".
 */
package com.base.model.entity;

public class IsPhoneExistREntity extends BaseErrCodeEntity {

	@Override
	public boolean isOk() {
		return "no".equals(errcode);
	}

	public boolean isExist() {
		return "exist".equals(errcode);
	}

}
