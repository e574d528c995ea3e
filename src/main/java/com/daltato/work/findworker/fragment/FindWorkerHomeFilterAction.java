/*
 * Wraps RefreshPromptDialog.applyFilter as a no-argument Kotlin function; invoke calls it on the
 * dialog handler captured at construction and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeFilterAction implements Function0 {
    public final FindWorkerHomeFragment.RefreshPromptDialog handler;

    public FindWorkerHomeFilterAction(FindWorkerHomeFragment.RefreshPromptDialog handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        handler.applyFilter();
        return null;
    }
}
