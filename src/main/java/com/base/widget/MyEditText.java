/*
 * An EditText that keeps vertical drags for itself while its text can still scroll and hands them
 * back to the parent otherwise. It also reports paste menu actions to an optional listener and
 * moves the cursor to the end whenever text is set.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    /**
     * 判断Edittext是否可以滑动
     *
     * @return true：可以滑动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Zero means the text exactly fills the view; shorter text gives a negative difference,
        // and both checks below then fail at scrollY 0, e.g. -100 gives 0 < -101.
        if (scrollDifference == 0) {
            return false;
        }

        // True when scrolled down at all or not yet at the bottom: with 500 pixels of text and 300
        // visible, scrollY 0 gives 0 < 199.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The listener runs after super, so the pasted text is already in the field, and it runs
        // whether or not super consumed the action.
        boolean consumed = super.onTextContextMenuItem(id);
        if (android.R.id.paste == id) {
            if (pasteListener != null) {
                pasteListener.onPaste();
            }
        }
        return consumed;
    }

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * 触摸时候执行
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch starts by stopping the parent from intercepting; MOVE then releases
                // it only when the text cannot scroll.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (canVerticalScroll(this)) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);

                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置EditTest的长按粘贴监听
     */
    public void setOnPasteListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    /**
     * 长按粘贴监听
     */
    private PasteListener pasteListener;

    public interface PasteListener {
        void onPaste();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        try {
            // Puts the cursor after the last character on every setText; a failure is printed
            // instead of thrown.
            setSelection(getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
