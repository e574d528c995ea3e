/*
 * Builder that fills one c.a_2 instance. The constructor creates that instance with a fixed
 * argument and stores the context and listener. Each setter writes one or more fields and returns
 * this for chaining, and a() passes the filled instance to b_2.
 */
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.d.e_2;
import com.bigkoo.pickerview.f.b_2;

import java.util.Calendar;

/**
 * 选择器构造器，每个设置方法写入一项选项并返回自身
 */
public class a_2 {
    /**
     * Every setter writes into this single instance, and a() hands this same instance on.
     */
    private com.bigkoo.pickerview.c.a_2 a;

    /**
     * Only the context and listener are set here; every other field keeps its initial value until
     * a setter runs.
     */
    public a_2(Context context, e_2 listener) {
        a = new com.bigkoo.pickerview.c.a_2(2);
        a.F = context;
        a.a = listener;
    }

    /**
     * The setters can be called in any order, and a later call of the same setter overwrites the
     * earlier value.
     */
    public b_2 a(){
        return new b_2(a);
    }

    public a_2 b(boolean dialog) {
        a.Y = dialog;
        return this;
    }

    public a_2 c(boolean cyclic) {
        a.o = cyclic;
        return this;
    }

    public a_2 d(boolean center) {
        a.W = center;
        return this;
    }

    public a_2 e(int dividerColor) {
        a.M = dividerColor;
        return this;
    }

    public a_2 f(int textColorOut) {
        a.K = textColorOut;
        return this;
    }

    public a_2 g(String titleText) {
        a.H = titleText;
        return this;
    }

    public a_2 h(int dividerWidth) {
        a.Q = dividerWidth;
        return this;
    }

    public a_2 i(Calendar date) {
        a.j = date;
        return this;
    }

    public a_2 j(ViewGroup decorView) {
        a.D = decorView;
        return this;
    }

    public a_2 k(@ColorInt int bgColorDoalog) {
        a.T = bgColorDoalog;
        return this;
    }

    /**
     * The six labels are stored in order into fields q through v.
     */
    public a_2 l(String label1, String label2, String label3, String label4, String label5, String label6) {
        a.q = label1;
        a.r = label2;
        a.s = label3;
        a.t = label4;
        a.u = label5;
        a.v = label6;
        return this;
    }

    public a_2 m(float lineSpacing) {
        a.V = lineSpacing;
        return this;
    }

    public a_2 n(boolean visible) {
        a.X = visible;
        return this;
    }

    /**
     * Both ends are stored as given, with no ordering or null check.
     */
    public a_2 o(Calendar startDate, Calendar endDate) {
        a.k = startDate;
        a.l = endDate;
        return this;
    }

    public a_2 p(int itemsVisibleCount) {
        a.J = itemsVisibleCount;
        return this;
    }

    public a_2 q(String textConfirm) {
        a.G = textConfirm;
        return this;
    }

    public a_2 r(@ColorInt int textConfirmColor) {
        a.S = textConfirmColor;
        return this;
    }

    public a_2 s(int textColorCenter) {
        a.N = textColorCenter;
        return this;
    }

    public a_2 t(int textCancelColor) {
        a.L = textCancelColor;
        return this;
    }

    public a_2 u(String textCancel) {
        a.I = textCancel;
        return this;
    }

    /**
     * The array reference itself is stored, so later changes to the caller's array reach the same
     * object.
     */
    public a_2 v(boolean[] type) {
        a.i = type;
        return this;
    }
}
