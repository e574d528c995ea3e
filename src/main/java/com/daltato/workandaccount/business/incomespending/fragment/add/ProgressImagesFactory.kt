/*
 * Supplies a new ProgressImageAdapter on each call, seeded with a single default
 * ProgressImageEntity, through Kotlin's zero-argument function interface.
 */
package com.daltato.workandaccount.business.incomespending.fragment.add

import com.daltato.workandaccount.widget.grid.ProgressImageAdapter
import com.daltato.workandaccount.widget.grid.ProgressImageEntity

/**
 * [ProgressImageAdapter] 工厂，初始含一个默认的 [ProgressImageEntity]。
 */
internal object ProgressImagesFactory : Function0<ProgressImageAdapter> {
    override fun invoke(): ProgressImageAdapter = ProgressImageAdapter(listOf(ProgressImageEntity()))
}
