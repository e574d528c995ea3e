package com.daltato.machine.model.entity

/**
 *@描述 公司信息中发布的机械
 */
data class CompanyReleaseInfo(
        val area: String,
        val cover: String,
        val status: String,
        val time: String,
        val title: String,
        val uu: String
)
