/*
 * Base class for response entities that carry an errcode string and an errmsg, letting shared code
 * react to common codes. The static constants name errcode values that get special handling.
 * Success is tested with isOk for the code "ok" or with isOk2 for "200", depending on which style
 * the endpoint uses.
 */
package com.daltato.common.entity;

/** 用于判断返回data中errcode或code的基类，主要用于方便统一一些通用的code进行业务流转 */

public class BaseErrCodeEntity {
    public static String CODE_LOGIN_OVER_TIME = "login_over_time";//登录超时，重新登录
    protected String errcode;
    /**
     * Starts empty, so getErrMessage returns "" rather than null when no message was set.
     */
    protected String errmsg = "";

    public static String CODE_AUTH = "auth";//身份授权失败
    public static String CODE_TOKEN_FAIL = "token_fail";
    public static String CODE_ACCOUNT_FAIL = "account_fail";//账户在别地方登录，提示并跳转登录页
    public static String CODE_PAID_ISSUE = "paid_issue";//只能查看已付费的找工作消息
    public static String CODE_SIGNED_IN = "signed_in";//已报名，不可以重复报名
    public static String CODE_RELEASE_UNUSABLE = "unusable";

    public static String CODE_SCORE_LACK = "integral_lack"; //公开或者浏览详情、分享的时候积分不足
    public static String CODE_SCORE_LACK_NEW = "get_integral"; //发布职位公开等操作积分不足
    /**
     * Numeric codes are kept as strings because errcode is compared as text.
     */
    public static String CODE_SCORE_LACK_FIND_JOB = "7405"; //浏览找工作详情积分不足


    public static String CODE_MEMBER_FORBID = "member_forbid"; //用户被加入黑名单
    public static String CODE_MEMBER_SHIELDING = "member_shielding";
    public static String CODE_MEMBER_PING_BI = "pingbi"; //屏蔽
    public static String CODE_MEMBER_PING_BI_RESUME = "5000"; //屏蔽
    public static String CODE_MEMBER_FORBID_OTHER = "forbid";
    public static String CODE_MEMBER_NEED_AUTH_NAME = "auth_forbid";
    public static String CODE_MEMBER_NEED_TOAUTH_NAME = "to_auth";
    public static String CODE_MEMBER_AUTH_NAME_CHECKING = "auth_checking";

    /**
    * 获取原本错误提示信息
    * **/
    public String getErrMessage(){
        return this.errmsg;
    }

    public String getErrcode() {
        return errcode;
    }

    /**
    * 返回是否请求的是ok,老接口用这个判断
    * **/
    public boolean isOk() {
        // A null errcode fails both this check and isOk2.
        return "ok".equals(this.errcode);
    }
    /**
     * 返回是否请求的是ok，新接口用这个判断
     */
    public boolean isOk2() {
        return "200".equals(this.errcode);
    }

}
