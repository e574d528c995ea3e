/*
 * A row widget with a left label and icon, a right value and icon, and an underline, built in one
 * of two layouts. Each constructor runs initAttrs, which fills the fields from XML attributes or
 * defaults, and then initView, which reads mIsLarge to choose the layout to inflate and applies
 * the fields once. In the large layout tvRight is the only right-hand field: when editable it gets
 * at least four lines and a live character counter, otherwise it is disabled. In the normal layout
 * the edit flag switches between tvRight and edRight, the EditText gets the length cap and input
 * type, and a right icon is sized to mRightDrawableSize.
 */
package com.daltato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltato.widget.utils.DensityUtils;
import com.daltato.widget.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 带下划线有点左边、有点右边的控件
 * 左边有文字和图标，右边有文字（或edittext）和图标
 *
 */

public class LineTextView extends LinearLayout {


    /**
     * 左边TextView控件
     */
    private AverageTextView mAtvLeft;

    /**
     * 左边ImageView控件
     */
    private ImageView mImgLeft;


    /**
     * 左边的drawable和string
     */
    private Drawable mLeftDrawable;
    private String mLeftString;
    /**
     * 左边的textView的颜色
     */
    private int mLeftTextColor;
    /**
     * 右边的drawable和string
     */
    private Drawable mRightDrawable;
    private String mRightString;



    /**
     * 是否是大文本内容
     */
    private boolean mIsLarge;

    /**
     * 右边的控件分为textview和edittext
     */
    private TextView mTvRight;
    /**
     * Made visible only in the large editable layout, where a text watcher keeps it showing the
     * current length over 500.
     */
    private TextView mTvContentLength;
    private EditText mEdRight;

    /**
     * 右边textview的颜色，如果是edittext不用管
     */
    private int mRightTextColor;


    /** 基本框架，一个横布局的layout，左边是imageview+textview,用于显示右边的控件
     */
    private ImageView mImgRight;
    private LinearLayout mLlContent;
    private LinearLayout mLlRoot;
    private View mViewLine;
    /**
     * Looked up with the same id as mViewLine, so both fields refer to one underline view.
     */
    private View mViewLineLarge;

    /**
     * 内容的padding，整个内容的padding是一样的
     */
    private int mContentPadding;

    /**
     * 下划线的padding，分割线的选择
     */
    private int mLinePadding;

    /**
     * 是否显示下划线
     */
    private boolean mIsShowLine;

    /**
     * 是否可以输入
     */
    private boolean mIsEdit;

    /**
     * 输入框的hint
     */
    private String mHintString;

    /**
     * 0 keeps the EditText's own input type; other values are applied only for editable rows in
     * the normal layout.
     */
    private int mInputType;

    /**
     * 只有一行吗？
     */
    private boolean mIsSingle;

    /**
     * 输入的最大长度
     */
    private int mEditManLength;

    /**
     * 左侧文字是否有加粗效果
     */
    private boolean mIsTextBold;

    /**
     * Pixel edge length given to both width and height of the right icon, only in the normal
     * layout and only for a drawable set through attributes.
     */
    private int mRightDrawableSize;


    /**
     * Because mViewLineLarge is the underline view, this hides the underline in either layout, and
     * setShowLine(true) shows it again.
     */
    public void HideLargeLine(){

        mViewLineLarge.setVisibility(View.GONE);

    }

    /**
     * 获取editText
     */
    public EditText getEdRight(){
        return mEdRight;
    }

    /**
     * With no attributes mIsLarge stays false, so the normal layout is inflated and the row is
     * read-only.
     */
    public LineTextView(Context context) {
        super(context);
        initAttrs(context, null);
        initView(context);
    }

    /**
     * 获取输入框输入文本
     */
    public String getRightString() {
        // edRight is read only when it is the visible input; otherwise the displayed tvRight
        // text is returned.
        if (mEdRight == null || mIsLarge || !mIsEdit) {
            return mTvRight.getText().toString();
        }else {
            return mEdRight.getText().toString();
        }
    }

    /**
     * 获取TextView
     */
    public TextView getTvRight() {
        return mTvRight;
    }

    /**
     * A null argument throws a NullPointerException when the Boolean is unboxed.
     */
    public void setContentLengthVisible(Boolean visible) {

        if (visible) {

            mTvContentLength.setVisibility(VISIBLE);

        } else {

            mTvContentLength.setVisibility(GONE);
        }

    }

    /**
     * edititext设置监听，编辑的时候不能用OnClick方法
     */
    public void setEdRightOnclickListener(OnClickListener onClickListener) {
        if (mIsEdit) {

            mEdRight.setFocusable(false);
            mEdRight.setClickable(false);
            mEdRight.setFocusableInTouchMode(false);
            mEdRight.setLongClickable(false);
            mEdRight.setTextIsSelectable(false);
            // setOnClickListener makes the field clickable again after setClickable(false), so
            // taps on the unfocusable field and taps on the rest of the row both reach the
            // listener.
            mEdRight.setOnClickListener(onClickListener);
            setOnClickListener(onClickListener);

        } else {

            // For read-only rows only the row itself receives clicks.
            setOnClickListener(onClickListener);

        }

    }

    /**
     * 保持输入框可用并清除焦点
     */
    public void setNotEdit(){
        if (mEdRight!=null){
            mEdRight.setEnabled(true);
            mEdRight.clearFocus();
        }
    }

    /**
     * 设置只能输入数字、字母和符号
     */
    public void setOnlyCardNum(){
        mEdRight.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The key listener accepts only the characters in this string; any other typed character
        // is dropped.
        mEdRight.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ,./;'[]\\`!@#$%^&*()_+-=<>?:{}|\u300a\u300b\uff1f\uff0c\u3002/\uff1b\u2019\uff1a\u201d\u3010\u3011\u3001{}|+\u2014\u2014\uff09\uff08*&\u2026\u2026%\u00a5#@\uff01~-=")); }

    /**
     * Compiled once per view and shared by every call of the filter below.
     */
    Pattern mChinesePattern = Pattern.compile("[\u4e00-\u9fa5]+");

    /**
     * 设置只能输入中文
     */
    public void setOnlyChinese(){

        // The filter tests the whole inserted source against the pattern: an empty return drops
        // the insertion and null accepts it as typed.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {

            Matcher matcher = mChinesePattern.matcher(source.toString());

            // For example, pasting "ab" or "中a" fails and inserts nothing, while "中文" passes.
            if (!matcher.matches()) {

                return "";

            }
            return null;
        };

        // setFilters replaces the array set in initView, so the length cap is added back after the
        // character filter.
        mEdRight.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(mEditManLength)});

    }

    /**
     * 设置右侧图片
     */
    public void setRightDrawable(Drawable drawable){

        mImgRight.setVisibility(VISIBLE);
        mImgRight.setImageDrawable(drawable);
    }

    /**
     * 设置右边文本内容，editText和TextView都会设置
     */
    public void setRightString(String content){
        // Both views are written because which one is visible depends on the layout and the edit
        // flag; getRightString reads the one that is shown.
        mRightString = content;
        if (mEdRight!=null){
            mEdRight.setText(content);
        }
        if (mTvRight != null){
            mTvRight.setText(content);
        }
    }

    /**
     * 设置线
     */
    public void setShowLine(boolean isShowLine){

        mViewLine.setVisibility(isShowLine ? VISIBLE : GONE );

    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView, because mIsLarge picks the layout to inflate;
        // the one-argument constructor passes no attributes.
        initAttrs(context,attrs);
        initView(context);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        initView(context);
    }

    /**
     * 初始化默认属性和自定义属性
     */
    private void initAttrs(Context context,AttributeSet attrs){

        //设置默认的ContentPadding和默认的线的padding

        if (attrs == null){
            // Without attributes the same defaults as for unset attributes are used.
            mLeftTextColor = Utils.INSTANCE.getColor(context, R.color.colorTextBlack);
            mRightTextColor = Utils.INSTANCE.getColor(context, R.color.colorPrimary);
            mContentPadding = DensityUtils.INSTANCE.dp2px(context, 16);
            mIsShowLine = true;
            mEditManLength = 1000000;
            // mRightDrawableSize stays 0 on this path, and no right drawable is resized, since
            // setRightDrawable never changes the icon size.
            return;
        }else {
            // Values come from this view's XML tag, read against the LineTextView styleable; each
            // getter's last argument is used when that attribute is absent.
            TypedArray typedArray = this.getResources()
                    .obtainAttributes(attrs, R.styleable.LineTextView);
            //获取左边drawable
            mLeftDrawable = typedArray.getDrawable(R.styleable.LineTextView_lineTextView_DrawableLeft);
            //获取右边drawable
            mRightDrawable = typedArray.getDrawable(R.styleable.LineTextView_lineTextView_DrawableRight);
            //获取左边string
            mLeftString = typedArray.getString(R.styleable.LineTextView_lineTextView_LeftString);
            //获取左边的textColor
            mLeftTextColor = typedArray.getColor(R.styleable.LineTextView_lineTextView_LeftTextColor, Utils.INSTANCE.getColor(context,
                    R.color.colorTextBlack));
            //获取右边string
            mRightString = typedArray.getString(R.styleable.LineTextView_lineTextView_RightString);
            //获取右边textColor
            mRightTextColor = typedArray.getColor(R.styleable.LineTextView_lineTextView_RightTextColor, Utils.INSTANCE.getColor(context,
                    R.color.colorPrimary));
            //内容的padding
            mContentPadding = typedArray.getDimensionPixelSize(R.styleable.LineTextView_lineTextView_ContentPadding, DensityUtils.INSTANCE.dp2px(context,
                    16));
            //线的padding
            mLinePadding = typedArray.getDimensionPixelSize(R.styleable.LineTextView_lineTextView_LinePadding, 0);
            //是否显示线
            mIsShowLine = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isShowLine, true);
            //是否是大文本
            mIsLarge = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isLarge, false);
            //右边是否可以编辑
            mIsEdit = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isEdit, false);
            //输入的hint
            mHintString = typedArray.getString(R.styleable.LineTextView_lineTextView_hint);
            //输入的类型
            mInputType = typedArray.getInt(R.styleable.LineTextView_lineTextView_inputType,InputType.TYPE_TEXT_VARIATION_NORMAL);
            //是否是单行
            mIsSingle = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_isSingle, false);
            //编辑框的最大长度
            mEditManLength = typedArray.getInteger(R.styleable.LineTextView_lineTextView_max_length,1000000);
            //文本是否加粗展示
            mIsTextBold = typedArray.getBoolean(R.styleable.LineTextView_lineTextView_text_isBold,false);
            //右图标大小
            mRightDrawableSize = typedArray.getDimensionPixelSize(R.styleable.LineTextView_lineTextView_DrawableRightSize,DensityUtils.INSTANCE.dp2px(context,12));

            // The array must not be read after it is recycled.
            typedArray.recycle();

        }
    }


    /**
     * 初始化view
     */
    private void initView(Context context){


        View parent;

        // The layout is chosen only here, so changing mIsLarge after construction has no effect on
        // which child views exist.
        if (mIsLarge){

                parent = LayoutInflater.from(context).inflate(R.layout.widget_view_line_text_large, this);

        }else {

            // Inflating with this as root attaches the views to this view and returns it, so
            // parent.findViewById and findViewById below search the same tree.
            parent = LayoutInflater.from(context).inflate(R.layout.widget_view_line_text, this);

        }
        mAtvLeft = parent.findViewById(R.id.atvLeft);
        mTvRight =  parent.findViewById(R.id.tvRight);
        mViewLine =  parent.findViewById(R.id.viewLine);
        mViewLineLarge = parent.findViewById(R.id.viewLine);
        mLlContent = findViewById(R.id.llContent);
        mImgLeft = parent.findViewById(R.id.imgLeft);
        mEdRight =findViewById(R.id.edRight);
        mLlRoot = findViewById(R.id.llRoot);

        mTvContentLength = findViewById(R.id.tvContentLength);
        mImgRight = findViewById(R.id.imgRight);

        /**
         *左边的内容
         */
        mAtvLeft.setText(mLeftString);
        // Bold is applied only when the attribute asks for it, and before the color is set.
        if (mIsTextBold){
            mAtvLeft.setTextBold();
        }
        mAtvLeft.setTextColor(mLeftTextColor);

        /**
         *右边内容
         */
        mTvRight.setText(mRightString);

        if (mIsLarge){

            // In the large layout the hint goes on tvRight; edRight receives no hint, filter or
            // input type on this path.
            mTvRight.setHint(mHintString);

            if (mIsEdit){

                mTvContentLength.setVisibility(VISIBLE);

                // The watcher is added only for editable large rows, so the counter is updated
                // only there.
                mTvRight.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Only the total length is shown, over a fixed 500 that does not follow
                        // mEditManLength: 37 characters show "37/500".
                        mTvContentLength.setText(mTvRight.getText().length() +"/500");
                    }
                });

                mTvRight.setEnabled(true);
                // At least four lines tall, so the field keeps its height when empty or short.
                mTvRight.setMinLines(4);
            }else {

                // Read-only large rows are disabled, cannot take focus by touch and drop any focus
                // they had.
                mTvRight.setEnabled(false);
                mTvRight.setFocusableInTouchMode(false);
                mTvRight.clearFocus();

            }

            /**
             * 整个内容区域的padding
             */
            mLlRoot.setPadding(mContentPadding,0,mContentPadding,0);

        }else {

            // Single-line and the right text color apply only to the normal layout's TextView.
            if (mIsSingle){
                mTvRight.setSingleLine();
            }
            mTvRight.setTextColor(mRightTextColor);

            mEdRight.setHint(mHintString);


            InputFilter[] filters = {new InputFilter.LengthFilter(mEditManLength)};
            // Only the EditText gets the cap, 1000000 when the attribute is absent.
            mEdRight.setFilters(filters);

            /**
             * 整个内容区域的padding
             */
            mLlContent.setPadding(mContentPadding,0,mContentPadding,0);
            /**
             * 下划线的控制
             */
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2);
            layoutParams.setMargins(mLinePadding,0,mLinePadding,0);
            mViewLine.setLayoutParams(layoutParams);

            //上面的内容的设置结束，如果可以输入，显示输入框，不能输入显示普通的textview
            if (mIsEdit){
                //隐藏普通TextView
                mTvRight.setVisibility(GONE);
                //显示输入框
                mEdRight.setVisibility(VISIBLE);
                //设置输入的类型
                if (mInputType != 0){
                    // Skipped for 0, which is also the value of the attribute default
                    // TYPE_TEXT_VARIATION_NORMAL.
                    mEdRight.setInputType(mInputType);
                }
            }else {
                // Read-only normal rows show the TextView, whose text getRightString then returns.
                mTvRight.setVisibility(VISIBLE);
                mEdRight.setVisibility(GONE);
            }

            //右边图标写在这里了
            if (mRightDrawable!=null){

                mImgRight.setVisibility(VISIBLE);
                mImgRight.setImageDrawable(mRightDrawable);
                // The cast requires imgRight's layout params to be LinearLayout params; otherwise
                // a ClassCastException is thrown.
                LinearLayout.LayoutParams imgRightParams = (LinearLayout.LayoutParams) mImgRight.getLayoutParams();
                // Width and height get the same value, the dp2px(context, 12) default unless the
                // attribute overrides it.
                imgRightParams.height = imgRightParams.width = mRightDrawableSize;
                mImgRight.setLayoutParams(imgRightParams);


            }

        }

        //线
        mViewLine.setVisibility(mIsShowLine ? VISIBLE : GONE );

        //左边的图标显示
        if (mLeftDrawable!=null){
            // Runs in both layouts, as does the underline visibility just above.
            mImgLeft.setVisibility(VISIBLE);
            mImgLeft.setImageDrawable(mLeftDrawable);
        }

    }


}
