/*
 * Turns a data-binding inverse change event into a call on a shared handler, passing the fixed
 * position given at construction, so one handler can serve many bound fields.
 */
package com.daltato.work.generated.callback;

public final class InverseBindingListener implements androidx.databinding.InverseBindingListener {
    final ValueChangeHandler handler;
    final int position;
    public InverseBindingListener(ValueChangeHandler handler, int position) {

      this.handler = handler;
      this.position = position;
    }
    @Override
    public void onChange(){
        this.handler.onValueChange(this.position);
    }
    public interface ValueChangeHandler{
        void onValueChange(int position);
    }
}
