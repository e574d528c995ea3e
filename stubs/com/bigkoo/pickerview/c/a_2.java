package com.bigkoo.pickerview.c;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.d.e_2;

import java.util.Calendar;

/** Stand-in for Android-PickerView's PickerOptions (library not served), under the field names the builder writes. */
public class a_2 {
    public final int buildType;
    public Context F;
    public e_2 a;
    public boolean Y = false;
    public boolean o = false;
    public boolean W = true;
    public int M = 0xFFd5d5d5;
    public int K = 0xFFa8a8a8;
    public String H;
    public int Q = 18;
    public Calendar j;
    public ViewGroup D;
    public int T = 0xFFFFFFFF;
    public String q, r, s, t, u, v;
    public float V = 1.6f;
    public boolean X = true;
    public Calendar k;
    public Calendar l;
    public int J = 7;
    public String G = "确定";
    public int S = 0xFF057dff;
    public int N = 0xFF2a2a2a;
    public int L = 0xFF057dff;
    public String I = "取消";
    public boolean[] i = new boolean[]{true, true, true, false, false, false};

    public a_2(int buildType) {
        this.buildType = buildType;
    }
}
