/*
 * Stateless dialog-builder callback: the single INSTANCE casts its argument to
 * CommonDialogBuilder, passes it to the static FindWorkerHomeFragment.access$9500 and returns
 * null; any other argument type throws ClassCastException.
 */
package com.daltato.work.findworker.fragment;

import com.base.util.dialog.CommonDialogBuilder;

import kotlin.jvm.functions.Function1;

public final class FindWorkerHomeSureAction implements Function1 {
    public static final FindWorkerHomeSureAction INSTANCE = new FindWorkerHomeSureAction();

    private FindWorkerHomeSureAction() {
        super();
    }

    @Override
    public final Object invoke(Object commonDialogBuilder) {
        FindWorkerHomeFragment.access$9500((CommonDialogBuilder) commonDialogBuilder);
        return null;
    }
}
