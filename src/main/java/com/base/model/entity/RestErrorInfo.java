/*
 * Code and message pair; the two-argument constructor turns a null code or message into an empty
 * string.
 */
package com.base.model.entity;

public class RestErrorInfo {

	public String code;
	public String message;

	public RestErrorInfo(String message) {
		this.code = "";
		this.message = message;
	}

	public RestErrorInfo(String code, String message) {
		if (null == message) {
			message = "";
		}
		if (null == code) {
			code = "";
		}
		this.code = code;
		this.message = message;
	}
}
