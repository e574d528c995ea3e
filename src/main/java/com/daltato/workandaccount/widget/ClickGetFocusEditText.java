/*
 * An edit text that can be switched to read-only and reports when a tap lands on it. While canEdit
 * is true, a finger lifting makes it focusable in touch mode and calls the OnGetFocusListener
 * before normal touch handling; while false, touches are not consumed. focusAndShowKeyboard
 * focuses it from code and opens the soft keyboard shortly after, and any text set places the
 * cursor at the end.
 */
package com.daltato.workandaccount.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.daltato.scafold.utils.KeyboardUtils;

public class ClickGetFocusEditText extends AppCompatEditText {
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

    private void showKeyboard() {
        KeyboardUtils.INSTANCE.showSoftInput(this);
    }


    public void focusAndShowKeyboard() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        /**
         * 延时100ms弹出键盘
         */
        postDelayed(() -> showKeyboard(), 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Set before super handles the up event so the standard touch handling can give it
                // focus on this tap.
                setFocusableInTouchMode(true);
                if (onGetFocusListener != null) {
                    onGetFocusListener.onGetFocus(this);
                }
            }
            return super.onTouchEvent(event);
        } else {
            // Returning false without calling super leaves the touch unconsumed, so the field
            // gains no focus or cursor from it.
            return false;
        }

    }


    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public interface OnGetFocusListener {
        void onGetFocus(ClickGetFocusEditText v);
    }

    private OnGetFocusListener onGetFocusListener;

    public void setOnGetFocusListener(OnGetFocusListener listener) {
        this.onGetFocusListener = listener;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        try {
            setSelection(text.length());//移动光标至末尾
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
