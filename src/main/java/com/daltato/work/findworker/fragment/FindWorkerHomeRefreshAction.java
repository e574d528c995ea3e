/*
 * Wraps RefreshSuccessDialog.openFindJobInfo as a no-argument Kotlin function; each invoke calls
 * it on the handler captured at construction and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeRefreshAction implements Function0 {
    public final FindWorkerHomeFragment.RefreshSuccessDialog handler;

    public FindWorkerHomeRefreshAction(FindWorkerHomeFragment.RefreshSuccessDialog handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        handler.openFindJobInfo();
        return null;
    }
}
