/*
 * Singleton Kotlin no-argument callback: each invoke calls FindWorkerDetailsFragment.access$8800
 * and returns null, as Function0 requires a return value.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class DetailsCloseCallback implements Function0 {
    public static final DetailsCloseCallback INSTANCE = new DetailsCloseCallback();

    private DetailsCloseCallback() {
    }

    @Override
    public final Object invoke() {
        FindWorkerDetailsFragment.access$8800();
        return null;
    }
}
