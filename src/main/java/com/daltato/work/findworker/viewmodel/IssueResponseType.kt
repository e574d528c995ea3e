package com.daltato.work.findworker.viewmodel

import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.work.model.entity.IssueData

// Gson 解析所需的泛型类型
class IssueResponseType : TypeToken<ApiResponse<IssueData>>()
