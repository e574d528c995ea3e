/*
 * Refresh result carrying an occ_id that outside code can only read.
 */
package com.daltato.work.model.entity

import com.daltato.common.entity.BaseData

/**
 * @Description 找活刷新返回实体
 */
class FindWorkerRefreshREntity:BaseData() {
    var occ_id: String?=null
        private set
}
