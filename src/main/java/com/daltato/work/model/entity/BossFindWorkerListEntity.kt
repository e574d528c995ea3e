package com.daltato.work.model.entity

/**
 * Most ids and flags are strings while area_id alone is an Int, so compare each by its own type.
 */
data class BossFindWorkerListEntity(val list: List<item>) {
    data class item(
        val address: String, //地址文本
        val area_id: Int,  //区域ID
        val city_id: String, //城市ID
        val detail: String,  //详细地址
        val id: String, //找活名片ID
        val is_check: String, //审核状态
        val is_end: String, //状态
        val portrait: String,  //头像地址
        val province_id: String, //省份ID
        val sort_time: String,  //刷新时间
        val title: String, //找活名片标题
        val top: String,  //置顶
        val username: String //用户名称
    )
}
