package com.daltato.workandaccount.base.oss

/**
 * Where feedback and record images are uploaded. The keys are placeholders.
 */
object OssConfig {
    const val accessKeyId = "OSS_ACCESS_KEY_ID"
    const val accessKeySecret = "OSS_ACCESS_KEY_SECRET"
    const val endpoint = "https://service.example/"

    fun getBucketName(): String = "waa-images"
}
