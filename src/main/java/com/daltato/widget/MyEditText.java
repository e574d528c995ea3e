/*
 * An EditText that works inside a scrolling parent, notifies a listener after a paste, and keeps
 * the cursor at the end after setText. onTouchEvent uses canVerticalScroll to keep the parent from
 * intercepting while the text itself can scroll vertically, and lets the parent intercept again
 * when the finger lifts.
 */
package com.daltato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    private OnPasteListener mOnPasteListener;
    public interface OnPasteListener {
        void onPaste();
    }
    public MyEditText(Context context) {
        super(context);
    }
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 解决 EditText 在 ScrollView中无法滚动 ,修改触摸事件
     * @param event event
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            //按下时要求父view不要拦截事件
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
                //如果允许EditText滚动，就要求父view不要拦截他
            case MotionEvent.ACTION_MOVE:
                // On each move the parent may intercept only when the text cannot scroll, so an
                // enclosing ScrollView takes over once the content is not scrollable.
                if (canVerticalScroll(this)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            //抬起时允许父view拦截事件
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
    /**
     * 判断 EditText是否能滑动
     * @param editText editText
     * @return boolean
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // Compares the full text layout height with the visible height inside the compound
        // padding. Example: a 500px layout with 200px visible gives a difference of 300, and at
        // scrollY 0 the check 0 < 299 reports scrollable. Text shorter than the view gives a
        // negative difference, and both checks fail.
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
    public void setOnPasteListener(OnPasteListener onPasteListener) {
        this.mOnPasteListener = onPasteListener;
    }
    /**
     * 监听是否执行了：粘贴操作
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass runs first, so the listener is called after the pasted text is already in
        // the field; its result is returned unchanged.
        boolean isConsume = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.paste:
                if (mOnPasteListener != null) {
                    mOnPasteListener.onPaste();
                }
                break;

            default:
                break;
        }
        return isConsume;
    }

    /**
     * 输入框内容设置后光标始终处于尾部
     * @param text text
     * @param type type
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Any exception from moving the cursor is printed rather than thrown.
        try {
            //将光标移至文字末尾
            setSelection(getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
