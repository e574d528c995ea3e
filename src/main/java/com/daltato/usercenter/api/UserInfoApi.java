/*
 * Builds requests about the current user: checks for leaving messages and game state, resume and
 * ad info, the user profile and a uuid, profile edits, reports and complaints with images, and
 * password setup. Each method chains on a CommonParamsRequest builder with a String response type
 * and returns its Observable. Methods that call no setMethod rely on whatever method the builder
 * uses by default.
 */
package com.daltato.usercenter.api;

import com.base.http.RequestBuilder;
import com.base.util.ListUtils2;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.R;

import io.reactivex.Observable;

import java.util.List;

public class UserInfoApi {

    /**
     * Literal path with a trailing slash, sent as GET with only the common parameters.
     */
    public static Observable<String> isLeavingMessageExist() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPath("leaving-message/get-is-existence/")
                .asObservable();
    }

    public static Observable<String> isGameOver() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.user_center_is_game_over)
                .asObservable();
    }

    public static Observable<String> getResumeTopInfo() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.user_center_api_find_job_get_resume_top_info)
                .asObservable();
    }

    public static Observable<String> getAd() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.user_center_api_ad)
                .asObservable();
    }

    public static Observable<String> getUserInfo() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.api_user_info)
                .asObservable();
    }

    public static Observable<String> getUuid() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_get_uuid)
                .asObservable();
    }

    /**
     * The four modify methods share one resource path and are told apart by the "type" field,
     * whose value also names the field carrying the new value, e.g. type=headimgurl with
     * headimgurl set to the url.
     */
    public static Observable<String> modifyHeadImage(String url) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPathRes(com.base.http.R.string.api_modify_user_info)
                .addParam("type", "headimgurl")
                .addParam("headimgurl", url).asObservable();
    }

    public static Observable<String> modifyUsername(String name) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPathRes(com.base.http.R.string.api_modify_user_info)
                .addParam("type", "username")
                .addParam("username", name)
                .asObservable();

    }


    /**
     * Password changes break that naming pattern: type=pwd carries the values in old_pwd and
     * new_pwd.
     */
    public static Observable<String> modifyPassword(String pwd, String newPwd) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPathRes(com.base.http.R.string.api_modify_user_info)
                .addParam("type", "pwd")
                .addParam("old_pwd", pwd)
                .addParam("new_pwd", newPwd).asObservable();
    }


    /**
     * The tel change sends the new number with its code; both go in one request alongside
     * type=tel.
     */
    public static Observable<String> modifyTel(String tel, String code) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPathRes(com.base.http.R.string.api_modify_user_info)
                .addParam("type", "tel")
                .addParam("tel", tel)
                .addParam("code", code).asObservable();
    }

    public static Observable<String> submitFindJobCardReport(String uuid, String content, List<String> images) {
        // The raw builder is held so the image field can be added only when images exist.
        RequestBuilder builder = CommonParamsRequest.buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.user_center_api_get_find_job_card_report)
                .addParam("resume_uuid", uuid)
                .addParam("content", content);
        // Images are joined by ListUtils2.listToString into a single "image" field; a null or
        // empty list omits the field entirely.
        if (images != null && !images.isEmpty()) {
            builder.addParam("image", ListUtils2.listToString(images));
        }
        return builder.asObservable();
    }

    public static Observable<String> submitComplaint(String id, String type, String cause, String content, List<String> images) {
        // cause is sent under "title", and the same optional image handling follows as in
        // submitFindJobCardReport.
        RequestBuilder builder = CommonParamsRequest.buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.user_center_api_complain_info)
                .addParam("type", type)
                .addParam("id", id)
                .addParam("title", cause)
                .addParam("content", content);
        if (images != null && !images.isEmpty()) {
            builder.addParam("image", ListUtils2.listToString(images));
        }
        return builder.asObservable();
    }

    /**
     * Both entries go to the server as pwd_one and pwd_two; they are not compared here, and no
     * method is set on the builder.
     */
    public static Observable<String> setPassword(String pwdOne, String pwdTwo) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPathRes(com.base.http.R.string.api_set_user_psd)
                .addParam("pwd_one", pwdOne)
                .addParam("pwd_two", pwdTwo)
                .asObservable();

    }
}
