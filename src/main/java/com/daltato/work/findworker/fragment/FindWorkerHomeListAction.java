/*
 * Stateless no-argument function: its single INSTANCE calls the static
 * FindWorkerHomeFragment.RefreshPromptDialog.access$7300 on each invoke and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeListAction implements Function0 {
    public static final FindWorkerHomeListAction INSTANCE = new FindWorkerHomeListAction();

    private FindWorkerHomeListAction() {
        super();
    }

    @Override
    public final Object invoke() {
        FindWorkerHomeFragment.RefreshPromptDialog.access$7300();
        return null;
    }
}
