/*
 * Click listener that passes each click, with the clicked View, to a shared ClickHandler along
 * with the fixed index given at construction, so one handler can serve many views and switch on
 * the index.
 */
package com.daltato.loginnew.generated.callback;

import android.view.View;

public final class ViewClickListener implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int index;

    public ViewClickListener(ClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        handler._internalCallbackOnViewClick(index, view);
    }

    public interface ClickHandler {
        void _internalCallbackOnViewClick(int id, View view);
    }
}
