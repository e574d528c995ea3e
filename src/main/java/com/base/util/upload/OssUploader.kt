/*
 * Uploads a local file to the configured OSS bucket under a given key and reports the outcome
 * through UploadCallback. Every callback carries the caller's uploadToken, so one callback object
 * can tell several uploads apart. upload() checks that the file exists, then starts an
 * asynchronous put with CRC64 checking and returns the SDK task, which the caller can use to
 * cancel. Progress, success, failure and cancellation then arrive through the SDK callbacks.
 */
package com.base.util.upload

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.base.http.R
import com.base.util.ResUtils
import java.io.File

class OssUploader (private var mOss:OSS) {
     fun upload(key: String, localFile: String,uploadToken:String,callback: UploadCallback? = null): OSSAsyncTask<PutObjectResult>? {
         // A missing file is reported through onFailure before returning null, so no task is
         // started.
         if (File(localFile).exists().not()){
             callback?.onFailure(uploadToken,"文件不存在")
             return null
         }
        val request =
            PutObjectRequest(OssConfig.bucketName, key, localFile)
        // Asks the SDK to verify the upload with a CRC64 checksum.
        request.setCRC64(OSSRequest.CRC64Config.YES)
        request.progressCallback =  OSSProgressCallback { request, currentSize, totalSize ->
            run {
                // Multiplying before dividing keeps the Long arithmetic exact to the percent; for
                // example, 512 of 2048 bytes gives 25.
                val progress = (100 * currentSize / totalSize).toInt()
                callback?.onProgress(uploadToken,progress)
            }
        }
        val task = mOss.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                // Reports the key with a leading slash, so key a/b.jpg gives /a/b.jpg.
                callback?.onSuccess(uploadToken,"/$key")
            }

            override fun onFailure(
                request: PutObjectRequest,
                clientException: ClientException?,
                serviceException: ServiceException?,
            ) {
                // A cancelled upload gets only onCanceled. Any other failure, on the client or
                // service side, gets onFailure with the generic server error text.
                if (clientException?.isCanceledException != true) {
                    callback?.onFailure(uploadToken,ResUtils.getString(R.string.message_server_error))
                }
                if (clientException != null) {
                   if (clientException.isCanceledException){
                       callback?.onCanceled(uploadToken)
                   }
                }

            }
        })
        return task

    }

    interface UploadCallback{
        fun onSuccess(uploadToken:String,path:String)
        fun onProgress(uploadToken: String,progress:Int)
        fun onCanceled(uploadToken: String)
        fun onFailure(uploadToken: String, message: String)
    }
}
