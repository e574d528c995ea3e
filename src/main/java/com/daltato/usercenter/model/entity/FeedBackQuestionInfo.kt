/*
 * Holds a question, its answer and an optional list of answers for ExpendEntity.
 */
package com.daltato.usercenter.model.entity

import com.base.model.entity.ExpendEntity

class FeedBackQuestionInfo:ExpendEntity(){
    var question:String ?= null
    var answer:String ?= null
    var answerList:List<FeedBackAnswerInfo> ?= null
    /**
     * Hands answerList back as the child items, which is null until it is set.
     */
    override fun getRace(): List<FeedBackAnswerInfo>? = answerList

}
