/*
 * A variant of the icon-and-text widget with the same attributes and select logic but a different
 * row layout. initAttrs or the one-argument constructor fills the fields, then initView inflates
 * the shared layout, adds the icon and text to llRoot in an order set by the icon location, and
 * sets gravity on llRoot itself. A left icon gets one extra dp of top margin. The selected look is
 * applied at construction only when the widget starts selected.
 */
package com.daltato.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.daltato.widget.utils.DensityUtils;
import com.daltato.widget.utils.Utils;

public class ImageTextView2 extends LinearLayout {

    private static final int LOCATION_LEFT = 0;      //图标在文字左边
    private static final int LOCATION_TOP = 1;       //图标在文字上面
    private static final int LOCATION_RIGHT = 2;     //图标在文字右边
    private static final int LOCATION_BOTTOM = 3;    //图标在文字下面

    private static final int CONTENT_GRAVITY_LEFT = 3;      //文字在左边
    private static final int CONTENT_GRAVITY_CENTER = 4;    //文字在中间
    private static final int CONTENT_GRAVITY_RIGHT = 5;     //文字在右边

    private int mNormalTextColor;
    private int mSelectTextColor;
    private int mTextSize;
    private String mTextString;
    private String mTextSelectString;
    private Drawable mNormalImg;
    private Drawable mSelectImg;
    private ImageView mImgIcon;
    private TextView mTvContent;

    private boolean mIsSelect;
    private int mImageSize;       //图片尺寸
    private int mImageMargin;    //图片边距
    private int mImageLocation;   //图片位置
    private int mContentGravity; //内容显示的位置，默认居中

    public ImageTextView2(Context context) {
        super(context);
        // No attributes are read, so the same defaults as initAttrs are applied here; text and
        // images stay null.
        mNormalTextColor = Utils.INSTANCE.getColor(context, R.color.colorTextBlack);
        mSelectTextColor = Utils.INSTANCE.getColor(context, R.color.colorTextBlack);
        mTextSize = DensityUtils.INSTANCE.sp2px(context, 14);
        mImageSize = DensityUtils.INSTANCE.dp2px(context, 24);
        mImageMargin = DensityUtils.INSTANCE.dp2px(context, 2);
        mImageLocation = LOCATION_LEFT;
        mContentGravity = CONTENT_GRAVITY_CENTER;
        initView(context);
    }

    public ImageTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public ImageTextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }


    /**
     * With null attrs it returns at once, leaving sizes and colors at 0 rather than the defaults
     * the one-argument constructor sets.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getResources().obtainAttributes(attrs, R.styleable.ImageTextView);
        mNormalTextColor = array.getColor(R.styleable.ImageTextView_imgTv_normalTextColor, Utils.INSTANCE.getColor(context, R.color.colorTextBlack));
        mSelectTextColor = array.getColor(R.styleable.ImageTextView_imgTv_selectTextColor, Utils.INSTANCE.getColor(context, R.color.colorTextBlack));
        // The default of 14sp is converted to pixels, matching the COMPLEX_UNIT_PX used when the
        // size is applied.
        mTextSize = array.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_textSize, DensityUtils.INSTANCE.sp2px(context, 14));
        mTextString = array.getString(R.styleable.ImageTextView_imgTv_textString);
        mTextSelectString = array.getString(R.styleable.ImageTextView_imgTv_textSelectString);
        mNormalImg = array.getDrawable(R.styleable.ImageTextView_imgTv_normalImage);
        mSelectImg = array.getDrawable(R.styleable.ImageTextView_imgTv_selectImage);
        mIsSelect = array.getBoolean(R.styleable.ImageTextView_imgTv_isSelect, false);
        mImageSize = array.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_imageSize, DensityUtils.INSTANCE.dp2px(context, 24));
        mImageMargin = array.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_imageMargin, DensityUtils.INSTANCE.dp2px(context, 2));
        // A location outside 0 to 3 ends up as a horizontal row with the text first and no icon
        // margin.
        mImageLocation = array.getInteger(R.styleable.ImageTextView_imgTv_image_location, LOCATION_LEFT);
        mContentGravity = array.getInteger(R.styleable.ImageTextView_imgTv_content_gravity, CONTENT_GRAVITY_CENTER);
        // The TypedArray must not be read after recycle, so all reads come first.
        array.recycle();
    }

    /**
     * The icon and text are built in code; llRoot must be present in the inflated layout, or the
     * calls on it throw.
     */
    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.widget_view_image_text, this);
        mImgIcon = new ImageView(context);
        // The margins set further down go into this same attached params object.
        LinearLayout.LayoutParams imgParam = new LayoutParams(mImageSize, mImageSize);
        mImgIcon.setLayoutParams(imgParam);
        mTvContent = new TextView(context);
        LayoutParams tvParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvContent.setSingleLine(true);
        mTvContent.setLayoutParams(tvParam);
        LinearLayout llRoot = (LinearLayout) contentView.findViewById(R.id.llRoot);
        LinearLayout.LayoutParams llRootParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setGravity replaces the earlier value, so a top or bottom icon gives CENTER_HORIZONTAL
        // only, and a left or right icon gives CENTER_VERTICAL.
        llRoot.setGravity(Gravity.CENTER_VERTICAL);
        if (mImageLocation == LOCATION_TOP || mImageLocation == LOCATION_BOTTOM) {
            llRoot.setGravity(Gravity.CENTER_HORIZONTAL);
            llRoot.setOrientation(LinearLayout.VERTICAL);
        }

        // The icon is added first for left and top and after the text for right and bottom.
        if (mImageLocation == LOCATION_LEFT || mImageLocation == LOCATION_TOP) {
            llRoot.addView(mImgIcon);
            llRoot.addView(mTvContent);
        } else {
            llRoot.addView(mTvContent);
            llRoot.addView(mImgIcon);
        }

        if (mImageLocation == LOCATION_LEFT) {
            // A left icon also gets a 1dp top margin, converted to pixels by DensityUtils, besides
            // the gap toward the text on its right.
            imgParam.setMargins(0, DensityUtils.INSTANCE.dp2px(context, 1), mImageMargin, 0);
        } else if (mImageLocation == LOCATION_TOP) {
            imgParam.setMargins(0, 0, 0, mImageMargin);
        } else if (mImageLocation == LOCATION_RIGHT) {
            imgParam.setMargins(mImageMargin, 0, 0, 0);
        } else if (mImageLocation == LOCATION_BOTTOM) {
            imgParam.setMargins(0, mImageMargin, 0, 0);
        }

        mTvContent.setText(mTextString);
        mTvContent.setTextColor(mNormalTextColor);
        // mTextSize is already in pixels, so it is set as pixels to avoid scaling it a second
        // time.
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mImgIcon.setImageDrawable(mNormalImg);
        // Only a selected start calls setSelect; an unselected widget keeps the normal values set
        // just above.
        if (mIsSelect) {
            setSelect(true);
        }
    }

    /**
     * 是否被选中
     */
    public boolean isSelect(){
        return mIsSelect;
    }

    /**
     * 设置图片资源
     *
     * @param normalImgResId 默认图片资源
     * @param selectImgResId 选中图片资源
     */
    public void setImages(Context context,@DrawableRes int normalImgResId, @DrawableRes int selectImgResId) {
        // Only stores the drawables from the given context; the icon shows them after the next
        // setSelect call.
        mNormalImg = Utils.INSTANCE.getDrawable(context, normalImgResId);
        mSelectImg = Utils.INSTANCE.getDrawable(context, selectImgResId);
    }

    /**
     * 图标是否可见
     */
    public void setImgIconVisible(boolean visible) {
        // GONE frees the icon's space and margin.
        mImgIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置选中状态改变监听
     */
    public void setOnSelectStatusChangeListener(OnSelectStatusChangeListener onSelectStatusChangeListener) {
        mOnSelectStatusChangeListener = onSelectStatusChangeListener;
    }

    /**
     * 设置是否被选中
     */
    public void setSelect(boolean isSelect) {
        // When selected, a null selected image or empty selected text keeps the current icon or
        // text, while the color always switches. The listener fires on each call, even if the
        // state is unchanged.
        mIsSelect = isSelect;
        if (mIsSelect) {
            if (mSelectImg != null) {
                mImgIcon.setImageDrawable(mSelectImg);
            }
            if (!TextUtils.isEmpty(mTextSelectString)) {
                mTvContent.setText(mTextSelectString);
            }
            mTvContent.setTextColor(mSelectTextColor);
        } else {
            mImgIcon.setImageDrawable(mNormalImg);
            mTvContent.setText(mTextString);
            mTvContent.setTextColor(mNormalTextColor);
        }
        if (mOnSelectStatusChangeListener != null) {
            mOnSelectStatusChangeListener.onChange(mIsSelect);
        }
    }

    /**
     * 设置文字内容
     *
     * @param textNormal 默认文字
     * @param textSelect 选中文字
     */
    public void setTextStrings(String textNormal, String textSelect) {
        // Only stores the strings; they appear after the next setSelect call.
        mTextString = textNormal;
        mTextSelectString = textSelect;
    }

    /**
     * 设置文字内容
     *
     * @param textString 默认文字
     */
    public void setTextString(String textString) {
        // Sets only the shown text; a later setSelect(false) brings back mTextString.
        mTvContent.setText(textString);
    }

    private OnSelectStatusChangeListener mOnSelectStatusChangeListener;

    public interface OnSelectStatusChangeListener {
        void onChange(boolean isSelect);
    }
}
