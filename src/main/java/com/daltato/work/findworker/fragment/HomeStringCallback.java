/*
 * Adapts FindWorkerHomeFragment.onSearchKeywordSet to a Kotlin one-argument callback. Each invoke
 * casts its argument to String, forwards it and returns null; a null argument passes through the
 * cast.
 */
package com.daltato.work.findworker.fragment;

import kotlin.jvm.functions.Function1;

public final class HomeStringCallback implements Function1 {
    public final FindWorkerHomeFragment homeFragment;

    public HomeStringCallback(FindWorkerHomeFragment findWorkerHomeFragment) {
        this.homeFragment = findWorkerHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        homeFragment.onSearchKeywordSet((String) obj);
        return null;
    }
}
