/*
 * Wraps a DialogActions instance as a Kotlin no-argument callback; invoking it calls onConfirm and
 * returns null in place of a result.
 */
package com.daltato.usercenter.score;

import kotlin.jvm.functions.Function0;

public final class RechargeScoreConfirmAction implements Function0 {
    public final RechargeScoreFragmentOld.DialogActions actions;

    public RechargeScoreConfirmAction(RechargeScoreFragmentOld.DialogActions actions) {
        this.actions = actions;
    }

    @Override
    public final Object invoke() {
        actions.onConfirm();
        return null;
    }
}
