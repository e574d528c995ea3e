/*
 * Adapts the fragment's onRefreshConfirm to a Function0 for the refresh dialog. invoke starts the
 * refresh request and returns null.
 */
package com.daltato.work.myrelease;

import kotlin.jvm.functions.Function0;

public final class RefreshConfirmAction implements Function0 {
    public final MyReleaseFindWorkerInfoFragment fragment;

    public RefreshConfirmAction(MyReleaseFindWorkerInfoFragment myReleaseFindWorkerInfoFragment) {
        this.fragment = myReleaseFindWorkerInfoFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onRefreshConfirm();
        return null;
    }
}
