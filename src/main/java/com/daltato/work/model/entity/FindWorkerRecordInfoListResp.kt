/*
 * One page of history records with an offset, both of which may be null.
 */
package com.daltato.work.model.entity

class FindWorkerRecordInfoListResp(
    val list: MutableList<FindWorkerRecordInfo>?,
    val offset: Int?,
)
