/*
 * Entity contract: EntityAccessors plus an isOK success check, which BaseViewModel uses to route
 * results.
 */
package com.daltato.scafold

interface BaseEntity<out T> : EntityAccessors<@UnsafeVariance T> {
    fun isOK(): Boolean
}
