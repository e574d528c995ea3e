package com.bytedance.novel.pangolin;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the novel SDK's entry (not served; the app calls it by its obfuscated names): novels are not
 * available here, so init keeps the config only and the novel page is an empty Fragment.
 */
public class b_2 {
    public static final b_2 b = new b_2();
    private c_2 config;

    public void a(c_2 config, Context context) {
        this.config = config;
    }

    public Fragment b() {
        return new Fragment();
    }
}
