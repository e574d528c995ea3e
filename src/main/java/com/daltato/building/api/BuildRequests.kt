package com.daltato.building.api

import com.daltato.building.network.RequestBuildData

class BuildRequests {
    companion object {
        /**
         * Every request starts from this base URL, so changing it here moves all endpoints at
         * once.
         */
        fun <T> createRequest(): RequestBuildData<T> {
            val request = RequestBuildData.create<T>()
            // The app.server setting, where set, points it at the stand-in server.
            request.baseUrl(System.getProperty("app.server", "https://building-api.example/"))

            return request
        }
    }
}
