/*
 * EditText that can ignore touches entirely and, when allowed, turns on focus-in-touch-mode at
 * each finger lift and reports that to an OnGetFocusListener.
 */
package com.daltato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText 设置点击可以获取焦点
 * （设置isCanEdit 为 false 实现点击不跳转与获取焦点的功能） *
 */
public class ClickGetFocusEditText extends AppCompatEditText {

    boolean isCanEdit = true;
    private OnGetFocusListener mOnGetFocusListener;

    public ClickGetFocusEditText(Context context) {
        this(context, null);
    }

    public ClickGetFocusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickGetFocusEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // With isCanEdit false every touch returns false without reaching the base class, so
        // touches neither focus the field nor move its cursor.
        if (isCanEdit) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Focus-in-touch-mode is enabled before super handles this same ACTION_UP, so a
                // field that started without it can take focus from this tap.
                this.setFocusableInTouchMode(true);
                if (mOnGetFocusListener != null) mOnGetFocusListener.onGetFocus(this);
            }
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    public void setOnGetFocusListener(OnGetFocusListener listener) {
        mOnGetFocusListener = listener;
    }

    public interface OnGetFocusListener {
        void onGetFocus(ClickGetFocusEditText editText);
    }
}
