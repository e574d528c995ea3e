/*
 * Keeps none of the auth page's look: every builder setter except I1 drops its arguments and
 * returns the same builder, so the object J1 returns holds only the views passed to I1. The SDK's
 * own builder stores each setting for the page.
 */
package com.chuanglan.shanyan_sdk.h;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.g.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the one-key login SDK (not served): the auth page's look, built by {@link b_3} (obfuscated setter
 * names as the app calls them). The page never opens here, so the settings are only kept.
 */
public class b_2 {
    public final List<View> customViews = new ArrayList<>();

    public static class b_3 {
        private final b_2 config = new b_2();

        public b_3 K1(int p0, int p1) {
            return this;
        }

        public b_3 L1(String p0, String p1) {
            return this;
        }

        public b_3 M1(Drawable p0) {
            return this;
        }

        public b_3 N1(boolean p0) {
            return this;
        }

        public b_3 O1(boolean p0) {
            return this;
        }

        public b_3 P1(boolean p0) {
            return this;
        }

        public b_3 Q1(int p0, int p1, int p2, int p3) {
            return this;
        }

        public b_3 R1(boolean p0) {
            return this;
        }

        public b_3 S1(Drawable p0) {
            return this;
        }

        public b_3 T1(boolean p0, int p1, int p2, int p3, int p4, boolean p5) {
            return this;
        }

        public b_3 U1(boolean p0) {
            return this;
        }

        public b_3 V1(int p0) {
            return this;
        }

        public b_3 W1(Drawable p0) {
            return this;
        }

        public b_3 X1(int p0) {
            return this;
        }

        public b_3 Y1(String p0) {
            return this;
        }

        public b_3 Z1(int p0) {
            return this;
        }

        public b_3 a2(int p0) {
            return this;
        }

        public b_3 b2(int p0) {
            return this;
        }

        public b_3 c2(Drawable p0) {
            return this;
        }

        public b_3 d2(int p0) {
            return this;
        }

        public b_3 e2(int p0) {
            return this;
        }

        public b_3 f2(int p0) {
            return this;
        }

        public b_3 g2(Drawable p0) {
            return this;
        }

        public b_3 h2(String p0) {
            return this;
        }

        public b_3 i2(int p0) {
            return this;
        }

        public b_3 j2(int p0) {
            return this;
        }

        public b_3 k2(int p0) {
            return this;
        }

        public b_3 l2(int p0) {
            return this;
        }

        public b_3 m2(int p0) {
            return this;
        }

        public b_3 n2(int p0) {
            return this;
        }

        public b_3 o2(int p0) {
            return this;
        }

        public b_3 p2(boolean p0) {
            return this;
        }

        public b_3 q2(int p0) {
            return this;
        }

        public b_3 r2(int p0) {
            return this;
        }

        public b_3 s2(String p0, String p1, String p2, String p3, String p4) {
            return this;
        }

        public b_3 t2(int p0) {
            return this;
        }

        public b_3 u2(boolean p0) {
            return this;
        }

        public b_3 v2(int p0) {
            return this;
        }

        public b_3 w2(int p0) {
            return this;
        }

        public b_3 x2(int p0, int p1) {
            return this;
        }

        /** Adds a custom view with its click listener. */
        public b_3 I1(View view, boolean onAuthPage, boolean onDialog, i listener) {
            // Only the view is kept. The onAuthPage and onDialog flags and the click listener are
            // dropped, so that listener is never called from here.
            config.customViews.add(view);
            return this;
        }

        public b_2 J1() {
            return config;
        }
    }
}
