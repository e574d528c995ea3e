/*
 * Holder with a protected no-argument constructor that passes null to BaseViewHolder.
 */
package com.daltato.work.findjob.viewhodel

import com.base.base.BaseViewHolder

class FindPersonInfoViewHolder protected constructor() : BaseViewHolder(null) {
}
