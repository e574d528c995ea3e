package com.base.widget

/**
 * An item that a MultiRowView shows by its text.
 */
interface ShowItem {
    val showString: String?
}
