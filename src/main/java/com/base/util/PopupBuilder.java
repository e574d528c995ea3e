/*
 * Wraps a PopupWindow in a fluent builder. create sets the defaults, each setter changes the
 * window and returns the builder, and showAsDropDown shows the window and hands back the window
 * itself.
 */
package com.base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;

public class PopupBuilder {

    PopupWindow popupWindow;
    Context context;

    public static PopupBuilder create(Context context) {
        PopupBuilder builder = new PopupBuilder();
        builder.context = context;
        // The defaults are focusable, not outside-touchable, and a transparent background that
        // setBackgroundResource can replace later.
        builder.popupWindow = new PopupWindow(context);
        builder.popupWindow.setOutsideTouchable(false);
        builder.popupWindow.setFocusable(true);
        builder.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return builder;
    }

    public PopupBuilder setAnimationStyle(int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        return this;
    }

    public PopupBuilder setBackgroundResource(@DrawableRes int  resid){
        // Loads the drawable through the application context from ResUtils, not through the
        // context passed to create.
        popupWindow.setBackgroundDrawable(ResUtils.getContext().getResources().getDrawable(resid));
        return this;
    }

    public PopupBuilder setSize(int width, int height) {

        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        return this;

    }

    public PopupBuilder setContentView(View view) {
        popupWindow.setContentView(view);
        return this;
    }

    public PopupWindow showAsDropDown(View view){
        popupWindow.showAsDropDown(view);
        // Returns the shown window so the caller can dismiss it later.
        return popupWindow;
    }

}
