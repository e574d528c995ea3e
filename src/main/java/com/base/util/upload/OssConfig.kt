package com.base.util.upload

import com.base.http.R
import com.base.util.ResUtils

/**
 * Where images are uploaded. The keys are placeholders; the endpoint is the app's host (R.string.baseUrl, or
 * the app.server setting), which the stand-in server answers.
 */
object OssConfig {
    val bucketName = "app-images"
    val accessKeyId = "placeholder-access-key-id"
    val accessKeySecret = "placeholder-access-key-secret"

    val endpoint: String
        get() = System.getProperty("app.server", ResUtils.getString(R.string.baseUrl))
}
