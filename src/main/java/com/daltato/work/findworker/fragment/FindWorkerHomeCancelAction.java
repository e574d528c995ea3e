/*
 * Stateless dialog-builder callback: the single INSTANCE casts its argument to
 * CommonDialogBuilder, passes it to the static FindWorkerHomeFragment.access$9300 and returns
 * null; any other argument type throws ClassCastException.
 */
package com.daltato.work.findworker.fragment;

import com.base.util.dialog.CommonDialogBuilder;

import kotlin.jvm.functions.Function1;

public final class FindWorkerHomeCancelAction implements Function1 {
    public static final FindWorkerHomeCancelAction INSTANCE = new FindWorkerHomeCancelAction();

    private FindWorkerHomeCancelAction() {
        super();
    }

    @Override
    public final Object invoke(Object commonDialogBuilder) {
        FindWorkerHomeFragment.access$9300((CommonDialogBuilder) commonDialogBuilder);
        return null;
    }
}
