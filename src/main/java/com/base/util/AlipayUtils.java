/*
 * Runs an Alipay SDK payment off the main thread and hands the caller one localized result message
 * on the main thread.
 */
package com.base.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.base.http.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AlipayUtils {

    /**
     * The blocking payV2 call runs on the io scheduler, and the message reaches consumer on the
     * main thread. Exactly one message is emitted, followed by completion. The returned Disposable
     * lets the caller stop listening, for example when the Activity is destroyed.
     */
    public static Disposable payWithAlipay(Activity context, String authInfo, Consumer<String> consumer) {

        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            PayTask alipay = new PayTask(context);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(authInfo, true);

            PayResult payResult = new PayResult(result, true);

            // Only 9000, 6001 and 6002 have their own messages. The statuses 8000 and 4000, and
            // any other value including null, all produce the 4000 message.
            String resultStatus = payResult.getResultStatus();
            String message = "";
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {
                message = context.getString(R.string.message_pay_success);
            } else if ("8000".equals(resultStatus)) {
                message = context.getString(R.string.resultcode_alipay_ERROR_4000);
            } else if ("4000".equals(resultStatus)) {
                message = context.getString(R.string.resultcode_alipay_ERROR_4000);
            } else if ("6001".equals(resultStatus)) {
                message = context.getString(R.string.resultcode_alipay_ERROR_6001);
            } else if ("6002".equals(resultStatus)) {
                message = context.getString(R.string.resultcode_alipay_ERROR_6002);

            } else {
                // 其它值判断为支付失败
                message = context.getString(R.string.resultcode_alipay_ERROR_4000);
            }

            emitter.onNext(message);
            emitter.onComplete();

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);


    }
}
