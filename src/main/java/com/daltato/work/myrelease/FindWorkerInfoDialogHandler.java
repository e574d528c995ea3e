/*
 * Wraps MyReleaseFindWorkerInfoFragment's onRefreshDialogConfig as a Kotlin Function1, so a dialog
 * item callback can reach the fragment; invoke forwards each item and returns null.
 */
package com.daltato.work.myrelease;

import com.base.util.dialog.CommonDialogBuilder;

import kotlin.jvm.functions.Function1;

public final class FindWorkerInfoDialogHandler implements Function1<CommonDialogBuilder.DialogItem, Void> {

    public final MyReleaseFindWorkerInfoFragment fragment;

    public FindWorkerInfoDialogHandler(MyReleaseFindWorkerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void invoke(CommonDialogBuilder.DialogItem item) {
        fragment.onRefreshDialogConfig(item);
        return null;
    }

}
