/*
 * Wraps FindWorkerDetailsFragment.retryRefresh as a no-argument Kotlin function; invoke calls it
 * on the stored fragment and returns null, keeping no other state.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerDetailsRetryCallback implements Function0 {
    public final FindWorkerDetailsFragment fragment;

    public FindWorkerDetailsRetryCallback(FindWorkerDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.retryRefresh();
        return null;
    }
}
