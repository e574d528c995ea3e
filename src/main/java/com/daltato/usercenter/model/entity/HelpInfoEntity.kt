/*
 * Holds one help category with its id, name, icon and optional question list, and hands those
 * questions to the ExpendEntity base through getRace.
 */
package com.daltato.usercenter.model.entity

import com.base.model.entity.ExpendEntity

/**
 * describe 服务帮助 问题 分类
 *
 */
class HelpInfoEntity(
    val id: String,
    val name: String,
    val icon: String,
    // 问题分类
    val questions: List<FeedBackInfoQuestionEntity>? = null
) : ExpendEntity() {

    /**
     * A null or empty questions list yields a fresh empty ArrayList, so callers never receive
     * null.
     */
    override fun getRace() = if (questions.isNullOrEmpty()) arrayListOf() else questions

}
