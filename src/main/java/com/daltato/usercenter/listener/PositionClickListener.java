/*
 * Turns a view click into an item callback: each click passes the fixed position from the
 * constructor and the clicked view to the given ItemClickListener.
 */
package com.daltato.usercenter.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final int position;
    final PositionClickListener.ItemClickListener listener;

    public PositionClickListener(PositionClickListener.ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface ItemClickListener {

        void onItemClick(int position, View view);
    }
}
