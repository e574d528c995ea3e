/*
 * Stateless no-argument function: its single INSTANCE calls the static
 * FindWorkerHomeFragment.RefreshSuccessDialog.access$7300 on each invoke and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeProfileAction implements Function0 {
    public static final FindWorkerHomeProfileAction INSTANCE = new FindWorkerHomeProfileAction();

    private FindWorkerHomeProfileAction() {
        super();
    }

    @Override
    public final Object invoke() {
        FindWorkerHomeFragment.RefreshSuccessDialog.access$7300();
        return null;
    }
}
