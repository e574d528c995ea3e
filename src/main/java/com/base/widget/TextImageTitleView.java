/*
 * Implements IMeasurablePagerTitleView as a text label with an icon that switches color and image
 * when onSelected or onDeselected is called. The colors stay 0 and the images null until their
 * setters run, and those setters only store values that show at the next selection change. onEnter
 * and onLeave do nothing, so nothing changes gradually while scrolling.
 */
package com.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class TextImageTitleView extends LinearLayout implements IMeasurablePagerTitleView {
    private ImageView iconImage;
    private TextView contentText;
    protected Drawable normalImage;
    protected Drawable selectedImage;
    protected int normalColor;
    protected int selectedColor;

    public TextImageTitleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every constructor inflates the layout, so the child views are set whichever one is used.
     */
    public TextImageTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextImageTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this as root, so the icon and text become children of this layout.
     */
    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_text_image_title, this);

        iconImage = v.findViewById(R.id.imgIcon);
        contentText = v.findViewById(R.id.tvContent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    /**
     * Uses the normal color and image last set; with none set, the color is 0 and the icon is
     * cleared.
     */
    @Override
    public void onDeselected(int index, int totalCount) {
        contentText.setTextColor(normalColor);
        iconImage.setImageDrawable(normalImage);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        contentText.setTextColor(selectedColor);
        iconImage.setImageDrawable(selectedImage);
    }

    /**
     * All four content edges are reported as 0 rather than measured from the text.
     */
    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentTop() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public int getContentBottom() {
        return 0;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setNormalImage(Drawable normalImage) {
        this.normalImage = normalImage;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectedImage(Drawable selectedImage) {
        this.selectedImage = selectedImage;
    }

    /**
     * Unlike the color and image setters, this shows at once.
     */
    public void setText(String text) {
        contentText.setText(text);
    }
}
