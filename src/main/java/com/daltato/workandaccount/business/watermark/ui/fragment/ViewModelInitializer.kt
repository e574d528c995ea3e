/*
 * Returns a new WatermarkViewModel on every invocation, serving as a () -> WatermarkViewModel
 * factory.
 */
package com.daltato.workandaccount.business.watermark.ui.fragment

import com.daltato.workandaccount.business.watermark.vm.WatermarkViewModel

internal object ViewModelInitializer : () -> WatermarkViewModel {
    override fun invoke(): WatermarkViewModel = WatermarkViewModel()
}
