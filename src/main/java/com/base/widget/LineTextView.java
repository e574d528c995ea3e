/*
 * Builds a form row with a label on the left and a value on the right, configured from XML
 * attributes or from constructor defaults. Each constructor first fills the fields, either through
 * readAttributes or with fixed values. initView then inflates one of two layouts into this view
 * and applies those fields, so every field must be set before it runs. In large mode the right
 * TextView is itself the multi-line input, with a character counter. In normal mode the value
 * shows in either rightText or rightEdit, depending on editable, and the public setters and
 * getters act on whichever views the inflated layout provides.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;

import java.util.regex.Pattern;

/**
 * 左边为title 右边为文本或输入框：
 * 长文本模式下如果可编辑，右侧可输入，显示字数
 */

public class LineTextView extends LinearLayout {
    private LinearLayout rootLayout;

    private LinearLayout contentLayout;
    private AverageTextView leftText;
    private TextView rightText;
    private EditText rightEdit;
    /**
     * Both are looked up by the same id in initView, so they refer to the same view; hideLine uses
     * dividerAlt and setShowLine uses divider.
     */
    private View divider, dividerAlt;
    private ImageView leftImage, rightImage;

    private boolean large;
    private boolean showLine;
    private boolean single;
    private int maxLength;
    private boolean editable;
    private boolean isBold;
    private int inputType;

    private String leftString;
    private String rightString;

    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private int leftTextColor;
    private int rightTextColor;
    private int contentPadding;
    private int linePadding;
    private String hint;
    private TextView contentLengthView;

    /**
     * Pixel width and height for the right image in normal mode; it stays 0 when built without
     * attributes, when there is no right drawable to size.
     */
    private int rightDrawableSize = 0;

    /**
     * Matches one or more characters in the range U+4E00 to U+9FA5; used with matches(), so the
     * whole inserted text must consist of them.
     */
    Pattern chinesePattern = Pattern.compile("[\\u4E00-\\u9FA5]+");

    /**
     * No attributes are read here, so the defaults given in readAttributes are set instead.
     */
    public LineTextView(Context context) {
        super(context);
        leftTextColor = ResUtils.getColor4(R.color.colorTextBlack);
        rightTextColor = ResUtils.getColor4(R.color.colorPrimary);
        contentPadding = ScreenTool.dip2px(16.0F);
        showLine = true;
        maxLength = 1000000;
        initView(context);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    private void readAttributes(AttributeSet attrs) {

        // With null attrs the fields keep their Java defaults (false, 0, null) rather than the
        // values the one-argument constructor sets.
        if (attrs == null)
            return;

        // obtainAttributes reads only values written on the tag, without theme resolution, so each
        // getter's second argument applies whenever a value is missing.
        TypedArray typedArray = getResources().obtainAttributes(attrs,
                R.styleable.LineTextView);
        leftDrawable = typedArray.getDrawable(R.styleable.LineTextView_lineTextView_DrawableLeft);
        rightDrawable = typedArray.getDrawable(R.styleable.LineTextView_lineTextView_DrawableRight);

        leftString = typedArray.getString(R.styleable.LineTextView_lineTextView_LeftString);
        leftTextColor = typedArray.getColor(R.styleable.LineTextView_lineTextView_LeftTextColor, ResUtils.getColor4(R.color.colorTextBlack));

        rightString = typedArray.getString(R.styleable.LineTextView_lineTextView_RightString);
        rightTextColor = typedArray.getColor(R.styleable.LineTextView_lineTextView_RightTextColor, ResUtils.getColor4(R.color.colorPrimary));
        contentPadding = typedArray.getDimensionPixelSize(R.styleable.LineTextView_lineTextView_ContentPadding, ScreenTool.dip2px(16.0F));
        linePadding = typedArray.getDimensionPixelSize(R.styleable.LineTextView_lineTextView_LinePadding, 0);
        showLine = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isShowLine, true);

        large = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isLarge, false);
        editable = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isEdit, false);
        hint = typedArray.getString(R.styleable.LineTextView_lineTextView_hint);
        // 0 means no type was given; initView then keeps the edit field's type from the layout.
        inputType = typedArray.getInt(R.styleable.LineTextView_lineTextView_inputType, 0);

        single = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isSingle, false);

        maxLength = typedArray.getInteger(R.styleable.LineTextView_lineTextView_max_length, 1000000);

        isBold = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_text_isBold, false);

        rightDrawableSize = typedArray.getDimensionPixelSize(R.styleable.LineTextView_lineTextView_DrawableRightSize, ScreenTool.dip2px(12.0F));
        typedArray.recycle();
    }

    private void initView(Context context) {
        View view;
        if (large) {
            // Inflating with this as the parent attaches the layout's views to this LinearLayout
            // and returns it, so view.findViewById and findViewById search the same tree.
            view = LayoutInflater.from(context).inflate(R.layout.view_line_text_large, this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.view_line_text, this);
        }
        leftText = view.findViewById(R.id.atvLeft);
        rightText = view.findViewById(R.id.tvRight);

        divider = findViewById(R.id.viewLine);

        dividerAlt = view.findViewById(R.id.viewLine);

        contentLayout = findViewById(R.id.llContent);
        leftImage = view.findViewById(R.id.imgLeft);
        // Treated as optional: initView, getRightString and setRightString all check it for null
        // before use.
        rightEdit = findViewById(R.id.edRight);
        rootLayout = findViewById(R.id.llRoot);

        contentLengthView = findViewById(R.id.tvContentLength);

        rightImage = findViewById(R.id.imgRight);

        leftText.setText(leftString);
        if (isBold)
            leftText.setBold();
        leftText.setTextColor(leftTextColor);
        rightText.setText(rightString);
        if (rightEdit != null)
            rightEdit.setText(rightString);

        // In large mode rightText is the input area; rightEdit, contentLayout, rightImage and the
        // divider margins are not configured here.
        if (large) {
            rightText.setHint(hint);
            if (editable) {
                contentLengthView.setVisibility(VISIBLE);
                rightText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Refreshed only after an edit, because rightString was written before
                        // this watcher was added; with 12 characters it reads 12/500, the 500
                        // being literal text.
                        contentLengthView.setText(rightText.getText().length() + "/" + "500");
                    }
                });
                rightText.setEnabled(true);
                rightText.setMinLines(4);
            } else {
                // Read-only large mode disables the view and drops focus, so it shows text without
                // taking input or a cursor.
                rightText.setEnabled(false);
                rightText.setFocusableInTouchMode(false);
                rightText.clearFocus();
            }
            rootLayout.setPadding(contentPadding, 0, contentPadding, 0);


        } else {
            if (single) {
                rightText.setSingleLine();
            }
            rightText.setTextColor(rightTextColor);
            rightEdit.setHint(hint);
            // Replaces any filters from the layout; applyChineseFilter later replaces this array
            // again with the Chinese filter plus the same length limit.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            rightEdit.setFilters(filters);
            contentLayout.setPadding(contentPadding, 0, contentPadding, 0);
            // LayoutParams here is LinearLayout.LayoutParams; the divider gets a fixed 2-pixel
            // height and linePadding pixels of side margin, replacing its layout values.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 2);
            lp.setMargins(linePadding, 0, linePadding, 0);
            divider.setLayoutParams(lp);

            if (editable) {
                // Only one of the two right-hand views is visible, which is why getRightString and
                // setRightString handle both.
                rightText.setVisibility(GONE);
                rightEdit.setVisibility(VISIBLE);
                if (inputType != 0)
                    rightEdit.setInputType(inputType);

            } else {
                rightText.setVisibility(VISIBLE);
                rightEdit.setVisibility(GONE);
            }

            if (rightDrawable != null) {
                rightImage.setVisibility(VISIBLE);
                rightImage.setImageDrawable(rightDrawable);
                // The cast requires rightImage's parent in the layout to be a LinearLayout.
                LayoutParams layoutParams = (LayoutParams) rightImage.getLayoutParams();
                layoutParams.width = rightDrawableSize;
                layoutParams.height = rightDrawableSize;
                rightImage.setLayoutParams(layoutParams);
            }
        }

        divider.setVisibility(showLine ? VISIBLE : GONE);

        if (leftDrawable != null) {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageDrawable(leftDrawable);
        }
    }

    /**
     * Follows the InputFilter contract: null keeps the inserted text, an empty string drops it.
     * Typing one ideograph is kept, typing a is dropped, and a paste mixing both is dropped whole;
     * a deletion has empty source, gets an empty string back and still deletes.
     */
    private CharSequence filterChinese(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (chinesePattern.matcher(source.toString()).matches()) {
            return null;
        } else {
            return "";
        }
    }

    public void hideLine() {
        dividerAlt.setVisibility(GONE);
    }

    public EditText getEdRight() {
        return rightEdit;
    }

    public String getRightString() {
        // Large mode reads rightText, its input; otherwise the edit field whenever the inflated
        // layout has one. setRightString writes both views with the same text.
        return rightEdit == null || large ? rightText.getText().toString() : rightEdit.getText().toString();
    }

    public TextView getTvRight() {
        return rightText;
    }

    /**
     * 设置英文输入
     */
    public void setDigitsKeyListener() {
        // DigitsKeyListener accepts only characters contained in the given string; any other typed
        // character is ignored.
        rightEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        rightEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ,./;'[]\\`!@#$%^&*()_+-=<>?:{}|《》？，。/；’：”【】、{}|+——）（*&……%\u00a5#@！~-="));
    }

    public void applyChineseFilter() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> filterChinese(source, start, end, dest, dstart, dend);
        // Replaces the length-only filter set in initView; both filters run, the Chinese one
        // first.
        rightEdit.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 设置右侧内容长度显示
     */
    public void setContentLengthVisible(Boolean isVisible) {
        // isVisible is unboxed, so passing null throws a NullPointerException.
        if (isVisible)
            contentLengthView.setVisibility(VISIBLE);
        else
            contentLengthView.setVisibility(GONE);
    }

    public void setEdRightOnclickListener(OnClickListener onClickListener) {
        // When editable, the edit field is made unfocusable and unselectable so a tap fires the
        // listener instead of opening the keyboard; the whole row gets the listener too.
        if (editable) {
            rightEdit.setFocusable(false);
            rightEdit.setClickable(false);
            rightEdit.setFocusableInTouchMode(false);
            rightEdit.setLongClickable(false);
            rightEdit.setTextIsSelectable(false);
            rightEdit.setOnClickListener(onClickListener);
            setOnClickListener(onClickListener);
        } else {
            this.setOnClickListener(onClickListener);
        }
    }

    public void setRightDrawable(Drawable rightDrawable) {
        // Unlike initView, this keeps the image's current size instead of applying
        // rightDrawableSize.
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageDrawable(rightDrawable);
    }

    public void setRightString(String rightString) {
        // Writes both views because either may be the visible one; the field itself is read only
        // by initView, which has already run.
        this.rightString = rightString;
        if (rightEdit != null)
            rightEdit.setText(rightString);
        if (rightText != null)
            rightText.setText(rightString);

    }

    public void setShowLine(boolean showLine) {
        divider.setVisibility(showLine ? VISIBLE : GONE);
    }
}
