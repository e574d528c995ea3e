/*
 * Uploads a local file to the bucket named by OssConfig through the OSS SDK's asynchronous put,
 * and reports events to an optional UploadListener, each tagged with the caller's uploadToken.
 * upload checks that the file exists, builds a CRC64-checked PutObjectRequest with a progress
 * callback, and returns the SDK task so the caller can hold it. Two private callback classes
 * translate SDK events: progress becomes a whole percentage, and completion becomes success with a
 * slash-prefixed key, failure, or cancel.
 */
package com.daltato.workandaccount.oss

import com.alibaba.sdk.android.oss.ClientException
import com.daltato.workandaccount.base.oss.OssConfig
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File

/**
 * OSS 上传器
 */
class OssUploader(
    private var mOss: OSS
) {
    interface UploadListener {
        fun onSuccess(uploadToken: String, path: String)
        fun onProgress(uploadToken: String, percent: Int)
        fun onCancel(uploadToken: String)
        fun onFailure(uploadToken: String, message: String)
    }

    fun upload(
        key: String,
        localFile: String,
        uploadToken: String,
        listener: UploadListener?
    ): OSSAsyncTask<PutObjectResult>? {
        val file = File(localFile)
        // A missing file is reported synchronously through onFailure before any request is built,
        // and null is returned instead of a task.
        if (!file.exists()) {
            listener?.onFailure(uploadToken, "文件不存在")
            return null
        }

        val request = PutObjectRequest(OssConfig.getBucketName(), key, localFile).apply {
            // Asks the SDK to check the uploaded data with a CRC64 checksum.
            setCRC64(OSSRequest.CRC64Config.YES)
            progressCallback = UploadProgressCallback(listener, uploadToken)
        }

        return mOss.asyncPutObject(request, UploadCompletionCallback(listener, uploadToken, key))
    }

    private class UploadProgressCallback(
        private val listener: UploadListener?,
        private val uploadToken: String
    ) : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
            // 51200/2048 = 25.
            val percent = (100 * currentSize / totalSize).toInt()
            listener?.onProgress(uploadToken, percent)
        }
    }

    private class UploadCompletionCallback(
        private val listener: UploadListener?,
        private val uploadToken: String,
        private val key: String
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            // The reported path is the object key with a leading slash, so key a/b.jpg gives
            // /a/b.jpg; the SDK result is not read.
            listener?.onSuccess(uploadToken, "/$key")
        }

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            // A cancelled upload receives only onCancel.
            if (clientException?.isCanceledException != true) {
                listener?.onFailure(uploadToken, "上传失败")
            }
            // Only a ClientException flagged as canceled reaches onCancel here. Every other
            // failure, including one that carries only a serviceException, went to onFailure
            // above.
            clientException?.let {
                if (it.isCanceledException) {
                    listener?.onCancel(uploadToken)
                }
            }
        }
    }
}
