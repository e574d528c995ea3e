/*
 * Loads three drawables, builds a clickable TextView, feeds fixed sizes, texts, colors and those
 * views into a b_2.b_3 builder, and returns what J1 yields. Every builder value is fixed except
 * the one derived from screen height and the last P1 argument, which depends on the install
 * channel. Clicks on the TextView are forwarded to the caller's OnClickCallback.
 */
package com.daltato.loginnew.dialog2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.h.b_2;
import com.daltato.adputting.ChannelMatcher;
import com.daltato.loginnew.R;

public class OneKeyLoginDialogConfig {


    /**
     * Supplied by the caller of create and invoked with no arguments when the added TextView is
     * clicked.
     */
    public interface OnClickCallback {
        void onClick();
    }

    /**
     * The lint suppression covers the Resources.getDrawable calls below, which lint flags in
     * favour of a compat loader.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static b_2 create(Context context, OnClickCallback onClickCallback) {
        Drawable loginnew_ic_one_key_login_logo = context.getResources().getDrawable(R.drawable.loginnew_ic_one_key_login_logo);
        Drawable drawable = context.getResources().getDrawable(R.drawable.login_btn_one_key_login);
        Drawable loginnew_dialog_bg = context.getResources().getDrawable(R.drawable.loginnew_dialog_bg);

        TextView textView = new TextView(context);
        textView.setText("用其它手机号码登录");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 230 dp top margin is converted to pixels for the current screen density, and the
        // rule centers the view horizontally inside a RelativeLayout parent.
        layoutParams.setMargins(0, DisplayUtils.dp2px(context, 230), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);

        b_2.b_3 builder = new b_2.b_3();

        builder.T1(true, 315, 340, 0, 0, false);

        builder.M1(loginnew_dialog_bg);
        builder.O1(false);
        builder.N1(true);

        builder.c2(loginnew_ic_one_key_login_logo);
        builder.d2(8);
        builder.l2(80);
        builder.o2(18);

        builder.v2(120);
        builder.w2(13);

        builder.X1(160);
        // Derived from DisplayUtils.getScreenHeight(context, true) minus 120, so this value
        // differs from device to device.
        builder.b2(DisplayUtils.getScreenHeight(context, true) - 120);
        builder.Y1("一键登录");
        builder.W1(drawable);
        builder.a2(15);

        builder.I1(textView, true, false, (context1, view) -> {
            // A null callback is allowed; the click then does nothing.
            if (onClickCallback != null) {
                onClickCallback.onClick();
            }
        });

        builder.P1(false);
        builder.R1(true);

        builder.x2(10, 7);
        builder.Q1(10, 20, 10, 6);

        // A missing agree drawable is caught and logged, so create still returns a result instead
        // of throwing.
        try {
            builder.S1(context.getResources().getDrawable(R.drawable.loginnew_ic_agree));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        builder.r2(20);
        builder.q2(20);
        builder.p2(true);
        builder.t2(12);
        builder.K1(Color.parseColor("#666666"), ContextCompat.getColor(context, R.color.colorPrimary));
        builder.L1("隐私协议", "http://m.app.example/privacy-agreement/");
        builder.s2("已阅读并同意", "和", "", "", "");

        // P1 is called a second time here; the argument is false on the Huawei channel and true on
        // any other.
        builder.P1(!ChannelMatcher.instance.isHuawei(context));

        return builder.J1();
    }

}
