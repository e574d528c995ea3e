package com.daltato.work.helper

import com.google.gson.reflect.TypeToken

/**
 * 返回字符串的gson解析类
 * dataInfo:[String]
 */
class HelperStringTypeToken : TypeToken<String?>()
