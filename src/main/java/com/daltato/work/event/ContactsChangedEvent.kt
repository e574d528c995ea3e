/*
 * Mutable event object with two optional string fields, both starting null.
 */
package com.daltato.work.event

/**
 * DESC: 通讯录的变化
 */
class ContactsChangedEvent {
    var first: String? = null
    var second: String? = null
}
