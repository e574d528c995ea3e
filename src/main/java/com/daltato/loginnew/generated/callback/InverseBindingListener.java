/*
 * Inverse data-binding listener that forwards each onChange to a shared ValueChangeHandler with
 * the fixed index given at construction, so one handler can tell its bound fields apart by that
 * index.
 */
package com.daltato.loginnew.generated.callback;

public final class InverseBindingListener implements androidx.databinding.InverseBindingListener {
    final ValueChangeHandler handler;
    final int index;

    public InverseBindingListener(ValueChangeHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onChange() {
        handler.onValueChanged(index);
    }

    public interface ValueChangeHandler {
        void onValueChanged(int id);
    }
}
