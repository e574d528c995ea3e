/*
 * Posts welfare type codes through ClassTypeApi, choosing the codes by game mode, and passes
 * results to the do-nothing consumers.
 */
package com.base.dialogfragment.welfare

import com.base.address.ClassTypeApi
import com.base.base.BaseViewModel
import com.daltato.router.core.game.GameNavigator

class WelfareViewModel : BaseViewModel() {

    /**
     * In mode two, formal is "2" and temp is "1"; otherwise they are "4" and "3".
     */
    private fun getFormalType(): String = if (GameNavigator.isModeTwo()) "2" else "4"
    private fun getTempType(): String = if (GameNavigator.isModeTwo()) "1" else "3"

    fun requestFormalWelfare() {
        subscribeWithDialogError(ClassTypeApi.postPoseType(getFormalType()), StatusConsumerA)
    }

    fun requestTempWelfare() {
        subscribeWithDialogError(ClassTypeApi.postPoseType(getTempType()), StatusConsumerB)
    }
}
