/*
 * Stateless no-argument function: its single INSTANCE calls the static
 * FindWorkerDetailsFragment.access$8900 on each invoke and returns null, and the private
 * constructor blocks outside instances.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerDetailsStatsAction implements Function0 {
    public static final FindWorkerDetailsStatsAction INSTANCE = new FindWorkerDetailsStatsAction();

    private FindWorkerDetailsStatsAction() {
        super();
    }

    @Override
    public final Object invoke() {
        FindWorkerDetailsFragment.access$8900();
        return null;
    }
}
