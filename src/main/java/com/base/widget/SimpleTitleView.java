/*
 * Shows a title made of a square icon and a text label, each with a normal and a pressed look.
 * setPress switches between the two sets of drawable and text color, which come from attributes or
 * from the setters. Attribute values are applied once in initView; the color setters only store
 * values for the next setPress call.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.base.http.R;
import com.base.util.ResUtils;
import com.base.util.system.ScreenTool;

public class SimpleTitleView extends LinearLayout {
    ImageView titleImage;
    TextView titleText;

    /**
     * Either may be null, since neither is read without attributes; setPress then clears the icon.
     */
    Drawable normalImage;
    Drawable pressImage;
    int defaultTextColor;
    int pressTextColor;

    int imageSize = ScreenTool.dip2px(24f);
    float textSize = 13;
    String text;


    /**
     * Chains to the three-argument constructor, which reads attributes before inflating, so
     * initView sees the final values.
     */
    public SimpleTitleView(Context context) {
        this(context, null);
    }

    public SimpleTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    /**
     * Without attrs (a tab built in code) the icon is 24dp and the text 13; the colors stay 0 and
     * the text null until they are set.
     */
    private void readAttributes(@Nullable AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleTitleView);
        // Black is the fallback for either color when its attribute is missing.
        defaultTextColor = typedArray.getColor(R.styleable.SimpleTitleView_simpleTitleView_DefaultTextColor, Color.BLACK);
        pressTextColor = typedArray.getColor(R.styleable.SimpleTitleView_simpleTitleView_PressTextColor, Color.BLACK);

        normalImage = typedArray.getDrawable(R.styleable.SimpleTitleView_simpleTitleView_image);
        pressImage = typedArray.getDrawable(R.styleable.SimpleTitleView_simpleTitleView_press_image);

        imageSize = typedArray.getDimensionPixelSize(R.styleable.SimpleTitleView_simpleTitleView_image_size, ScreenTool.dip2px(24f));
        // Read as a whole number and later applied with COMPLEX_UNIT_DIP, so 13 gives a 13dp
        // label.
        textSize = typedArray.getInteger(R.styleable.SimpleTitleView_simpleTitleView_text_size, 13);
        text = typedArray.getString(R.styleable.SimpleTitleView_simpleTitleView_text);
        typedArray.recycle();
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_simple_pager_title_layout, this, true);
        titleImage = rootView.findViewById(R.id.titleImg);
        titleText = rootView.findViewById(R.id.titleText);

        titleText.setTextColor(defaultTextColor);
        titleText.setText(text);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        titleImage.setImageDrawable(normalImage);

        // New params replace whatever the layout gave the image, so only the square size applies;
        // e.g. 24dp gives 24dp by 24dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
        titleImage.setLayoutParams(params);
    }

    /**
     * The context argument is not used; this forwards to the two-argument form.
     */
    public void setImages(Context context, @DrawableRes int normalResId, @DrawableRes int pressResId) {
        setImages(normalResId, pressResId);
    }

    public void setImages(@DrawableRes int normalResId, @DrawableRes int pressResId) {
        this.normalImage = ResUtils.getDrawable(normalResId);
        titleImage.setImageDrawable(normalImage);

        // Passing -1 keeps the previous pressed image, e.g. one read from attributes.
        if (pressResId != -1)
            this.pressImage = ResUtils.getDrawable(pressResId);
    }

    public void setNormalTextColor(@ColorRes int color) {
        // Only stored; the label shows it after the next setPress(false).
        this.defaultTextColor = color;
    }

    public void setPress(boolean isSelectd) {
        if (isSelectd) {
            titleImage.setImageDrawable(pressImage);
            titleText.setTextColor(pressTextColor);
        } else {
            titleImage.setImageDrawable(normalImage);
            titleText.setTextColor(defaultTextColor);
        }
    }

    public void setPressTextColor(@ColorRes int color) {
        // Only stored; the label shows it after the next setPress(true).
        this.pressTextColor = color;
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setTitleText(@StringRes int stringRes) {
        titleText.setText(getResources().getString(stringRes));
    }
}
