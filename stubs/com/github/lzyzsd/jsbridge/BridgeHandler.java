package com.github.lzyzsd.jsbridge;

/** Stand-in for JsBridge (library not served): a handler JS can call by name. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
