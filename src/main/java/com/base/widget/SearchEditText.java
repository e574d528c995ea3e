/*
 * Extends the AppCompat edit text into a search field that places its start icon and an optional
 * clear icon itself, in either left or centered layout. The text watcher sets clearDrawable from
 * the content, the focus listener sets isFocused, and onDraw turns both into compound drawables or
 * a centering shift on each draw. onTouchEvent hit-tests the clear icon against the global visible
 * rect, and onKey reports enter as a search after hiding the keyboard.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.base.http.R;
import com.base.util.system.ScreenTool;

public class SearchEditText extends AppCompatEditText implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {

    /**
     * 用户点击的点
     */
    private int touchX, touchY;

    /**
     * Drives centered mode: false draws the hint and icon shifted to the middle, true draws them
     * at the start along with the clear icon.
     */
    private boolean isFocused = false;
    /**
     * Set on every key event; true after an enter key until another key arrives, and while true
     * isFocused is not updated.
     */
    private boolean isEnterPressed = false;

    private OnSearchClickListener searchListener;
    private OnLeftClickListener leftClickListener;
    private Rect clearBounds;//删除按钮的区域

    /**
     * Index into GravityType.values(): 0 is Left and 1, the default, is Center; any other value
     * makes onDraw throw ArrayIndexOutOfBoundsException.
     */
    private int gravity;//drawable 对齐方式

    /**
     * deleteDrawable is the icon from attributes; clearDrawable is either that icon or null,
     * depending on whether there is text.
     */
    private Drawable leftDrawable, deleteDrawable, clearDrawable;
    private Drawable[] compoundDrawables;//各drawables集合

    public enum GravityType {
        Left, Center
    }

    public SearchEditText(Context context) {
        // Chains through the two-argument constructor into the three-argument one; each
        // constructor on the way also runs its own init call.
        this(context, null);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        initParams(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
        init();
    }

    private void init() {
        setTextColor(getResources().getColor(R.color.im_font_color_text_hint));
        setOnFocusChangeListener(this);
        setOnKeyListener(this);
        addTextChangedListener(this);
    }

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditText);
        if (null != ta) {
            deleteDrawable = ta.getDrawable(R.styleable.SearchEditText_drawableDel);
            gravity = ta.getInt(R.styleable.SearchEditText_search_gravity, 1);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Captured once, at the first draw; later draws reuse this array and the start icon taken
        // from it.
        if (null == compoundDrawables) {
            compoundDrawables = getCompoundDrawables();
        }
        if (null == leftDrawable) {
            // The start slot, index 0, supplies the icon that every later draw puts back.
            leftDrawable = compoundDrawables[0];
        }
        if (GravityType.values()[gravity] == GravityType.Center) {
            if (isFocused) {
                if (length() < 1) {
                    clearDrawable = null;
                }
                setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null);
                super.onDraw(canvas);
            } else {
                // Center mode measures the hint; a missing hint counts as zero width. The content is
                // shifted by half the spare width. Example: width 300, padding 20+20, hint 60,
                // icon 24, padding 16 → body 100, shift (300-100-40)/2 = 80.
                float textWidth = getHint() == null ? 0 : getPaint().measureText(getHint().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                if (leftDrawable != null) {
                    drawableWidth = leftDrawable.getIntrinsicWidth();
                }
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2.0f, 0);
                super.onDraw(canvas);
            }
        } else if (GravityType.values()[gravity] == GravityType.Left) {
            if (length() < 1) {
                clearDrawable = null;
            }
            setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, clearDrawable, null);
            // Left mode resets the icon gap to 8dp on every draw, overriding any padding from
            // attributes.
            setCompoundDrawablePadding(ScreenTool.dip2px(8));
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clearDrawable != null) {
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
                if (null == clearBounds) {
                    clearBounds = new Rect();
                }
                /** 获取清除按钮的区域 */
                getGlobalVisibleRect(clearBounds);
                /** 手动设置区域左边，让区域落在右边图标内部 */
                clearBounds.left = clearBounds.right - clearDrawable.getIntrinsicWidth() - getPaddingRight();
                // Example: a visible rect with right edge 1000, a 48px icon and 24px right padding
                // gives left 928, so an up with x from 928 up to 1000 inside the rect's height
                // hits the clear icon.
                if (clearBounds.contains(touchX, touchY)) {
                    // Clearing runs afterTextChanged, which drops the clear icon before the next
                    // draw; leftClickListener is then notified, and returning true keeps this up
                    // event from reaching the base handler.
                    setText("");
                    if (leftClickListener != null) {
                        leftClickListener.onLeftClickListener();
                    }
                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            /** 按下时，搜索框清除焦点*/
            performClick();
            clearFocus();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus is recorded only with empty text and no enter just pressed; with text present
        // isFocused keeps its last value, so losing focus does not bring back the centered hint
        // over existing text.
        if (!isEnterPressed) {
            if (TextUtils.isEmpty(getText().toString())) {
                this.isFocused = hasFocus;
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Example: an enter down with a listener set hides the keyboard and reports the text; the
        // matching up only sets isEnterPressed. Returning false leaves the default key handling in
        // place.
        isEnterPressed = keyCode == KeyEvent.KEYCODE_ENTER;
        if (isEnterPressed && searchListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            //收起键盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            searchListener.onSearchClick(v, getText().toString());
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The new icon shows on the next draw, where onDraw passes clearDrawable into the compound
        // drawables.
        if (length() < 1) {
            clearDrawable = null;
        } else {
            clearDrawable = deleteDrawable;
        }
    }

    public void setDrawableLeftClickListener(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClickListener();
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.searchListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view, String text);
    }
}
