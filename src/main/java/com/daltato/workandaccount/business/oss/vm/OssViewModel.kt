/*
 * Compresses images and uploads local files to object storage, reporting results either to a
 * registered UploadCallback or, when none is set, to LiveData fields. uploadFile checks the path,
 * shows loading, builds a date-based object key and passes it to OssUploader together with the
 * lazily built OSS client. Each upload event is handled inside launchOnMain, where the listener,
 * if set, takes precedence over the LiveData outputs. The task returned for each upload is stored
 * by uploadToken so that onCleared can cancel the unfinished ones. The context from setContext is
 * read when the client is first built and on every compressFile call, so it must be set before
 * either.
 */
package com.daltato.workandaccount.business.oss.vm

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.daltato.utils.LogUtils
import com.daltato.workandaccount.base.oss.OssConfig
import com.daltato.workandaccount.oss.OssUploader
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.widget.calendar.density.DateUtils

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import java.io.File
import java.util.concurrent.ConcurrentHashMap

open class OssViewModel : BaseAppViewModel() {

    /**
     * Alternative to the LiveData outputs: while a listener is set, upload events go here and the
     * matching LiveData is left untouched.
     */
    interface UploadCallback {
        fun onUploadSuccess(uploadToken: String, url: String)
        fun onUploadProgress(uploadToken: String, progress: Int)
        fun onUploadCancel(uploadToken: String)
        fun onFailure(uploadToken: String, msg: String)
    }

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null
    /**
     * Receives the absolute path of the compressed file from compressFile, not an uploaded
     * object's address.
     */
    val urlLiveData = MutableLiveData<String>()
    val errorLiveData2 = MutableLiveData<String>()
    private val progressLiveData = MutableLiveData<Int>()
    private val uploadResultLiveData = MutableLiveData<String>()
    private val failureLiveData = MutableLiveData<String>()
    private val cancelLiveData = MutableLiveData<String>()
    /**
     * Built on the first uploadFile call. Each request is signed on the device with the key pair
     * from OssConfig through OSSUtils.sign, and the context captured here is kept even if
     * setContext is called again later.
     */
    private val ossClient: OSS by lazy {
        val credentialProvider =
            object : OSSCustomSignerCredentialProvider() {
                override fun signContent(content: String): String {
                    return OSSUtils.sign(
                        OssConfig.accessKeyId,
                        OssConfig.accessKeySecret,
                        content
                    )
                }
            }
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // connection timeout
        conf.socketTimeout = 15 * 1000 // socket timeout
        conf.maxConcurrentRequest = 5 // concurrent request number
        conf.maxErrorRetry = 2 // retry count
        OSSLog.enableLog() // enables the SDK's internal log
        OSSClient(getContext(), OssConfig.endpoint, credentialProvider, conf)
    }

    private var listener: UploadCallback? = null

    // 存储上传任务（key: uploadToken, value: OSSAsyncTask）
    private val uploadTasks = ConcurrentHashMap<String, OSSAsyncTask<PutObjectResult>>()


    private fun getContext(): Context? {
        return context;
    }
    private fun showLoading() {
        setLoading(true)
    }

    /**
     * Example: with WorkerCache.userId "42" the key is "android/<yyMMdd>/<current millis>_42.png".
     * A null id yields "_null.png", and the extension is always .png whatever the source file is.
     */
    private fun buildObjectKey(daltaToUserId: String?): String {
        val datePrefix = DateUtils.formatEpochWithPattern(
            System.currentTimeMillis() / 1000,
            "yyMMdd"
        ) // 生成日期前缀
        return "android/${datePrefix}/${System.currentTimeMillis()}_${
            daltaToUserId
        }" + ".png"
    }

    private fun hideLoading() {
        setLoading(false)
    }

    private fun startCompression(builder: Luban.Builder) {
        // Luban leaves files under the ignoreBy threshold (100 KB) uncompressed and returns them
        // as they are.
        builder.ignoreBy(100).setCompressListener(object : OnCompressListener {
            override fun onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
                showLoading()
                LogUtils.logObject("开始压缩")
            }

            override fun onSuccess(file: File?) {
                // 压缩成功后调用，返回压缩后的图片文件
                hideLoading()
                // A null file only hides loading and leaves urlLiveData unchanged.
                file?.let {
                    urlLiveData.value = it.absolutePath
                }
            }

            override fun onError(e: Throwable?) {
                // 当压缩过程出现问题时调用
                hideLoading()
                showIfNotEmpty("图片处理失败")
                // If the throwable or its message is null, this holds the text "null".
                errorLiveData2.value = e?.message.toString()

            }
        }).launch()
    }

    // 取消回调
    fun getCancelLiveData(): MutableLiveData<String> {
        return cancelLiveData
    }

    // 失败回调
    fun getFailureLiveData(): MutableLiveData<String> {
        return failureLiveData
    }

    fun getListener(): UploadCallback? {
        return listener
    }

    fun getProgressLiveData(): MutableLiveData<Int> {
        return progressLiveData
    }

    fun getUploadResultLiveData(): MutableLiveData<String> {
        return uploadResultLiveData
    }

    /**
     * The listener is read each time an event arrives, so switching it mid-upload redirects only
     * the later events.
     */
    fun setListener(listener: UploadCallback?) {
        this.listener = listener
    }

    /**
     * 上传文件
     * @param path 文件路径
     * @param uploadToken 唯一标识
     */
    fun uploadFile(path: String?, uploadToken: String) {
        // Both early exits report through showIfNotEmpty and return without showing loading or
        // firing any callback. The codes [0] and [1] tell an empty path apart from a missing file.
        if (path.isNullOrEmpty()) {
            showIfNotEmpty("上传失败[0]，请检查储存权限")
            return
        }
        if (!File(path).exists()) {
            showIfNotEmpty("上传失败[1]，请检查储存权限")
            return
        }
        // Loading is hidden again on success, cancel and failure, but not on progress.
        showLoading()
        // A new OssUploader is made for each call but shares one client. If upload returns null,
        // nothing is stored for this token.
        val task = OssUploader(ossClient).upload(
            buildObjectKey(WorkerCache.userId),
            path,
            uploadToken,
            object : OssUploader.UploadListener {
                override fun onSuccess(uploadToken: String, objKey: String) {
                    // LiveData.value may only be set on the main thread, so every branch that sets
                    // it runs inside launchOnMain.
                    launchOnMain(objKey) {
                        hideLoading()
                        LogUtils.logObject("onSuccess: $objKey")
                        it?.let {
                            if (listener != null) {
                                // The object key itself is passed as the url argument.
                                listener?.onUploadSuccess(uploadToken, it)
                            } else {
                                uploadResultLiveData.value = it
                            }
                        }
                    }
                }

                override fun onProgress(uploadToken: String, progress: Int) {
                    LogUtils.logObject(progress)
                    launchOnMain(progress) {
                        it?.let { p ->
                            if (listener != null) {
                                listener?.onUploadProgress(uploadToken, p)
                            } else {
                                progressLiveData.value = p
                            }
                        }
                    }
                }

                override fun onCancel(uploadToken: String) {
                    // The fixed text given to launchOnMain is not used in the block. Listeners and
                    // cancelLiveData both receive the token.
                    launchOnMain("上传任务取消") {
                        hideLoading()
                        LogUtils.logObject("onCancel")
                        if (listener != null) {
                            listener?.onUploadCancel(uploadToken)
                        } else {
                            cancelLiveData.value = uploadToken
                        }
                    }
                }

                override fun onFailure(uploadToken: String, msg: String) {
                    launchOnMain(msg) {
                        hideLoading()
                        LogUtils.logObject("onFailure")
                        if (listener != null) {
                            // The listener gets the message with null mapped to empty, while
                            // failureLiveData gets msg directly.
                            listener?.onFailure(uploadToken, it.orEmpty())
                        } else {
                            failureLiveData.value = msg
                        }
                    }
                }

            }
        )
        // 存储上传任务的 task
        task?.let { uploadTasks[uploadToken] = it }
    }

    override fun onCleared() {
        super.onCleared()
        // 取消所有未完成且未取消的上传任务
        uploadTasks.forEach { (_, task) ->
            task?.let {
                // Only tasks that are still running are cancelled.
                if (!it.isCanceled && !it.isCompleted) {
                    it.cancel()
                }
            }
        }
    }

    fun setContext(context: Context?) {
        this.context = context
    }

    /**
     * Compression results go only to urlLiveData and errorLiveData2, never to the listener.
     */
    fun compressFile(path: String) {
        startCompression(Luban.with(getContext()).load(path))
    }


}
