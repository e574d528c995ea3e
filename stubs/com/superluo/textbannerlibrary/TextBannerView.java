package com.superluo.textbannerlibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (TextBanner library, not served): shows the given lines one after another every 3 s while started,
 * and reports a tap on the shown line with its text and position.
 */
public class TextBannerView extends ViewFlipper {
    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> datas = new ArrayList<>();
    private a_2 listener;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || datas.size() < 2) return;
            showNext();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * The banner's own XML attributes (interval, text colour and size, animation) are not read
     * here, unlike the real view, which applies them; this one always waits 3 s and flips with no
     * transition animation.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<String> list) {
        datas.clear();
        if (list != null) datas.addAll(list);
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setSingleLine();
            tv.setText(datas.get(i));
            final int position = i;
            tv.setOnClickListener(v -> {
                if (listener != null) listener.a(datas.get(position), position);
            });
            addView(tv);
        }
    }

    public void setItemOnClickListener(a_2 listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (running) return;
        running = true;
        handler.postDelayed(next, INTERVAL);
    }

    public void stopViewAnimator() {
        running = false;
        handler.removeCallbacks(next);
    }

    public void m() {
        startViewAnimator();
    }

    public void n() {
        stopViewAnimator();
    }
}
