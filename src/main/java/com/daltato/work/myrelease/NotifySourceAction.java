/*
 * Adapts the fragment's onNotifyRefreshSource to a Function0 so the not-enough-points dialog can
 * call it. invoke drops the fragment's result and returns null.
 */
package com.daltato.work.myrelease;

import kotlin.jvm.functions.Function0;

public final class NotifySourceAction implements Function0 {
    public final MyReleaseFindWorkerInfoFragment fragment;

    public NotifySourceAction(MyReleaseFindWorkerInfoFragment myReleaseFindWorkerInfoFragment) {
        this.fragment = myReleaseFindWorkerInfoFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onNotifyRefreshSource();
        return null;
    }
}
