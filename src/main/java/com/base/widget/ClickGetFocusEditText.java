/*
 * An EditText that can ignore touches entirely and that tells a FocusListener when a tap is
 * released on it. While canEdit is true, each ACTION_UP makes the view focusable in touch mode and
 * notifies the listener before normal touch handling. While canEdit is false, touches return false
 * without reaching the EditText.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClickGetFocusEditText extends AppCompatEditText {

    public static interface FocusListener {
        void onGetFocus(ClickGetFocusEditText editText);
    }

    private FocusListener focusListener;
    boolean canEdit = true;

    public ClickGetFocusEditText(Context context) {
        this(context, null);
    }

    public ClickGetFocusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickGetFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(canEdit){
            if(event.getAction() == MotionEvent.ACTION_UP ){
                // Done before the super call, so the same release is handled with the view already
                // focusable in touch mode.
                setFocusableInTouchMode(true);
                if(focusListener != null)
                    focusListener.onGetFocus(this);
            }
            return super.onTouchEvent(event);

        }

        return false;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setOnGetFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }
}
