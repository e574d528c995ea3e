package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the Baidu ad SDK (not served): a banner view (never filled: no ad loads). */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
