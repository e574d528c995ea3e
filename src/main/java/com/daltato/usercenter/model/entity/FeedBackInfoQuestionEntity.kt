/*
 * Pairs an id with question text so that a question can be offered as a FilterPopup.FilterItem.
 */
package com.daltato.usercenter.model.entity

import com.base.model.entity.RaceEntity
import com.daltato.usercenter.view.FilterPopup

class FeedBackInfoQuestionEntity(
    private val id: String,
    private val question:String):RaceEntity,FilterPopup.FilterItem{
    fun getId() = id
    fun getQuestion() = question
    /**
     * The id serves as the item's key, and content() returns the question text for display.
     */
    override fun primaryId(): String = id

    override fun content(): String = question
}
