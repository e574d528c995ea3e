/*
 * Hosts a configured H5 game page in a WebView and lets that page request TTAdSdk ads through a
 * JavaScript bridge named Jxnative. onCreate reads the URL from NorreTorSDK's config, sets up the
 * toolbar, title bar and WebView, appends a device identifier to the URL and loads it, then
 * creates the ad loader. Page calls to showAd and closeAd move onto the UI thread and pick the
 * reward-video, interaction, banner or splash loader by a type code. Every ad listener reports
 * back into the page through callJxJs, which runs navtiveToJs either as reportAdAction with a
 * numeric code or as onClose, onError or onReward. The ad objects and their containers are shared
 * fields, and each new load replaces them.
 */
package com.norretor.h5.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.norretor.h5.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the click listener for the navigation and close buttons; onClick picks the action
 * from the view id.
 */
public class NorreTorWebActivity extends Activity implements View.OnClickListener {
    private WebView mWebView;
    private String gameUrl;
    private static String TAG = NorreTorWebActivity.class.getSimpleName();
    private TTAdNative mTTAdNative;
    /**
     * Interaction express ad from the latest loadExpressAd. A new load destroys the previous one,
     * and onDestroy destroys whatever is held here.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Last reward video ad loaded; it is shown as soon as it arrives and is not destroyed by
     * onDestroy.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Current banner ad. A new banner destroys the old one, and onDestroy destroys the one held
     * here.
     */
    private TTNativeExpressAd mTTBannerAd;
    /**
     * Holds the rendered banner view. loadBannerAd shows it, hideBanner clears and hides it, and
     * the dislike callback empties it.
     */
    private FrameLayout mExpressContainer;
    //开屏容器
    private FrameLayout mSplashContainer;
    private View mToolBar;
    /**
     * gameUrl plus the deviceid parameter, set just before the first load. Error handling compares
     * failing URLs against it, and reloadMainSite loads it again.
     */
    private String mainUrl;
    /**
     * Set once the main page has been reloaded after an error. Nothing in this class resets it, so
     * each activity instance retries at most once.
     */
    private boolean retryed;

    /**
     * Attaches the interaction listener and, for one interaction type, a download listener. adType
     * 1 is the interaction ad from loadExpressAd and adType 2 the banner from loadBannerAd. Each
     * callback reports a different code for each type, and any other adType is only logged.
     */
    private void bindAdListener(TTNativeExpressAd mTTAd, final int adType) {
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                JxLog.i(TAG, "广告被点击");
                if (adType == 1) {
                    reportAction(112);
                } else if (adType == 2) {
                    reportAction(201);
                }
            }

            @Override
            public void onAdDismiss() {
                JxLog.i(TAG, "广告关闭");
                if (adType == 1) {
                    reportAction(113);
                    // For the interaction ad, the report goes first and then onClose, so the
                    // page's close handler runs after the page has seen the action code.
                    callJxJs("onClose", adType);
                } else if (adType == 2) {
                    reportAction(202);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                JxLog.i(TAG, "广告展示");
                if (adType == 1) {
                    reportAction(119);
                } else if (adType == 2) {
                    reportAction(208);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                JxLog.i(TAG, "onRenderFail:" + msg);
                JKToast.show(NorreTorWebActivity.this, "广告渲染失败");
                // Render failure sends the page onError and then onClose. That is the same pair
                // loadExpressAd sends when loading fails, so the page handles both failures the
                // same way.
                if (adType == 1) {
                    reportAction(121);
                    callJxJs("onError", adType);
                    callJxJs("onClose", adType);
                } else if (adType == 2) {
                    reportAction(9202);
                }

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                JxLog.i(TAG, "渲染成功");
                if (adType == 1) {
                    // mTTAd here is the method parameter, which hides the field. For adType 1 the
                    // caller passes the field, so both are the same ad. The ad is shown only after
                    // rendering succeeds, which is why showAd only calls render.
                    mTTAd.showInteractionExpressAd(NorreTorWebActivity.this);
                } else if (adType == 2) {
                    // Replacing the container's contents keeps at most one banner view on screen.
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);
                }
            }
        });
        // The download listener is attached only when the interaction type equals 4; for any other
        // type the method ends here.
        if (mTTAd.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        mTTAd.setDownloadListener(new NorreTorTTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                JxLog.i(TAG, "下载中，点击暂停");
                if (adType == 1) {
                    reportAction(114);
                } else if (adType == 2) {
                    reportAction(203);
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                JxLog.i(TAG, "下载暂停，点击继续");
                if (adType == 1) {
                    reportAction(115);
                } else if (adType == 2) {
                    reportAction(204);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                JxLog.i(TAG, "下载失败，点击重新下载");
                if (adType == 1) {
                    reportAction(116);
                } else if (adType == 2) {
                    reportAction(205);
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                JxLog.i(TAG, "点击安装");
                if (adType == 1) {
                    reportAction(117);
                } else if (adType == 2) {
                    reportAction(206);
                }
            }

            @Override
            public void onAppInstalled(String fileName, String appName) {
                JxLog.i(TAG, "安装完成，点击图片打开");
                if (adType == 1) {
                    reportAction(118);
                } else if (adType == 2) {
                    reportAction(207);
                }
            }
        });
    }

    /**
     * 设置广告的不喜欢
     **/
    private void bindDislike(TTNativeExpressAd ad) {
            // Choosing a dislike reason empties the express container, which holds the banner.
            // Cancel and refuse do nothing. Only loadBannerAd binds this callback.
            ad.setDislikeCallback(NorreTorWebActivity.this, new TTAdDislike.DislikeInteractionCallback() {

                public void onSelected(int position, String value) {
                    mExpressContainer.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                public void onRefuse() {

                }

            });
    }

    /**
     * Builds a javascript: URL with the action in quotes and the number unquoted. For example,
     * ("onClose", 1) becomes javascript:navtiveToJs("onClose",1). Exceptions are logged and
     * swallowed, so a failed page call never breaks the ad callback that made it.
     */
    private void callJxJs(String action, int type) {
        try {
            String js = "javascript:navtiveToJs(\"" + action + "\"," + type + ")";
            Log.i(TAG, "callJxJs js = " + js);
            // evaluateJavascript exists from API 19 and hands the script's result to the callback,
            // which only logs it. Older devices run the same javascript: URL through loadUrl and
            // get no result back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        JxLog.i(TAG, "onReceiveValue s = " + s);
                    }
                });
            } else {
                mWebView.loadUrl(js);
            }
        } catch (Exception e) {
            JxLog.i(TAG, "callJxJs "+ action + " error");
            e.printStackTrace();
        }
    }

    /**
     * Tries the telephony device id first. If that call throws (for example a SecurityException
     * without phone permission) or yields null or an empty string, it falls back to the ANDROID_ID
     * setting. If getDeviceId returned null and the fallback also throws, the method returns null,
     * and the URL then carries "null" as the deviceid.
     */
    private String getImei() {
        String imei = "";

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);
        try {
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(imei)) {
            try {
                imei = Settings.System.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imei;
    }

    /**
     * @return true 表示已重新加载主站页面; false 表示已经重试过,不再重新加载
     */
    private boolean handleMainSiteLoadError() {
        // A second failure returns false, so the caller falls back to the default WebViewClient
        // error handling.
        if (retryed) {
            return false;
        }
        // The flag is set before the reload starts, so an error raised by the reload itself counts
        // as already retried.
        retryed = true;
        reloadMainSite();
        return true;
    }

    /**
     * Removing the views detaches the ad view, and GONE stops the container from taking layout
     * space. The null check covers the case where the layout has no container with that id.
     */
    private void hideBanner() {
        if (mExpressContainer != null) {
            mExpressContainer.removeAllViews();
            mExpressContainer.setVisibility(View.GONE);
        }
    }

    private void hideSplash() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
            mSplashContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Every load method goes through mTTAdNative, so this has to run before any bridge call
     * reaches them. The loader is bound to this activity.
     */
    private void initTTSDKConfig() {
        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        //申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
    }

    /**
     * The title bar is changed only when the config asks for it; otherwise the layout's own
     * visibility stays as it is. A color of -1 keeps the layout's color, and the font color is
     * applied only to the close text view.
     */
    private void initTitlebar(NorreTorConfig config) {
        boolean showTitleBar = config.isShowTitleBar();
        if (showTitleBar) {
            ViewGroup llTitle = (ViewGroup) findViewById(R.id.title_layout);
            llTitle.setVisibility(View.VISIBLE);

            int backgroudColor = config.getTitleBackgroudColor();
            if (backgroudColor != -1) {
                llTitle.setBackgroundColor(backgroudColor);
            }

            View underlineView = llTitle.findViewById(R.id.underline);
            boolean showBottomLine = config.isShowTitleBottomLine();
            if (showBottomLine) {
                underlineView.setVisibility(View.VISIBLE);
                int bottomLineColor = config.getTitleBottomLineColor();
                if (bottomLineColor != -1) {
                    underlineView.setBackgroundColor(bottomLineColor);
                }
            } else {
                underlineView.setVisibility(View.GONE);
            }

            TextView close = (TextView) llTitle.findViewById(R.id.close);
            int fontColor = config.getTitleFontColor();
            if (fontColor != -1) {
                close.setTextColor(fontColor);
            }

        }
    }

    /**
     * Looks up the containers, WebView and toolbar before initWebview and the ad loaders need
     * them. The toolbar's visibility comes from the config.
     */
    private void initView() {
        NorreTorConfig config = NorreTorSDK.getConfig();
        boolean showToolBar = config.isShowToolBar();
        mExpressContainer = (FrameLayout) findViewById(R.id.express_container);
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        mWebView = (WebView) findViewById(R.id.wv_demo);
        mToolBar = findViewById(R.id.id_toolbar);

        if (showToolBar) {
            mToolBar.setVisibility(View.VISIBLE);
        } else {
            mToolBar.setVisibility(View.GONE);
        }

        initTitlebar(config);

        initWebview();

    }

    /**
     * Installs the WebViewClient and the settings, then builds the main URL. It registers the
     * bridge and the download listener and finally loads the page.
     */
    private void initWebview() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A reload happens only on API 21+ and only when the failing request's URL exactly
                // equals mainUrl, so failed subresources get the default handling. The empty
                // if-body means the error is consumed once a reload has started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        request.getUrl().toString().equals(mainUrl) &&
                        handleMainSiteLoadError()) {
                } else {
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older overload with the same test on failingUrl. Because it uses the same API 21
                // check, devices below that level never retry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        failingUrl.equals(mainUrl) &&
                        handleMainSiteLoadError()) {
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            // Any certificate error cancels the request; no path calls proceed.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Logs every request URL on API 21+. It returns the superclass response, which is
                // null in the default client, so the WebView fetches the resource itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    JxLog.i("NorreTorWebActivity", request.getUrl().toString());
                }
                return super.shouldInterceptRequest(view, request);
            }

            // Every navigation is handled here and never left to the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                JxLog.i("NorreTorWebActivity", "shouldOverrideUrlLoading: url = " + url);
                try {
                    //处理http和https开头的url
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        //自定义header
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        // The Referer is the plain gameUrl, without the deviceid parameter.
                        extraHeaders.put("Referer", gameUrl);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        // Any other scheme goes to an outside app. Clearing the component and
                        // selector means only the URI and the browsable category decide which
                        // activity opens. If no app matches, startActivity throws
                        // ActivityNotFoundException, which the catch below prints.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from navigating on its own; http and https
                // pages were already loaded by the loadUrl call above.
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript。
        webSettings.setJavaScriptEnabled(true);
        //是否阻止网络图像。
        webSettings.setBlockNetworkImage(false);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用或禁用webview中的文件访问。
        webSettings.setAllowFileAccess(true);
        //设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setUseWideViewPort(true);//调整到适合webview大小
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDatabaseEnabled(true);//开启 database storage API
        webSettings.setDomStorageEnabled(true);  // 开启 DOM storage API 功能
        webSettings.setGeolocationEnabled(true);  //开启 Geolocation 定位
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());//设置缓存路径

        // File URLs may not read other origins, even though file access is turned on above.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView,true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//设置缓存大小，我们设置为最大
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //允许https页面加载http资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http resources on API 21+.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // getImei runs even when gameUrl is empty and the method then returns early.
        final String imei  = getImei();
        // With no game URL the method stops here. The Jxnative bridge and the download listener
        // are never installed, no page loads, and mainUrl stays null, so reloadMainSite does
        // nothing.
        if (TextUtils.isEmpty(gameUrl)) {
            return;
        }

        String url = "";
        // For example, "game?x=1" becomes "game?x=1&deviceid=ID" and "game" becomes
        // "game?deviceid=ID".
        if (gameUrl.contains("?")) {
            url = gameUrl + "&deviceid=" + imei;
        } else {
            url = gameUrl + "?";
            url += "deviceid=" + imei;
        }

        // addJavascriptInterface takes effect on the next page load, so it has to come before the
        // loadUrl below for the first page to see Jxnative.
        mWebView.addJavascriptInterface(new JxappJavascriptInterface(), "Jxnative");
        // File downloads are handed to an outside app through an ACTION_VIEW intent for the
        // download URL.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // mainUrl is set just before the load, so error callbacks for this load can match it.
        mainUrl = url;
        mWebView.loadUrl(url);
    }

    /**
     * Does nothing when no banner code id is configured. The page's width and height set both the
     * express and the image size. The container becomes visible before the request and is hidden
     * again if the load fails.
     */
    private void loadBannerAd(int expressViewWidth, int expressViewHeight) {
        String codeId = NorreTorSDK.getConfig().getTTADBannerAd();
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        mExpressContainer.setVisibility(View.VISIBLE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(expressViewWidth, expressViewHeight)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                hideBanner();
                Log.e(TAG, "loadBannerExpressAd error:" + "code = " + code + " message = " + message);
                reportAction(9201);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                //此处设置了只请求一条，所以只展示第一条广告
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // The old banner is destroyed before it is replaced, so only one banner is live.
                // An empty result returns above and leaves the old banner in place.
                if (mTTBannerAd != null) {
                    mTTBannerAd.destroy();
                }
                mTTBannerAd = ads.get(0);
                // 30 * 1000 = 30000 is passed as the slide interval.
                mTTBannerAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTBannerAd, 2);
                bindDislike(mTTBannerAd);
                // Rendering is asynchronous. The view is added to the container in
                // bindAdListener's onRenderSuccess for adType 2.
                mTTBannerAd.render();
            }
        });
    }

    /**
     * Loads an interaction ad sized by the page. A load failure sends the page onError and then
     * onClose, with type 1. On success the previous ad is destroyed, the new one is bound as
     * adType 1 and rendered through showAd, and it is shown once rendering succeeds.
     */
    private void loadExpressAd(int expressViewWidth, int expressViewHeight) {
        String codeId = NorreTorSDK.getConfig().getTTAdExpressAd(); //该广告的代码位ID
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        Log.i(TAG, "loadExpressAd w:" +expressViewWidth + ", h :" + expressViewHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                JxLog.e(TAG, "loadInteractionExpressAd:" + "code = " + code + ",message = " + message);
                JKToast.show(NorreTorWebActivity.this, "广告加载失败");
                reportAction(120);
                callJxJs("onError", 1);
                callJxJs("onClose", 1);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns silently, so the page gets no onClose in that case.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, 1);
                showAd();
                JxLog.i(TAG, "load success !");
            }
        });
    }

    /**
     * Does nothing without a configured reward code id. The page's uid is sent as the user id. The
     * ad is shown as soon as it loads, without waiting for onRewardVideoCached, which is empty.
     * All page events use type 0.
     */
    private void loadRewardVideoAd(String uid) {
        String codeId = NorreTorSDK.getConfig().getTTAdVideoAdCode();
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(uid)
                .setMediaExtra("media_extra")
                .build();


        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "loadRewardVideoAd error:" + "code = " + code + " message = " + message);
                JKToast.show(NorreTorWebActivity.this, "广告加载失败");
                reportAction(111);
                callJxJs("onError", 0);
                callJxJs("onClose", 0);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // Page events: onReward when the video completes, onClose when the ad closes, and
                // onError then onClose when playback fails. onRewardVerify only reports a code,
                // and onSkippedVideo only logs.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        reportAction(100);
                        JxLog.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        reportAction(101);
                        JxLog.d(TAG, "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        reportAction(102);
                        callJxJs("onClose", 0);
                        JxLog.d(TAG, "onAdClose");

                    }

                    @Override
                    public void onVideoComplete() {
                        reportAction(103);
                        callJxJs("onReward", 0);
                        JxLog.d(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        JxLog.d(TAG, "onVideoError");
                        JKToast.show(NorreTorWebActivity.this, "广告加载失败");
                        reportAction(110);
                        callJxJs("onError", 0);
                        callJxJs("onClose", 0);

                    }

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        reportAction(104);
                        JxLog.d(TAG, "onRewardVerify rewardVerify = " + rewardVerify + " rewardAmount = " + rewardAmount + " rewardName = " + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        JxLog.d(TAG, "onSkippedVideo");
                    }
                });


                mttRewardVideoAd.setDownloadListener(new NorreTorTTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        JxLog.d(TAG, "onIdle");

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        JxLog.d(TAG, "onDownloadActive");
                        reportAction(105);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        JxLog.d(TAG, "onDownloadPaused");
                        reportAction(106);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        JxLog.d(TAG, "onDownloadFailed");
                        reportAction(107);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        JxLog.d(TAG, "onDownloadFinished");
                        reportAction(108);

                    }

                    @Override
                    public void onAppInstalled(String fileName, String appName) {
                        JxLog.d(TAG, "onInstalled");
                        reportAction(109);

                    }
                });


                // The show call comes after both listeners are set, so the first show and close
                // events reach them.
                mttRewardVideoAd.showRewardVideoAd(NorreTorWebActivity.this);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * Does nothing without a configured splash code id. The container becomes visible before the
     * request, and an error or timeout hides it again.
     */
    private void loadSplashAd(){
        //加载开屏广告
        String codeId = NorreTorSDK.getConfig().getTTADSplashAd();
        if (TextUtils.isEmpty(codeId)) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();

        mSplashContainer.setVisibility(View.VISIBLE);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                hideSplash();
                reportAction(9303);
            }

            @Override
            public void onTimeout() {
                hideSplash();
                reportAction(9304);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The splash view is attached only when it exists and the activity is not
                // finishing. Otherwise the container is hidden, so onKeyDown no longer treats a
                // splash as showing.
                if (view != null && mSplashContainer != null && !NorreTorWebActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);

                } else {
                    hideSplash();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        reportAction(301);

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        reportAction(303);
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        // Skip and time-over both hide the container; a click only reports a code.
                        hideSplash();
                        reportAction(302);

                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        hideSplash();
                        reportAction(304);

                    }
                });
                // As with the other ads, a download listener is attached only when the interaction
                // type equals 4.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new NorreTorTTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                            reportAction(305);
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            reportAction(306);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            reportAction(307);

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            reportAction(308);

                        }

                        @Override
                        public void onAppInstalled(String fileName, String appName) {
                            reportAction(309);
                        }
                    });
                }
            }
        }, 3);
    }

    /**
     * 主站页面重新加载
     */
    private void reloadMainSite() {
        // Does nothing until initWebview has set mainUrl.
        if (!TextUtils.isEmpty(mainUrl)) {
            mWebView.loadUrl(mainUrl);
        }
    }

    /**
     * The action code goes into navtiveToJs's second argument. For example, reportAction(112) runs
     * navtiveToJs("reportAdAction",112).
     */
    private void reportAction(int action) {
        callJxJs("reportAdAction", action);
    }

    /**
     * Only starts rendering; the interaction ad is shown in onRenderSuccess. This is called only
     * after loadExpressAd has stored the ad.
     */
    private void showAd() {
        if(mTTAd != null){
            mTTAd.render();
        } else {
            JxLog.i(TAG,"请先加载广告");
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // iv_back and back both go back in history. When there is no history, only back finishes
        // the activity and iv_back does nothing.
        if (i == R.id.iv_back || i == R.id.back) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else if(i == R.id.back) {
                finish();
            }
        } else if (i == R.id.iv_for) {
            if (mWebView.canGoForward()) {
                mWebView.goForward();
            }
        } else if (i == R.id.iv_home) {
            mWebView.clearHistory();
            // This loads the plain gameUrl without the deviceid parameter. Because it differs from
            // mainUrl, load errors on this page never trigger the one-time retry.
            mWebView.loadUrl(gameUrl);
        } else if (i == R.id.refresh) {
            mWebView.reload();
        } else if (i == R.id.close) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jkweb);
        // gameUrl must be read before initView, because initWebview builds the URL from it. The ad
        // loader is created after the page has started loading.
        gameUrl = NorreTorSDK.getConfig().getUrl();
        initView();
        initTTSDKConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the interaction and banner ads are destroyed here; the reward and splash ads are
        // not.
        if (null != mTTAd) {
            mTTAd.destroy();
        }
        if (null != mTTBannerAd) {
            mTTBannerAd.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling has a priority order: a visible splash is hidden first, then WebView
        // history is walked back, and only after that does the default Activity handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            if (mSplashContainer != null && mSplashContainer.getVisibility() == View.VISIBLE){
                hideSplash();
                return true;
            } else if (mWebView.canGoBack()) {

                // The history lookup only logs the previous URL. The index > 0 check keeps the
                // lookup from reading index -1.
                WebBackForwardList history = mWebView.copyBackForwardList();
                int currentIndex = history.getCurrentIndex();
                if (currentIndex > 0) {
                    String goToUrl = history.getItemAtIndex(currentIndex-1).getUrl();
                    JxLog.i(TAG, "go to " + goToUrl);
                }

                mWebView.goBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exposed to the page as Jxnative. JavaScript calls arrive on a WebView background thread, so
     * each method posts its work with runOnUiThread before touching views or the ad loader.
     */
    public final class JxappJavascriptInterface {

        @JavascriptInterface
        public void closeAd(final int type) {
            JxLog.i("JxappJavascriptInterface", "js closeAd type = " + type);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only banner (2) and splash (3) can be closed from the page. Any other value,
                    // including 0 and 1, does nothing.
                    if (type == 2) {
                        // 隐藏banner
                        hideBanner();
                    } else if (type == 3) {
                        //隐藏开屏广告
                        hideSplash();
                    }
                }
            });
        }

        @JavascriptInterface
        public void showAd(final String uid, final int type, final int expressViewWidth, final int expressViewHeight) {
            JxLog.i("JxappJavascriptInterface", "js showAd");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type codes: 0 is reward video, 1 interaction, 2 banner and 3 splash. The uid
                    // is used only by type 0, the width and height only by types 1 and 2, and any
                    // other type is ignored.
                    if (type == 0) {
                        loadRewardVideoAd(uid);
                    } else if (type == 1) {
                        loadExpressAd(expressViewWidth, expressViewHeight);
                    } else if (type == 2) {
                        loadBannerAd(expressViewWidth, expressViewHeight);
                    } else if (type == 3) {
                        loadSplashAd();
                    }
                }
            });
        }
    }

}
