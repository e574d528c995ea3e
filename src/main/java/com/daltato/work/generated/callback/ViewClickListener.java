/*
 * Turns a view click into a call on a shared handler, passing the fixed position given at
 * construction along with the clicked view, so one handler can tell sources apart.
 */
package com.daltato.work.generated.callback;

public final class ViewClickListener implements android.view.View.OnClickListener {
    final ClickHandler handler;
    final int position;
    public ViewClickListener(ClickHandler handler, int position) {

      this.handler = handler;
      this.position = position;
    }
    @Override
    public void onClick(android.view.View view){
        this.handler.onItemClick(this.position,view);
    }
    public interface ClickHandler{
        void onItemClick(int position, android.view.View view);
    }
}
