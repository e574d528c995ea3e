package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsBridge's BridgeWebView (library not served). The page gets
 * window.WebViewJavascriptBridge (callHandler / registerHandler / send) once loaded; its calls reach
 * the handlers registered here (or the default handler), and callHandler reaches the page's handlers.
 */
public class BridgeWebView extends WebView {
    /**
     * The injected object has no init method, which the library's bridge script provides so a page
     * can set its default handler; a page that calls init gets a script error here.
     */
    private static final String JS = "(function(){if(window.WebViewJavascriptBridge)return;var h={},c={},n=0;"
            + "function send(name,data,cb){var id='';if(cb){id='cb_'+(++n);c[id]=cb;}jsBridgeNative.send(name||'',data==null?'':String(data),id);}"
            + "window.WebViewJavascriptBridge={callHandler:send,send:function(d,cb){send('',d,cb);},"
            + "registerHandler:function(name,fn){h[name]=fn;},"
            + "_fromNative:function(m){if(m.responseId){var f=c[m.responseId];if(f){f(m.responseData);delete c[m.responseId];}return;}"
            + "var fn=h[m.handlerName];if(fn)fn(m.data,function(r){jsBridgeNative.respond(m.callbackId||'',r==null?'':String(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), "jsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() {
        evaluateJavascript(JS, null);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    public void send(String data) {
        callHandler("", data, null);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        try {
            JSONObject m = new JSONObject();
            m.put("handlerName", handlerName);
            m.put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++uniqueId);
                callbacks.put(id, callBack);
                m.put("callbackId", id);
            }
            toPage(m);
        } catch (Exception ignored) {
        }
    }

    private void toPage(JSONObject m) {
        // If the page has no bridge yet, the guard turns this into a no-op and the message is
        // lost, whereas the library queues messages sent before the page finishes loading and
        // delivers them then.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative(" + m + ");", null);
    }

    private class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            main.post(() -> {
                BridgeHandler handler = handlerName.isEmpty() ? defaultHandler : handlers.get(handlerName);
                // An unknown handler name falls back to the default handler here; the library runs
                // the default handler only for an empty name and drops a name it does not know.
                if (handler == null) handler = defaultHandler;
                CallBackFunction function = callbackId.isEmpty() ? null : responseData -> {
                    try {
                        JSONObject m = new JSONObject();
                        m.put("responseId", callbackId);
                        m.put("responseData", responseData);
                        toPage(m);
                    } catch (Exception ignored) {
                    }
                };
                if (handler != null) handler.handler(data, function);
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            main.post(() -> {
                CallBackFunction f = callbacks.remove(callbackId);
                if (f != null) f.onCallBack(data);
            });
        }
    }
}
