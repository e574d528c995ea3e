/*
 * Singleton Function0 that posts RefreshListEvent(true) on the default RxBus whenever it is
 * invoked, returning null to satisfy its Void result type.
 */
package com.daltato.work.myrelease;

import com.daltato.work.event.RefreshListEvent;
import com.luck.picture.lib.rxbus2.RxBus;

import kotlin.jvm.functions.Function0;

public final class FindWorkerInfoResetAction implements Function0<Void> {

    public static final FindWorkerInfoResetAction INSTANCE = new FindWorkerInfoResetAction();

    private FindWorkerInfoResetAction() {
    }

    @Override
    public Void invoke() {
        RxBus.getDefault().post(new RefreshListEvent(true));
        return null;
    }
}
