/*
 * Base response carrying a server errcode and errmsg; subclasses override isOk or getErrMessage to
 * read them differently, and the static CODE_ strings are the errcode values callers compare
 * against.
 */
package com.base.model.entity;

/**
 * 基类(错误码与错误描述)
 */
public class BaseErrCodeEntity {
	/**
	 * Null until assigned, in which case both isOk and isOk2 return false.
	 */
	protected String errcode;
	/**
	 * Starts as an empty string, so getErrMessage gives "" rather than null when no message is
	 * assigned.
	 */
	protected String errmsg = "";

	public static String CODE_RELEASE_UNUSABLE = "unusable";

	/**登录超时*/
	public static String CODE_LOGIN_OVER_TIME = "login_over_time";

	/**禁言*/
	public static String CODE_MEMBER_FORBID = "member_forbid";
	/**已签到*/
	public static String CODE_SIGNED_IN = "signed_in";
	public static String CODE_MEMBER_FORBID_OTHER = "forbid";
	public static String CODE_MEMBER_PING_BI_RESUME = "5000";
	public static String CODE_MEMBER_SHIELDING = "member_shielding";
	public static String CODE_MEMBER_NEED_AUTH_NAME = "auth_forbid";
	public static String CODE_MEMBER_NEED_TOAUTH_NAME = "to_auth";
	public static String CODE_MEMBER_AUTH_NAME_CHECKING = "auth_checking";
	public static String CODE_TOKEN_FAIL = "token_fail";
	public static String CODE_ACCOUNT_FAIL = "account_fail";
	/**
	 * 异常用户
	 */
	public static String CODE_IS_ABNORMAL = "is_abnormal";
	/**
	 * 积分不足
	 */
	public static String CODE_SCORE_LACK = "integral_lack";
	public static String CODE_SCORE_LACK_FIND_JOB = "7405";

	/**
	 * 未认证
	 */
	public static String CODE_AUTH = "auth";

	/**
	 * 发布强制去认证
	 */
	public static String CODE_PAID_ISSUE = "paid_issue";

	/**
	 * 查看手机号、短聊屏蔽
	 */
	public static String CODE_MEMBER_PING_BI = "pingbi";

	/**
	 * 查看手机号、短聊积分不足
	 */
	public static String CODE_SCORE_LACK_NEW = "get_integral";

	public String getErrcode() {
		return errcode;
	}

	/**
	 * Two success codes exist: "ok" here and "200" in isOk2; a response meeting one is not counted
	 * by the other.
	 */
	public boolean isOk() {
		return "ok".equals(errcode);
	}

	public boolean isOk2() {
		return "200".equals(errcode);
	}

	public String getErrMessage() {
		return errmsg;
	}

}
