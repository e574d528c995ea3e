package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

/** Stand-in for Android-PickerView's OnTimeSelectListener (library not served), under the name the code calls. */
public interface e_2 {
    void a(Date date, View v);
}
