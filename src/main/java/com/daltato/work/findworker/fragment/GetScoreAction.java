/*
 * Callback for the other dialog button. It records tracking event 1154, clears the current dialog,
 * and opens the get-score page for the same release id and source.
 */
package com.daltato.work.findworker.fragment;

import com.base.util.track.Tracker;
import com.daltato.router.router.usercenter.UserCenterRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class GetScoreAction implements Function0<Unit> {

    final InsufficientScoreDialogConfig config;

    GetScoreAction(InsufficientScoreDialogConfig config) {
        this.config = config;
    }

    @Override
    public Unit invoke() {
        Tracker.Companion.getInstance().track("1154");
        config.fragment.getBaseActivity().currentDialog = null;
        // When going back, the page is left first and the get-score page is then opened fresh.
        // Otherwise the page is opened for a result with request code 101, so the current activity
        // hears back when the user returns.
        if (config.shouldGoBack) {
            config.fragment.goBack();
            UserCenterRouter.Companion.openGetScoreFragmentBySource("SOURCE_PAGE_LOOK_FIND_WORKER_TEL", config.fragment.viewModel.releaseInfoId, "", "");
        } else {
            UserCenterRouter.Companion.openGetScoreFragmentForResult(config.fragment.requireActivity(), "SOURCE_PAGE_LOOK_FIND_WORKER_TEL",
                    config.fragment.viewModel.releaseInfoId, "", "", 101);
        }
        return null;
    }
}
