/*
 * Countdown timer that disables a TextView and shows the whole seconds left on each tick, then
 * re-enables it and shows a string resource when done. Tick and finish colors fall back to
 * R.color.white unless set.
 */
package com.daltato.widget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * 再继承CountDownTimer的基础上，只是增加了一个TextView参数用于显示倒计时
 */
public class CustomCountDownTimer extends CountDownTimer {
    TextView textView;
    int resFinishId;
    /**
     * -1 marks an unset color, so an explicit color of -1, which as an ARGB int is opaque white
     * 0xFFFFFFFF, is treated as unset.
     */
    int colorFinish = -1;
    int colorTick = -1;
    Activity activity;

    /**
     * 构造对象
     *
     * @param activity          活动对象
     * @param textView          用于倒计时的TextView
     * @param remindresFinishId 倒计时完成时TextView的显示文字
     * @param millisInFuture    计时总时长
     * @param countDownInterval 计时间隔
     */
    public CustomCountDownTimer(Activity activity, TextView textView, int remindresFinishId,
        long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.activity = activity;
        this.resFinishId = remindresFinishId;
    }

    @Override public void onFinish() {
        this.textView.setEnabled(true);
        // resFinishId goes through setText(int), so it must be a string resource id.
        this.textView.setText(resFinishId);
        if (colorFinish == -1) {
            this.textView.setTextColor(this.textView.getResources()
                .getColor(R.color.white));
        } else {
            this.textView.setTextColor(colorFinish);
        }
    }

    @Override public void onTick(long leftTime) {
        this.textView.setEnabled(false);
        if (colorTick != -1) {
            this.textView.setTextColor(colorTick);
        } else {
            this.textView.setTextColor(this.textView.getResources()
                .getColor(R.color.white));
        }
        // Integer division truncates, e.g. 4,999 ms left shows 4.
        this.textView.setText(leftTime / 1000 + "");
    }

    /**
     * 设置完成时的颜色
     *
     * @param colorId 颜色值
     */
    public void setColorFinish(int colorId) {
        colorFinish = colorId;
    }

    /**
     * 设置倒计时中的颜色
     *
     * @param colorId 颜色值
     */
    public void setColorTick(@ColorInt int colorId) {
        colorTick = colorId;
    }


}
