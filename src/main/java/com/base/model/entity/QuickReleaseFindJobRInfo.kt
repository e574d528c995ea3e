/*
 * Wraps a single QuickReleaseFindJobInfo in the fast_info field.
 */
package com.base.model.entity

data class QuickReleaseFindJobRInfo(val fast_info: QuickReleaseFindJobInfo)
