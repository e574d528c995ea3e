/*
 * Wraps HomeSwitchHandler.onSwitch as a no-argument Kotlin function; each invoke calls it on the
 * handler captured at construction and returns null.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function0;

public final class FindWorkerHomeSwitchAction implements Function0 {
    public final FindWorkerHomeFragment.HomeSwitchHandler handler;

    public FindWorkerHomeSwitchAction(FindWorkerHomeFragment.HomeSwitchHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        handler.onSwitch();
        return null;
    }
}
