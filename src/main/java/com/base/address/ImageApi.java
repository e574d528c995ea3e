/*
 * Uploads a local image file through the CommonParamsRequest builder and returns the String
 * response as an Observable.
 */
package com.base.address;

import com.base.http.R;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.UserManager;

import io.reactivex.Observable;

public class ImageApi {
    /**
     * Sends the file at path as the "file" part and type as a body parameter, using method
     * "TYPE_POSE" and the upload path resource.
     */
    public static Observable<String> uploadImage(String path, String type) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.api_upload_image)
                .addBodyParam("type", type)
                .addImage("file", path)
                .asObservable();
    }

    /**
     * Works like uploadImage but targets the OCR path. It also adds the current uid from
     * UserManager as a plain parameter, read when the request is built.
     */
    public static Observable<String> authOcr(String path, String type) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.api_auth_ocr)
                .addBodyParam("type", type)
                .addImage("file", path)
                .addParam("userId", UserManager.getInstance().getUid())
                .asObservable();
    }

}
