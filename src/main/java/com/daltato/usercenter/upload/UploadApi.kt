/*
 * Posts a single image file through RequestUtils.doPostFile, together with a "type" field, and
 * parses the reply into BaseUploadEntity. uploadImage targets the general image endpoint.
 * uploadAuthOcr targets the OCR endpoint and also sends the current uid as a "userId" header. Both
 * are suspend functions, and a null filePath throws before any request is made.
 */
package com.daltato.usercenter.upload

import com.google.gson.reflect.TypeToken
import com.daltato.common.UserDataModel
import com.daltato.net.utils.RequestUtils
import com.daltato.usercenternew.entity.BaseUploadEntity
import java.io.File

class UploadApi {
    /**
     * 普通图片上传,上传一张图片
     * @param filePath 要上传的图片路径
     * @param fileType 图片类型
     */
    suspend fun uploadImage(filePath: String?, fileType: String?): BaseUploadEntity {
        val file = File(filePath!!)
        val fileMap = mapOf(
            "type" to fileType
        )
        return RequestUtils.doPostFile(
            "index/upload-images/",
            fileMap as Map<String, String>,
            file = file,
            type = UploadImageTypeToken().type
        )
    }

    /**
     * 身份证图片识别
     * @param filePath 要上传的图片路径
     * @param fileType 图片类型
     */
    suspend fun uploadAuthOcr(filePath: String?, fileType: String?): BaseUploadEntity {
        val file = File(filePath!!)
        val fileMap = mapOf(
            "type" to fileType
        )

        return RequestUtils.doPostFile(
            "index/auth-ocr/",
            fileMap as Map<String, String>,
            headers = mapOf("userId" to UserDataModel.getInstance().uid),
            file = file,
            type = UploadOcrTypeToken().type
        )
    }

    /**
     * These subclasses give doPostFile the concrete response type, which Gson needs to deserialize
     * the reply into BaseUploadEntity.
     */
    private class UploadImageTypeToken : TypeToken<BaseUploadEntity>()

    private class UploadOcrTypeToken : TypeToken<BaseUploadEntity>()
}
