/*
 * Adapts ModifyPhoneFragment's dialog-dismiss handler to a Kotlin Function0 so CommonDialogBuilder
 * can call it; invoke forwards the call and returns null as Unit.
 */
package com.daltato.usercenter.modifyselfdata;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModifyPhoneDismissAction implements Function0<Unit> {
    public final ModifyPhoneFragment fragment;

    public ModifyPhoneDismissAction(ModifyPhoneFragment modifyPhoneFragment) {
        this.fragment = modifyPhoneFragment;
    }

    @Override
    public final Unit invoke() {
        fragment.onDialogDismissed();
        return null;
    }
}
