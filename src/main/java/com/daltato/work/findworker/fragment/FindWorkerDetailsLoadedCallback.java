/*
 * Adapts a one-argument Kotlin callback to FindWorkerDetailsFragment: invoke casts its argument to
 * FindJobListInfo, hands it to onFindJobInfoLoaded and returns null as its result.
 */
package com.daltato.work.findworker.fragment;

import com.daltato.worknew.findjob.entity.FindJobListInfo;

import kotlin.jvm.functions.Function1;

public final class FindWorkerDetailsLoadedCallback implements Function1 {
    public final FindWorkerDetailsFragment fragment;

    public FindWorkerDetailsLoadedCallback(FindWorkerDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object args) {
        fragment.onFindJobInfoLoaded((FindJobListInfo) args);
        return null;
    }
}
