/*
 * A sign-in request's activity, channel and result listener, as ShareDispatcher reads them.
 */
package com.daltato.share.core;

import android.app.Activity;

import com.daltato.share.auth.ShareListener;

/**
 * 授权请求的参数：发起的页面、渠道与回调
 */
public interface AuthCore {
    Activity getActivity();

    ShareListener getListener();

    int getChannel();
}
