/*
 * Wraps DetailsTaskHandler.runTask as a no-argument Kotlin function; invoke runs it on the handler
 * captured in the constructor and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerDetailsTaskRunner implements Function0 {
    public final FindWorkerDetailsFragment.DetailsTaskHandler task;

    public FindWorkerDetailsTaskRunner(FindWorkerDetailsFragment.DetailsTaskHandler task) {
        super();
        this.task = task;
    }

    @Override
    public final Object invoke() {
        task.runTask();
        return null;
    }
}
