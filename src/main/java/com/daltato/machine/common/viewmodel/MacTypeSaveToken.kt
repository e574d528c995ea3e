package com.daltato.machine.common.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.machine.model.entity.MacTypeEntity

/*
* 保存机型分类 Token 类型
*/
class MacTypeSaveToken : TypeToken<List<MacTypeEntity>>()
