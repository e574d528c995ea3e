/*
 * Adapts FindWorkerHomeFragment.onRefreshSetTopDialog to a Kotlin one-argument callback. Each
 * invoke casts its argument to ExpiryTimer, forwards it and returns null; any other argument type
 * throws ClassCastException.
 */
package com.daltato.work.findworker.fragment;

import com.base.ExpiryTimer;

import kotlin.jvm.functions.Function1;

public final class HomeFirstMessageCallback implements Function1 {
    public final FindWorkerHomeFragment homeFragment;

    public HomeFirstMessageCallback(FindWorkerHomeFragment findWorkerHomeFragment) {
        this.homeFragment = findWorkerHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        homeFragment.onRefreshSetTopDialog((ExpiryTimer) obj);
        return null;
    }
}
