package com.daltato.net.api

import android.os.Bundle
import java.io.File

/**
 * Inputs a caller supplies to build one request.
 */
interface RequestData {

    val params: Map<String, String>

    val fields: Map<String, String>

    val file: File?

    val data: Bundle?

    val headers: Map<String, String>
}
