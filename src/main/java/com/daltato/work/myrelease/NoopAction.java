/*
 * A shared Function0 that does nothing and returns null, used as a no-op dialog callback.
 */
package com.daltato.work.myrelease;

import kotlin.jvm.functions.Function0;

public final class NoopAction implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    private NoopAction() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
