/*
 * Builds a compound view with an icon on one side of a single-line label, giving both a normal and
 * a selected look. The constructors read styled attributes, then initView inflates
 * view_image_text, adds the created icon and label to llRoot in the order imageLocation asks for
 * and applies the normal look. setSelect swaps icon, text and colour and reports each call to the
 * listener if one is set. Only the row's inner gravity is set here; where the row itself sits
 * comes from the layout.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;
import com.daltato.utils.text.TextHelper;

public class ImageTextView2 extends LinearLayout {

    private String textString;
    /**
     * Selected label, used only when TextHelper reports it non-empty; otherwise the current text
     * stays.
     */
    private String textSelectString;
    private int textSize;
    private int normalTextColor;
    private int selectTextColor;
    private Drawable normalImage;
    /**
     * May be null, in which case selecting keeps the current icon.
     */
    private Drawable selectImage;
    /**
     * Taken from attributes so initView can apply it, then kept in step by setSelect.
     */
    private boolean selected;
    private int imageMargin;
    private int imageSize;
    private TextView textView;
    private ImageView iconView;
    /**
     * Icon side: 0 left, 1 top, 2 right, 3 bottom; other values give a horizontal row with the
     * label first and no icon margin.
     */
    private int imageLocation;
    private int contentGravity;
    private OnSelectStatusChangeListener onSelectStatusChangeListener;

    /**
     * Without attributes the same defaults as in readAttributes are used; text and icons stay null.
     */
    public ImageTextView2(Context context) {
        super(context);
        // Both colours share one default, so selecting changes no colour on a view built this way.
        normalTextColor = selectTextColor = ResUtils.getColor4(R.color.colorTextBlack);
        textSize = ScreenTool.sp2px(14);
        imageSize = ScreenTool.dip2px(24);
        imageMargin = ScreenTool.dip2px(2);
        initView(context);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Uses the ImageTextView styleable, so both classes accept the same imgTv_ attributes.
        // Theme attributes are not resolved, and the array is recycled at the end.
        TypedArray obtainAttrs = getResources().obtainAttributes(attrs, R.styleable.ImageTextView);
        normalTextColor = obtainAttrs.getColor(R.styleable.ImageTextView_imgTv_normalTextColor, ResUtils.getColor4(R.color.colorTextBlack));
        selectTextColor = obtainAttrs.getColor(R.styleable.ImageTextView_imgTv_selectTextColor, ResUtils.getColor4(R.color.colorTextBlack));
        textSize = obtainAttrs.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_textSize, ScreenTool.sp2px(14));
        textString = obtainAttrs.getString(R.styleable.ImageTextView_imgTv_textString);
        textSelectString = obtainAttrs.getString(R.styleable.ImageTextView_imgTv_textSelectString);
        normalImage = obtainAttrs.getDrawable(R.styleable.ImageTextView_imgTv_normalImage);
        selectImage = obtainAttrs.getDrawable(R.styleable.ImageTextView_imgTv_selectImage);
        selected = obtainAttrs.getBoolean(R.styleable.ImageTextView_imgTv_isSelect, false);
        imageSize = obtainAttrs.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_imageSize, ScreenTool.dip2px(24));
        imageMargin = obtainAttrs.getDimensionPixelSize(R.styleable.ImageTextView_imgTv_imageMargin, ScreenTool.dip2px(2));
        // 图片位置 0 左 1 上 2 右 3 下
        imageLocation = obtainAttrs.getInteger(R.styleable.ImageTextView_imgTv_image_location, 0);
        contentGravity = obtainAttrs.getInteger(R.styleable.ImageTextView_imgTv_content_gravity, 4);
        obtainAttrs.recycle();
    }

    private void initView(Context context) {
        // With this as root, the layout's views are attached here and the returned view is this.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.view_image_text, this);
        iconView = new ImageView(context);
        // A fixed imageSize square, so drawables are scaled into it.
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        iconView.setLayoutParams(iconLayoutParams);
        textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setSingleLine(true);
        textView.setLayoutParams(textParams);
        LinearLayout llRoot = layoutView.findViewById(R.id.llRoot);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Horizontal rows centre icon and label on each other vertically. For vertical rows the
        // call below replaces this gravity rather than adding to it.
        llRoot.setGravity(Gravity.CENTER_VERTICAL);
        if (imageLocation == 1 || imageLocation == 3) {
            llRoot.setGravity(Gravity.CENTER_HORIZONTAL);
            llRoot.setOrientation(VERTICAL);
        }
        // Icon first for left and top, label first for right and bottom.
        if (imageLocation == 0 || imageLocation == 1) {
            llRoot.addView(iconView);
            llRoot.addView(textView);
        } else {
            llRoot.addView(textView);
            llRoot.addView(iconView);
        }

        if (imageLocation == 0) {
            // A left icon also gets a 1dp top margin, which nudges it down against the label in
            // the centred row.
            iconLayoutParams.setMargins(0, ScreenTool.dip2px(1), imageMargin, 0);
        } else if (imageLocation == 1) {
            // Other sides get the margin only on the edge facing the label, e.g. a top icon on its
            // bottom.
            iconLayoutParams.setMargins(0, 0, 0, imageMargin);
        } else if (imageLocation == 2) {
            iconLayoutParams.setMargins(imageMargin, 0, 0, 0);
        } else if (imageLocation == 3) {
            iconLayoutParams.setMargins(0, imageMargin, 0, 0);
        }
        textView.setText(textString);
        textView.setTextColor(normalTextColor);
        // Sizes were read as whole pixels, so PX keeps them from being scaled again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        iconView.setImageDrawable(normalImage);
        // Runs after the normal look is applied, so setSelect overrides only what differs.
        if (selected) {
            setSelect(true);
        }
    }

    /**
     * GONE frees the icon's space and margin too.
     */
    public void setImgIconVisible(boolean visible) {
        iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnSelectStatusChangeListener(OnSelectStatusChangeListener onSelectStatusChangeListener) {
        this.onSelectStatusChangeListener = onSelectStatusChangeListener;
    }

    /**
     * Selecting swaps icon and text only when selected variants exist but always changes colour.
     * Deselecting restores all three, so a null normalImage clears the icon. The listener is told
     * on every call, even when the state is unchanged.
     */
    public void setSelect(boolean select) {
        selected = select;
        if (selected) {
            if (selectImage != null) {
                iconView.setImageDrawable(selectImage);
            }
            if (TextHelper.INSTANCE.isNonEmpty(textSelectString)) {
                textView.setText(textSelectString);
            }
            textView.setTextColor(selectTextColor);
        } else {
            iconView.setImageDrawable(normalImage);
            textView.setText(textString);
            textView.setTextColor(normalTextColor);
        }
        if (onSelectStatusChangeListener != null) {
            onSelectStatusChangeListener.onChange(selected);
        }
    }

    /**
     * Not stored, so the next setSelect call replaces it with textString or textSelectString.
     */
    public void setTextString(String textString) {
        textView.setText(textString);
    }

    /**
     * Attributes are read before initView, which needs them to build the children.
     */
    public ImageTextView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initView(context);
    }

    public ImageTextView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    /**
     * Receives the new state from each setSelect call.
     */
    public interface OnSelectStatusChangeListener {
        void onChange(boolean selected);
    }
}
