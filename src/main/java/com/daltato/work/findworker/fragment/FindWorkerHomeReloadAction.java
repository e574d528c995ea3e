/*
 * Stateless no-argument function whose single INSTANCE calls the static
 * FindWorkerHomeFragment.access$10200 on every invoke and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeReloadAction implements Function0 {
    public static final FindWorkerHomeReloadAction INSTANCE = new FindWorkerHomeReloadAction();

    private FindWorkerHomeReloadAction() {
        super();
    }

    @Override
    public final Object invoke() {
        FindWorkerHomeFragment.access$10200();
        return null;
    }
}
