package com.base.util.net

/** The name some callers give the JSON helper. */
typealias GsonUtil = com.daltato.utils.json.GsonUtil
