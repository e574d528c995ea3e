package com.daltato.worknew.widget.areaselect

import com.daltato.common.locarea.AreaHaveZone

/**
 * Area label helpers of the list screens.
 */
class AreaSelectHelper {
    companion object {
        /**
         * The zone's own name labels it: a named area, not a "全X" entry.
         */
        fun isFullName(zone: AreaHaveZone): Boolean = !zone.isAll() && !zone.name.isNullOrEmpty()
    }
}
