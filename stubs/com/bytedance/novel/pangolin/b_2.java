package com.bytedance.novel.pangolin;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the novel SDK's entry (not served; the app calls it by its obfuscated names): novels are not
 * available here, so init keeps the config only and the novel page only says so.
 */
public class b_2 {
    public static final b_2 b = new b_2();
    private c_2 config;

    public void a(c_2 config, Context context) {
        this.config = config;
    }

    public Fragment b() {
        return new Unavailable();
    }

    public static class Unavailable extends Fragment {
        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
                                              android.os.Bundle state) {
            android.widget.TextView text = new android.widget.TextView(inflater.getContext());
            text.setText("小说暂不可用");
            return text;
        }
    }
}
