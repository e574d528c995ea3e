package com.daltato.building.model.entity

/**
 * -扩展字段
 * */
data class ExtendedData(
    /**
     * 统计信息
     * */
    val count: Count
)
