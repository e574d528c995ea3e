package com.daltato.machine.common.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.machine.model.entity.MacTypeEntity

/*
 * 缓存机型分类 Token 类型
 */
class MacTypeCacheToken : TypeToken<List<MacTypeEntity>>()
