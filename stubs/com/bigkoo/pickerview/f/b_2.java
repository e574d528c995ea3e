/*
 * Shows a dialog with one wheel for each enabled date field. Every wheel edit updates one shared
 * Calendar and refills the wheels. On confirm, the date is clamped to the start and end dates and
 * passed to the listener.
 */
package com.bigkoo.pickerview.f;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.c.a_2;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's TimePickerView (library not served), under the names the code
 * calls: a bottom dialog with a wheel for each field the type flags turn on (year, month, day,
 * hour, minute, second) between the start and end dates; confirm reports the picked date.
 */
public class b_2 {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final a_2 options;
    private final Calendar picked = Calendar.getInstance();
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firsts = new int[6];
    private Dialog dialog;

    public b_2(a_2 options) {
        this.options = options;
        if (options.j != null) picked.setTimeInMillis(options.j.getTimeInMillis());
    }

    /** show() */
    public void t() {
        android.content.Context context = options.F;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.T);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, options.I, options.L);
        TextView title = button(context, options.H, options.N);
        TextView confirm = button(context, options.G, options.S);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        String[] labels = {options.q, options.r, options.s, options.t, options.u, options.v};
        for (int f = 0; f < 6; f++) {
            if (options.i == null || f >= options.i.length || !options.i[f]) continue;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.o);
            wheel.setDividerColor(options.M);
            wheel.setTextColorOut(options.K);
            wheel.setTextColorCenter(options.N);
            wheel.setLineSpacingMultiplier(options.V);
            if (options.W) wheel.setLabel(labels[f]);
            final int field = f;
            wheel.setOnItemSelectedListener(index -> {
                picked.set(FIELDS[field], firsts[field] + index);
                fill();
            });
            wheels[f] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        fill();
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            clamp();
            if (options.a != null) options.a.a(picked.getTime(), v);
            dialog.dismiss();
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(options.Y ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    private TextView button(android.content.Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private void clamp() {
        if (options.k != null && picked.before(options.k)) picked.setTimeInMillis(options.k.getTimeInMillis());
        if (options.l != null && picked.after(options.l)) picked.setTimeInMillis(options.l.getTimeInMillis());
    }

    /** Sets each wheel's items for the picked year and month, and selects the picked value. */
    private void fill() {
        int startYear = options.k != null ? options.k.get(Calendar.YEAR) : 1900;
        int endYear = options.l != null ? options.l.get(Calendar.YEAR) : 2100;
        // Only the year wheel follows the start and end dates; months, days and times always span
        // their full range, and out-of-range dates are clamped only on confirm, whereas the
        // library narrows its wheels at the range ends.
        int[] lo = {startYear, 0, 1, 0, 0, 0};
        int[] hi = {endYear, 11, picked.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int f = 0; f < 6; f++) {
            if (wheels[f] == null) continue;
            int shown = f == 1 ? 1 : 0;
            List<String> items = new ArrayList<>();
            for (int v = lo[f]; v <= hi[f]; v++) items.add(String.valueOf(v + shown));
            firsts[f] = lo[f];
            int value = Math.max(lo[f], Math.min(hi[f], picked.get(FIELDS[f])));
            picked.set(FIELDS[f], value);
            wheels[f].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[f].setCurrentItem(value - lo[f]);
        }
    }
}
