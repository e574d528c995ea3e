/*
 * Response whose message is the send_err resource text unless errcode is "ok", then null.
 */
package com.base.model.entity;

import com.base.http.R;
import com.base.util.ResUtils;

public class AuthCodeREntity extends BaseErrCodeEntity {

	@Override
	public String getErrMessage() {
		if (!isOk()) {
			return ResUtils.getString(R.string.send_err);
		}
		return null;
	}
}
