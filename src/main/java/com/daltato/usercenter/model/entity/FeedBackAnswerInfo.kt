/*
 * Wraps one nullable answer string as a RaceEntity, null unless set.
 */
package com.daltato.usercenter.model.entity

import com.base.model.entity.RaceEntity

class FeedBackAnswerInfo(
    var answer:String?=null
):RaceEntity
