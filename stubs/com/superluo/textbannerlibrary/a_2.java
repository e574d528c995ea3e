package com.superluo.textbannerlibrary;

/** Stand-in (TextBanner library, not served): item click listener of TextBannerView (obfuscated name). */
public interface a_2 {
    void a(String data, int position);
}
