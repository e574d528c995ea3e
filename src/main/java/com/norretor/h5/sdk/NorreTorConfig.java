package com.norretor.h5.sdk;

import android.graphics.Color;

/**
 * Holds the page URL, ad codes and title bar settings that NorreTorSDK hands out through
 * getConfig(). All fields are plain and mutable. A setter called after init changes what later
 * readers see.
 */
public final class NorreTorConfig {
    private boolean mDebug;     // 是否开启调试

    private boolean mShowToolBar;       // 是否显示工具栏

    private String mUrl;    // 网址

    private String mTTAdExpressAd;   // 穿山甲的 banner 广告

    private String mTTAdVideoAdCode;     // 穿山甲的激励视频广告代码

    private String mTTADBannerAd;   // 穿山甲横幅广告代码

    private String mTTADSplashAd;   // 穿山甲的开屏广告代码

    private boolean mShowTitleBar;

    private int mTitleBackgroudColor = Color.WHITE;

    private int mTitleFontColor = Color.WHITE;

    /**
     * This default of true applies only to configs created with new NorreTorConfig().
     * Builder.build() always overwrites it with the builder's value.
     */
    private boolean mShowTitleBottomLine = true;

    private int mTitleBottomLineColor = Color.WHITE;

    /**
     * Fluent builder where each method returns this so calls can chain. Fields never set stay
     * null, false or Color.WHITE.
     */
    public static class Builder {

        private boolean mDebug;     // 是否开启调试

        private boolean mShowToolBar;       // 是否显示工具栏

        private String mUrl;    // 网址

        private String mTTAdExpressAd;   // 穿山甲的 banner 广告

        private String mTTAdVideoAdCode;     // 穿山甲的激励视频广告代码

        private String mTTADBannerAd;   // 穿山甲横幅广告代码

        private String mTTADSplashAd;   // 穿山甲的开屏广告代码

        private boolean mShowTitleBar;

        private int mTitleBackgroudColor = Color.WHITE;

        private int mTitleFontColor = Color.WHITE;

        /**
         * This differs from the outer class default of true. build() copies this value, and no
         * builder method changes it.
         */
        private boolean mShowTitleBottomLine = false;

        private int mTitleBottomLineColor = Color.WHITE;

        /**
         * 创建对象
         * @return 实例对象
         */
        public NorreTorConfig build() {
            // Copies every builder field, including the title colors and bottom line settings that
            // have no builder method. Those always arrive as the builder defaults. Each call
            // returns a new config, so later builder calls do not change one already built.
            NorreTorConfig config = new NorreTorConfig();
            config.setDebug(this.mDebug);
            config.setShowToolBar(this.mShowToolBar);
            config.setUrl(this.mUrl);
            config.setTTAdExpressAd(this.mTTAdExpressAd);
            config.setTTAdVideoAdCode(this.mTTAdVideoAdCode);
            config.setTTADBannerAd(this.mTTADBannerAd);
            config.setTTADSplashAd(this.mTTADSplashAd);
            config.setShowTitleBar(this.mShowTitleBar);
            config.setTitleBackgroudColor(this.mTitleBackgroudColor);
            config.setTitleFontColor(this.mTitleFontColor);
            config.setShowTitleBottomLine(this.mShowTitleBottomLine);
            config.setTitleBottomLineColor(this.mTitleBottomLineColor);
            return config;
        }

        /**
         * 设置是否调试打印日志
         * @param debug 是否调试
         */
        public Builder debug(boolean debug) {
            this.mDebug = debug;
            return this;
        }

        public Builder showTitleBar(boolean showTitleBar){
            this.mShowTitleBar = showTitleBar;
            return this;
        }

        /**
         * 设置是否显示为工具栏
         * @param showToolBar 是否显示为工具栏
         */
        public Builder showToolBar(boolean showToolBar) {
            this.mShowToolBar = showToolBar;
            return this;
        }

        /**
         * The code is stored as given. Null or empty values are not checked here.
         */
        public Builder ttADBannerAd(String adCode) {
            this.mTTADBannerAd = adCode;
            return this;
        }

        public Builder ttADSplashAd(String adCode) {
            this.mTTADSplashAd = adCode;
            return this;
        }

        /**
         * 设置穿山甲 banner 广告代码
         * @param adCode 广告代码
         */
        public Builder ttAdExpressAdCode(String adCode) {
            this.mTTAdExpressAd = adCode;
            return this;
        }

        /**
         * 设置穿山甲激励视频广告代码
         * @param adCode 广告代码
         */
        public Builder ttAdVideoAdCode(String adCode) {
            this.mTTAdVideoAdCode = adCode;
            return this;
        }

        /**
         * 设置网址
         * @param url 网址
         */
        public Builder url(String url) {
            this.mUrl = url;
            return this;
        }
    }

    /**
     * 是否开启调试
     */
    public boolean isDebug() {
        return mDebug;
    }

    /**
     * 设置调试
     */
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * 是否显示工具栏
     */
    public boolean isShowToolBar() {
        return mShowToolBar;
    }

    /**
     * 设置是否显示 tool bar
     */
    public void setShowToolBar(boolean showToolBar) {
        mShowToolBar = showToolBar;
    }

    /**
     * 获取网址
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 设置网址
     */
    public void setUrl(String url) {
        mUrl = url;
    }


    /**
     * 获取穿山甲 banner 广告代码
     */
    public String getTTAdExpressAd() {
        return mTTAdExpressAd;
    }

    /**
     * @param adCode 穿山甲 banner 广告代码
     */
    public void setTTAdExpressAd(String adCode) {
        mTTAdExpressAd = adCode;
    }

    /**
     * 获取穿山甲的激励视频广告代码
     */
    public String getTTAdVideoAdCode() {
        return mTTAdVideoAdCode;
    }

    /**
     * 设置穿山甲的激励视频广告代码
     * @param adCode 激励视频广告代码
     */
    public void setTTAdVideoAdCode(String adCode) {
        mTTAdVideoAdCode = adCode;
    }

    /**
     * 获取穿山甲的开屏广告代码
     */
    public String getTTADSplashAd() {
        return mTTADSplashAd;
    }

    /**
     * 设置穿山甲的开屏广告代码
     * @param adCode 开屏广告代码
     */
    public void setTTADSplashAd(String adCode) {
        mTTADSplashAd = adCode;
    }

    /**
     * 获取穿山甲横幅广告代码
     */
    public String getTTADBannerAd() {
        return mTTADBannerAd;
    }

    /**
     * 设置穿山甲横幅广告代码
     * @param adCode 横幅广告代码
     */
    public void setTTADBannerAd(String adCode) {
        mTTADBannerAd = adCode;
    }

    /**
     * 获取是否有标题栏
     */
    public boolean isShowTitleBar() {
        return mShowTitleBar;
    }

    /**
     * 设置是否有标题栏
     */
    public void setShowTitleBar(boolean showTitleBar) {
        this.mShowTitleBar = showTitleBar;
    }

    /**
     * 是否有底部线
     */
    public boolean isShowTitleBottomLine() {
        return mShowTitleBottomLine;
    }

    public void setShowTitleBottomLine(boolean showTitleBottomLine) {
        this.mShowTitleBottomLine = showTitleBottomLine;
    }

    /**
     * 获取底部线的颜色
     */
    public int getTitleBottomLineColor() {
        return mTitleBottomLineColor;
    }

    public void setTitleBottomLineColor(int titleBottomLineColor) {
        this.mTitleBottomLineColor = titleBottomLineColor;
    }

    public int getTitleBackgroudColor() {
        return mTitleBackgroudColor;
    }

    public void setTitleBackgroudColor(int titleBackgroudColor) {
        this.mTitleBackgroudColor = titleBackgroudColor;
    }

    public int getTitleFontColor() {
        return mTitleFontColor;
    }

    public void setTitleFontColor(int titleFontColor) {
        this.mTitleFontColor = titleFontColor;
    }
}
