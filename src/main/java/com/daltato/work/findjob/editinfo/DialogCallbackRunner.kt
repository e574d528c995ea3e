package com.daltato.work.findjob.editinfo

/**
 * 将「确定」的点击回调包装为 () -> Unit
 * 点击时执行 [callback]，为空则执行 openSetTop
 */
internal class DialogCallbackRunner(
    private val config: TitledDialogConfig,
) : () -> Unit {
    override fun invoke() {
        // The callback returns Unit, never null, so openSetTop runs only when callback is null.
        config.callback?.invoke() ?: MyFindJobHomeFragment.openSetTop(config.fragment)
    }
}
