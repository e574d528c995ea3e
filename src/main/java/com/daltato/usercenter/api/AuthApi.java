/*
 * Builds the identity verification requests: submitting real-name details with ID images, looking
 * up a user by phone number, and fetching the current user's verification info and status. Each
 * method starts from CommonParamsRequest's shared parameters, sets a String response type, the
 * "TYPE_POSE" method and a path from string resources, adds its form fields and returns the
 * builder's Observable for the caller to subscribe to.
 */
package com.daltato.usercenter.api;

import com.base.http.RequestBuilder;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.R;
import com.daltato.utils.text.TextHelper;

import io.reactivex.Observable;

/**
 * 实名认证相关api
 */
public class AuthApi {

    public static Observable<String> commitUserAuth(String realName, String nationality, String nation, String idCard,
                                                    String idCartImage, String idCartSelfImage, String sex,
                                                    String idCartDate, String address,String busIndCard) {
        // The raw builder is kept in a variable, not returned straight from the chain, so the
        // optional business image can be added after the fixed fields.
        RequestBuilder builder = CommonParamsRequest.buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_commit_auth_name)
                .addParam("username", realName)
                .addParam("nationality", nationality)
                .addParam("nation_id", nation)
                .addParam("id_card", idCard)
                .addParam("idcard_img", idCartImage)
                .addParam("hand_img", idCartSelfImage)
                .addParam("gender", sex)
                .addParam("birthday", idCartDate)
                .addParam("address", address);
        // Every other field is added unconditionally, but business_img is sent only when
        // TextHelper reports busIndCard as non-empty. A null or empty value leaves the field out
        // of the request.
        if (TextHelper.INSTANCE.isNonEmpty(busIndCard)){
            builder.addParam("business_img", busIndCard);
        }
        return builder.asObservable();
    }

    /**
     * The phone number goes out under the "tel" key and is the only field added to the common
     * parameters.
     */
    public static Observable<String> searchUserByPhone(String phone) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_search_user_info_by_phone_new)
                .addParam("tel", phone)
                .asObservable();
    }

    /**
     * 获取用户实名信息
     */
    public static Observable<String> getRealInfo() {
        // This request and getRealNameStatus add no fields of their own, only the common
        // parameters and a resource path.
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_get_real_info).asObservable();
    }

    public static Observable<String> getRealNameStatus(){
        return CommonParamsRequest.<String>buildCommonParams().setResponseType(new TypeToken<String>(){}.getType())
                .setMethod("TYPE_POSE").setPathRes(R.string.usercenter_api_get_user_real_name_status).asObservable();
    }
}
