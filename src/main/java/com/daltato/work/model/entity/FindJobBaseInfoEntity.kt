package com.daltato.work.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FindJobBaseInfoEntity(
    val top_data: FindJobSetTopInfo?, //置顶信息，没有则返回null
    val resume_data: FindJobBaseInfoResumeEntity?//找活信息
): Parcelable
