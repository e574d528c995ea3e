package com.daltato.workandaccount.base.oss

/**
 * Where feedback and record images are uploaded. The keys are placeholders; the endpoint follows
 * the app.server setting like the other base URLs, which points it at the stand-in server.
 */
object OssConfig {
    const val accessKeyId = "OSS_ACCESS_KEY_ID"
    const val accessKeySecret = "OSS_ACCESS_KEY_SECRET"
    val endpoint: String
        get() = System.getProperty("app.server", "https://service.example/")

    fun getBucketName(): String = "waa-images"
}
