/*
 * Interface exposing a request's query parameters, form fields, optional file, extra Bundle data
 * and headers.
 */
package com.daltato.net.api

import android.os.Bundle
import java.io.File

interface RequestData {

    fun getParams(): Map<String, String>

    fun getFields(): Map<String, String>

    fun getFile(): File?

    fun getData(): Bundle

    fun getHeaders(): Map<String, String>
}
