/*
 * Wraps FindWorkerDetailsFragment.notifyRefreshSuccess as a no-argument Kotlin function; each
 * invoke calls it on the fragment given to the constructor and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerDetailsRefreshAction implements Function0 {
    public final FindWorkerDetailsFragment fragment;

    public FindWorkerDetailsRefreshAction(FindWorkerDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.notifyRefreshSuccess();
        return null;
    }
}
