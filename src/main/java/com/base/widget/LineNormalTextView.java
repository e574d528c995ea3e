/*
 * Builds a row with an optional left icon and label, a value shown either as read-only text or as
 * an edit field, an optional right icon and a divider line. The constructors read attributes
 * first, then initView inflates view_line_normal_text, finds its children and applies text,
 * colours, padding, the length filter and which value view is visible. The editable flag, fixed at
 * construction, decides which value view getRightString reads and how setEdRightOnclickListener
 * routes clicks. setRightString writes both value views, so whichever one is visible shows the
 * value.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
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

public class LineNormalTextView extends LinearLayout {


    private String leftString;
    private String rightString;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private int leftTextColor;
    private int rightTextColor;
    /**
     * Set only from attributes; decides which of rightTextView and rightEditText is shown and
     * read.
     */
    private boolean editable;
    private TextView leftTextView;
    private TextView rightTextView;
    private TextView contentLengthText;
    private String hint;
    private EditText rightEditText;
    private ImageView leftImageView;
    private ImageView rightImageView;
    /**
     * Left and right padding of llContent, in pixels.
     */
    private int contentPadding;
    /**
     * Inset of the divider at both ends, in pixels; 0 gives full width.
     */
    private int linePadding;
    private boolean showLine;
    private View lineView;
    /**
     * Applies to whichever value view is visible.
     */
    private boolean singleLine;
    /**
     * Limit passed to the edit field's LengthFilter; the 1000000 default means no practical limit.
     */
    private int maxLength;
    /**
     * TYPE_NULL acts as "not set": the edit field keeps the input type from the layout.
     */
    private int inputType;
    private LinearLayout contentLayout;
    private LinearLayout rootLayout;
    private View secondLineView;

    /**
     * Without attributes the same defaults as in readAttributes are used: not editable, divider
     * shown, 16dp content padding and no practical length limit.
     */
    public LineNormalTextView(Context context) {
        super(context);
        // inputType stays 0, which equals TYPE_NULL, so the layout's input type is kept.
        leftTextColor = ResUtils.getColor4(R.color.colorTextBlack);
        rightTextColor = ResUtils.getColor4(R.color.colorPrimary);
        contentPadding = ScreenTool.dip2px(16);
        showLine = true;
        maxLength = 1000000;
        initView(context);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // obtainAttributes ignores theme attributes, and the array is recycled once all values are
        // read.
        TypedArray obtainAttrs = getResources().obtainAttributes(attrs, R.styleable.LineNormalTextView);
        leftDrawable = obtainAttrs.getDrawable(R.styleable.LineNormalTextView_lineNormalTextView_DrawableLeft);
        rightDrawable = obtainAttrs.getDrawable(R.styleable.LineNormalTextView_lineNormalTextView_DrawableRight);
        leftString = obtainAttrs.getString(R.styleable.LineNormalTextView_lineNormalTextView_LeftString);
        leftTextColor = obtainAttrs.getColor(R.styleable.LineNormalTextView_lineNormalTextView_LeftTextColor, ResUtils.getColor4(R.color.colorTextBlack));
        rightString = obtainAttrs.getString(R.styleable.LineNormalTextView_lineNormalTextView_RightString);
        rightTextColor = obtainAttrs.getColor(R.styleable.LineNormalTextView_lineNormalTextView_RightTextColor, ResUtils.getColor4(R.color.colorPrimary));
        contentPadding = obtainAttrs.getDimensionPixelSize(R.styleable.LineNormalTextView_lineNormalTextView_ContentPadding, ScreenTool.dip2px(16));
        linePadding = obtainAttrs.getDimensionPixelSize(R.styleable.LineNormalTextView_lineNormalTextView_LinePadding, 0);
        showLine = obtainAttrs.getBoolean(R.styleable.LineNormalTextView_lineNormalTextView_isShowLine, true);
        editable = obtainAttrs.getBoolean(R.styleable.LineNormalTextView_lineNormalTextView_isEdit, false);
        hint = obtainAttrs.getString(R.styleable.LineNormalTextView_lineNormalTextView_hint);
        inputType = obtainAttrs.getInt(R.styleable.LineNormalTextView_lineNormalTextView_inputType, InputType.TYPE_NULL);
        // Defaults to false, so long values may wrap unless the attribute is set.
        singleLine = obtainAttrs.getBoolean(R.styleable.LineNormalTextView_lineNormalTextView_isSingle, false);
        maxLength = obtainAttrs.getInteger(R.styleable.LineNormalTextView_lineNormalTextView_max_length, 1000000);
        obtainAttrs.recycle();

    }

    private void initView(Context context) {
        // With this as root, the layout's views become this row's children, so layoutView and
        // plain findViewById reach the same views.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.view_line_normal_text, this);
        leftTextView = layoutView.findViewById(R.id.tvLeft);
        rightTextView = layoutView.findViewById(R.id.tvRight);
        lineView = layoutView.findViewById(R.id.viewLine);
        secondLineView  = layoutView.findViewById(R.id.viewLine);
        contentLayout = findViewById(R.id.llContent);
        leftImageView = layoutView.findViewById(R.id.imgLeft);
        rightEditText = findViewById(R.id.edRight);
        rootLayout = findViewById(R.id.llRoot);
        contentLengthText = findViewById(R.id.tvContentLength);
        rightImageView = findViewById(R.id.imgRight);
        // Missing string attributes come back null, which TextView shows as empty text.
        leftTextView.setText(leftString);
        leftTextView.setTextColor(leftTextColor);
        rightTextView.setText(rightString);
        if (singleLine) {
            rightTextView.setSingleLine();
        }
        rightTextView.setTextColor(rightTextColor);
        rightEditText.setHint(hint);

        // Filters apply to typed, pasted and programmatic text alike, e.g. with max_length 11 a
        // 15-character value from setRightString is cut to 11 in the field.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        rightEditText.setFilters(filters);
        // setPadding replaces all four sides, so any vertical padding from the layout becomes 0.
        contentLayout.setPadding(contentPadding, 0, contentPadding, 0);
        // The height is 2 raw pixels, not dp, and linePadding insets both ends.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        lineParams.setMargins(linePadding, 0, linePadding, 0);
        lineView.setLayoutParams(lineParams);
        // The value view is chosen once here; editable has no setter.
        if (this.editable) {
            rightTextView.setVisibility(View.GONE);
            rightEditText.setVisibility(View.VISIBLE);
            // A non-null input type from attributes overrides the one in the layout.
            if (inputType != InputType.TYPE_NULL) {
                rightEditText.setInputType(inputType);
            }
            if (singleLine) {
                rightEditText.setSingleLine();
            }
        } else {
            rightTextView.setVisibility(View.VISIBLE);
            rightEditText.setVisibility(View.GONE);
        }

        // With no drawable the right icon keeps the visibility from the layout.
        if (rightDrawable != null) {
            rightImageView.setVisibility(View.VISIBLE);
            rightImageView.setImageDrawable(rightDrawable);
        }
        // Visibility only; the divider still keeps its params and margins.
        lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);


        // As on the right, a missing drawable leaves the layout's visibility.
        if (leftDrawable != null) {
            leftImageView.setVisibility(View.VISIBLE);
            leftImageView.setImageDrawable(leftDrawable);
        }
    }

    /**
     * Drops focus from the edit field; setEdRightOnclickListener calls it after turning the field
     * click-only.
     */
    public void clearEditFocus(){
        if(this.rightEditText!=null){
            this.rightEditText.setEnabled(true);
            this.rightEditText.clearFocus();
        }
    }

    public EditText getEdRight() {
        return rightEditText;
    }

    public String getRightString() {
        // Reads the edit text only when the row is editable, otherwise the shown text view.
        // setRightString writes both views, so the two agree.
        return !this.editable || this.rightEditText == null ? this.rightTextView.getText().toString() : this.rightEditText.getText().toString();
    }

    public TextView getTvRight() {
        return rightTextView;
    }

    /**
     * The argument is unboxed, so passing null throws a NullPointerException.
     */
    public void setContentLengthVisible(Boolean visible) {
        if (visible) {
            contentLengthText.setVisibility(View.VISIBLE);
        } else {
            contentLengthText.setVisibility(View.GONE);
        }
    }

    /**
     * When editable, the field is made non-focusable and non-selectable so a tap fires the
     * listener at once instead of first taking focus. Otherwise the whole row gets the listener.
     */
    public void setEdRightOnclickListener(View.OnClickListener onClickListener) {
        if (editable) {
            rightEditText.setFocusable(false);
            rightEditText.setFocusableInTouchMode(false);
            rightEditText.setLongClickable(false);
            rightEditText.setTextIsSelectable(false);
            this.clearEditFocus();
            rightEditText.setOnClickListener(onClickListener);
        } else {
            this.setOnClickListener(onClickListener);
        }
    }

    /**
     * Shows the icon view even for a null drawable, which leaves it visible but empty.
     */
    public void setRightDrawable(Drawable rightDrawable) {
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageDrawable(rightDrawable);
    }

    /**
     * Both value views get the text whatever editable says, so getRightString finds it either way.
     * Focus is then requested for llContent; requestFocus does nothing if that row can't take
     * focus.
     */
    public void setRightString(String rightString) {
        this.rightString = rightString;
        if (rightEditText != null) {
            rightEditText.setText(rightString);
        }
        if (rightTextView != null) {
            rightTextView.setText(rightString);
        }
        this.contentLayout.requestFocus();
    }

    /**
     * Visibility only; margins set in initView stay.
     */
    public void setShowLine(boolean show) {
        lineView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Attributes are read before initView, which builds the row from them.
     */
    public LineNormalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public LineNormalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }
}
