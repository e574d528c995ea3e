/*
 * Uploads image files to OSS through OssUploader and keeps each pending task keyed by a caller id,
 * so tasks can be cancelled one at a time or all at once. The constructor builds the OSS client
 * before any upload can run, and requests are signed on the device with keys from OssConfig. A
 * deprecated path instead sends the file through ImageApi and publishes the parsed reply in
 * uploadResult. Clearing the view model cancels every tracked task before the inherited cleanup
 * runs.
 */
package com.base.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.base.address.ImageApi;
import com.base.base.BaseApplication;
import com.base.base.BaseViewModel;
import com.base.http.JsonParser2;
import com.base.model.entity.UploadImageREntity;
import com.base.util.helpers.DateUtils;
import com.base.util.upload.OssConfig;
import com.base.util.upload.OssUploader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class YuPapUploadImageViewModel extends BaseViewModel {

    private OSS ossClient;
    private String bucketName;
    private String userId;

    /**
     * 上传结果（旧版兼容）
     */
    public MutableLiveData<UploadImageREntity> uploadResult = new MutableLiveData<>();

    /**
     * userId becomes part of every object key that buildObjectKey produces.
     */
    public YuPapUploadImageViewModel(String userId,String bucketName) {
        super();
        this.userId = userId;
        this.bucketName = bucketName;
        init();
    }
    /**
     * Keyed by the id passed to uploadFile; a later upload with the same id replaces the stored
     * task, so cancelUpload then reaches only the newer one.
     */
    private final ConcurrentHashMap<String, OSSAsyncTask<PutObjectResult>> uploadTasks = new ConcurrentHashMap<>();
    private void init() {
        // The OSS client hands each string to sign to this provider, which signs it with the
        // access key pair held in OssConfig.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String beforeSign) {
                return OSSUtils.sign(OssConfig.INSTANCE.getAccessKeyId(), OssConfig.INSTANCE.getAccessKeySecret(), beforeSign);
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        ossClient = new OSSClient(BaseApplication.getInstance(), OssConfig.INSTANCE.getEndpoint(), credentialProvider, conf);
        OSSLog.enableLog(); // 开启 OSS 日志
    }

    /**
     * Produces android/<yyMMdd>/<millis><userId>.png. The clock is read twice, once for the day
     * folder and once for the name, so two uploads by the same user in the same millisecond get
     * the same key.
     */
    private String buildObjectKey() {
        String fileName = "android/";
        fileName = fileName + DateUtils.formatTime(System.currentTimeMillis(), "yyMMdd");
        fileName += "/";
        fileName = fileName + System.currentTimeMillis() + userId + ".png";
        return fileName;
    }

    /**
     * A null parse reports the raw response as the error message; a parsed entity that is not ok
     * reports its own message.
     */
    private void handleUploadResponse(String response) throws Exception {
        UploadImageREntity entity = JsonParser2.parse(response, UploadImageREntity.class);

        if (entity != null) {
            if (entity.isOk()) {
                uploadResult.setValue(entity);
            } else {
                postErrorMessage(entity.getErrMessage());
            }
        } else {
            postErrorMessage(response);
        }
    }

    /**
     * For a null path or a missing file the failure goes straight to the callback, with an empty
     * string as the path when path is null; the view model's error LiveData is not used here.
     */
    public void uploadFile(String path, String id, OssUploader.UploadCallback callback) {
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                if (callback != null)callback.onFailure(path,"上传失败，请检查储存权限");
                return;
            }

            OSSAsyncTask<PutObjectResult> task = new OssUploader(ossClient).upload(buildObjectKey(), path,id,callback);
            if (task != null) {
                // A null task from OssUploader is not tracked, so it cannot be cancelled by id.
                uploadTasks.put(id, task);
            }

        } else {
            if (callback != null)callback.onFailure("","上传失败，请检查储存权限");
        }
    }

    @Deprecated
    public void uploadImage(String path) {
        if (path != null) {
            File file = new File(path);
            if (!file.exists()) {
                postErrorMessage("上传失败，请检查储存权限");
                return;
            }

            subscribeWithDialogError(
                ImageApi.uploadImage(path, "infoimage"),
                    response -> handleUploadResponse(response)
            );
        } else {
            postErrorMessage("上传失败，请检查储存权限");
        }
    }

    /**
     * 清理时取消所有上传任务
     */
    @Override
    public void clearDisposables() {
        // Tasks are cancelled before the inherited cleanup runs.
        cancelAll();
        super.clearDisposables();
    }
    public void cancelAll() {
        for (Map.Entry<String, OSSAsyncTask<PutObjectResult>> entry : uploadTasks.entrySet()) {
            OSSAsyncTask<PutObjectResult> entryValue = entry.getValue();
            // Finished or already cancelled tasks are skipped, and the map is emptied afterwards
            // either way.
            if (entryValue != null && !entryValue.isCanceled() && !entryValue.isCompleted()) {
                entryValue.cancel();
            }
        }
        uploadTasks.clear();
    }

    /**
     * Empty or unknown keys return with no effect; otherwise the task is cancelled if it is still
     * running, and it is always removed from the map.
     */
    public void cancelUpload(String uploadKey) {
        if (TextUtils.isEmpty(uploadKey)) {
            return;
        }
        if (!uploadTasks.containsKey(uploadKey)) {
            return;
        }
        OSSAsyncTask<PutObjectResult> task = uploadTasks.get(uploadKey);
        if (task != null && !task.isCanceled() && !task.isCompleted()) {
            task.cancel();
        }
        uploadTasks.remove(uploadKey);
    }
}
