/*
 * Callback for one button of the insufficient-score dialog. It records tracking event 1155, clears
 * the activity's current dialog reference, and leaves the page when the dialog config asks for it.
 */
package com.daltato.work.findworker.fragment;

import com.base.util.track.Tracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CancelScoreAction implements Function0<Unit> {

    final InsufficientScoreDialogConfig config;

    CancelScoreAction(InsufficientScoreDialogConfig config) {
        this.config = config;
    }

    @Override
    public Unit invoke() {
        Tracker.Companion.getInstance().track("1155");
        config.fragment.getBaseActivity().currentDialog = null;
        if (config.shouldGoBack) {
            config.fragment.goBack();
        }
        return null;
    }
}
