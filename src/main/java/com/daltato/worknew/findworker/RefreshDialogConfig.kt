/*
 * Fills a common dialog builder with one of two contents chosen by isVideoRefreshEnabled: enabled
 * gives a refresh confirm calling openMyFindJobHomeWithBoolean, disabled gives a plain notice
 * whose confirm does nothing.
 */
package com.daltato.worknew.findworker

import com.daltato.common.CommonData
import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.router.router.work.WorkRouterFacade

object RefreshDialogConfig : (CommonDialogBuilder) -> Unit {
    override fun invoke(builder: CommonDialogBuilder) = builder.configureDialog()

    private fun CommonDialogBuilder.configureDialog() {
        if (CommonData.isVideoRefreshEnabled()) {
            setTitle("刷新成功")
            setMessage("当天刷新名片，可无限制免费刷新！")
            setPositiveText("刷新")
            setOnConfirm {
                WorkRouterFacade.impl.openMyFindJobHomeWithBoolean()
            }
        } else {
            setTitle("温馨提示")
            setMessage("刷新成功")
            setPositiveText("确定")
            setOnConfirm { }
        }
    }
}
