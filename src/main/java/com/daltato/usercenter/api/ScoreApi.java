/*
 * Builds the score and payment requests: order creation for a chosen price, the price list, and
 * expense and source records filtered by date, type and page together with their configs and
 * single history entries. All methods share one pattern: a CommonParamsRequest builder with a
 * String response type, a method, a path and fields, returned as an Observable. getWxOrder differs
 * in that it may also attach an "ordertoken" header derived from the caller's token.
 */
package com.daltato.usercenter.api;

import com.base.http.RequestBuilder;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.R;
import com.daltato.utils.Base64Utils;
import com.daltato.utils.Md5Utils;

import io.reactivex.Observable;

public class ScoreApi {
    /**
     * Unlike the other methods this one uses a literal path instead of a string resource; the
     * chosen price goes out as "price_id".
     */
    public static Observable<String> createAliOrder(String priceId) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPath("pay/ali-order-pro")
                .addParam("price_id", priceId)
                .asObservable();
    }

    /**
     * A GET request with no fields of its own beyond the common parameters.
     */
    public static Observable<String> getPriceList() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.usercenter_api_price_list).asObservable();
    }

    public static Observable<String> getScoreExpandConfig() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_score_expand_config).asObservable();
    }

    /**
     * Date parts pass through as strings unchanged, and the int type and page are converted with
     * String.valueOf. The page goes out under "bak", so page 2 is sent as bak=2.
     */
    public static Observable<String> getScoreExpandList(String year, String month, String day, int type, int page) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_score_expand_list)
                .addParam("y", year)
                .addParam("m", month)
                .addParam("stime", day)
                .addParam("type", String.valueOf(type))
                .addParam("bak", String.valueOf(page))
                .asObservable();
    }

    /**
     * accountType goes out under "office", the same key getScoreSourceList uses, so the config and
     * list calls filter by the same field.
     */
    public static Observable<String> getScoreSourceConfig(String accountType) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_score_source_config)
                .addParam("office", accountType)
                .asObservable();
    }

    /**
     * Same date and paging fields as getScoreExpandList, but the type filter is named
     * "source_type" instead of "type" and the account type is added as "office".
     */
    public static Observable<String> getScoreSourceList(String year, String month, String day, int type, int page, String accountType) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_score_source_list)
                .addParam("y", year)
                .addParam("m", month)
                .addParam("stime", day)
                .addParam("source_type", String.valueOf(type))
                .addParam("bak", String.valueOf(page))
                .addParam("office", accountType)
                .asObservable();
    }

    /**
     * The id goes out as "logId" and the day as "time".
     */
    public static Observable<String> getScoreExpandHistoryInfo(String id, String day) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_score_expand_history_info)
                .addParam("logId", id)
                .addParam("time", day)
                .asObservable();
    }

    /**
     * A GET request that pages with an explicit "page" key, unlike the "bak" key of the list
     * methods above; type is already a String here.
     */
    public static Observable<String> getScoreSourceRecord(int page, String type) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.usercenter_api_score_source_record)
                .addParam("page", String.valueOf(page))
                .addParam("type", type)
                .asObservable();
    }

    public static Observable<String> getWxOrder(String token, String id) {
        // The raw builder is kept in a variable so the header can be added conditionally before
        // the Observable is made.
        RequestBuilder builder = CommonParamsRequest.buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.usercenter_api_get_wx_order)
                .addParam("id", id);
        // The header is built only for tokens longer than six characters; a null token or one of
        // exactly six characters such as "abc123" sends the request with no ordertoken header.
        if (token != null && token.length() > 6) {
            Base64Utils base64Utils = Base64Utils.INSTANCE;
            // The header value is three concatenated pieces: Base64 of the first six characters,
            // the MD5 of a fixed string, and the remaining characters Base64-encoded twice. With a
            // seven-character token the last piece encodes a single character.
            String sb = base64Utils.encode(token.substring(0, 6)) +
                    Md5Utils.INSTANCE.md5("ORDER_TOKEN_SALT_PLACEHOLDER") +
                    base64Utils.encode(base64Utils.encode(token.substring(6)));
            builder.addHeader("ordertoken", sb);
        }

        return builder.asObservable();
    }
}
