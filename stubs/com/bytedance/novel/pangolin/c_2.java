package com.bytedance.novel.pangolin;

/** Stand-in for the novel SDK's init config (not served): wraps the app's config. */
public class c_2 {
    final a_2 config;

    public c_2(a_2 config) {
        this.config = config;
    }
}
