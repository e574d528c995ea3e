/*
 * A share request's activity, channel, data and callback, as ShareDispatcher and WechatShareBase
 * read them from ShareBuilder.
 */
package com.daltato.share.core;

import android.app.Activity;

import com.daltato.share.ShareCallback;
import com.daltato.share.data.ShareData;

/**
 * 分享请求的参数：发起的页面、渠道、数据与回调
 */
public interface ShareCore {
    Activity getActivity();

    int getChannel();

    ShareData getShareData();

    ShareCallback getCallback();
}
