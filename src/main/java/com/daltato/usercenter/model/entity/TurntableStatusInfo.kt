/*
 * Wraps a turntable flag, where 0 means the turntable has ended.
 */
package com.daltato.usercenter.model.entity

data class TurntableStatusInfo(
        var is_turntable: Int
)  {
    /**
     * 0 已结束
     */

    fun isOver() = is_turntable == 0
}
