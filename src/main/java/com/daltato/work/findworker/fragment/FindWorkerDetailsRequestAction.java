/*
 * Binds a DetailsTaskHandler to one NetRequestInfo captured at construction, so a later
 * no-argument invoke calls handleRequest with that same request; the function's result is always
 * null.
 */
package com.daltato.work.findworker.fragment;

import com.daltato.common.entity.NetRequestInfo;

import kotlin.jvm.functions.Function0;

public final class FindWorkerDetailsRequestAction implements Function0 {
    public final FindWorkerDetailsFragment.DetailsTaskHandler task;

    public final NetRequestInfo request;

    public FindWorkerDetailsRequestAction(FindWorkerDetailsFragment.DetailsTaskHandler task, NetRequestInfo request) {
        super();
        this.task = task;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        task.handleRequest(request);
        return null;
    }
}
