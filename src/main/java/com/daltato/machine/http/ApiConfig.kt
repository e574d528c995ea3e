/*
 * Produces a RequestBuilder preset for the machine API, with a base URL, a source URL parameter,
 * the current user id and token as common parameters, and a version header. The user values are
 * read from the repository on every call, so each builder reflects the login state at the moment
 * it is created. build and getRequestBuilder simply delegate to createRequest.
 */
package com.daltato.machine.http

import com.daltato.scafold.MvvmBaseApplication
import com.base.util.helpers.AppVersion
import com.daltato.machine.R
import com.daltato.machine.model.MacUserRepository

class ApiConfig {

    companion object {

        var appVersion:String? = null

        fun <T> createRequest(): RequestBuilder<T> {
            val app = MvvmBaseApplication.getAppContext()
            val request = RequestBuilder.create<T>()
            // The app.server setting, where set, points it at the stand-in server.
            request.baseUrl(System.getProperty("app.server", app.getString(R.string.baseUrl_mac)))
            request.addUrlParam("source", "Android")
            request.addCommonParam("hamapi", MacUserRepository.getInstance().getUserId())
            request.addCommonParam("gourideToken", MacUserRepository.getInstance().getUserToken())
            // The version name is fetched once and cached in the companion field. It is read again
            // only while the cache is null or empty.
            if(appVersion.isNullOrEmpty()){
                appVersion = AppVersion.getVersionName()
            }
            request.addHeader("daltato-new-version",appVersion)
            return request
        }

        fun <T> build(): RequestBuilder<T> = createRequest()

        fun <T> getRequestBuilder(): RequestBuilder<T> = createRequest()
    }


}
