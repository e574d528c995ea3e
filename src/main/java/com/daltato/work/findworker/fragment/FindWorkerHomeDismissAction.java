/*
 * Stateless no-argument function whose single INSTANCE calls the static
 * FindWorkerHomeFragment.access$10300 on every invoke and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeDismissAction implements Function0 {
    public static final FindWorkerHomeDismissAction INSTANCE = new FindWorkerHomeDismissAction();

    private FindWorkerHomeDismissAction() {
        super();
    }

    @Override
    public final Object invoke() {
        FindWorkerHomeFragment.access$10300();
        return null;
    }
}
