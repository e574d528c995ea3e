/*
 * Shows centered text toasts through one shared Toast whose text is replaced on each call and
 * which is cancelled 2000 ms after the latest show. Each instance keeps a weak reference to the
 * application context and a Handler that runs the hide timer. It also uses reflection to wrap the
 * toast's internal handler in SafeHandler, so exceptions thrown while that handler dispatches
 * messages are swallowed.
 */
package com.base.util.helpers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class ToastUtils2 {

    /**
     * The hide delay applies whatever duration was passed when the toast was created.
     */
    private final int durationMs = 2000;

    private Handler handler;
    private WeakReference<Context> contextRef;
    private Field tnField, handlerField;

    /**
     * Static, so one toast is shared and reused by all instances; it keeps the application
     * context of whichever instance created it first.
     */
    private static Toast toast = null;

    public ToastUtils2(Context context) {
        // Handler() binds to the constructing thread's looper, so build instances on a thread that
        // has one, such as the main thread.
        handler = new Handler();
        contextRef = new WeakReference<>(context == null || context.getApplicationContext() == null
                ? context : context.getApplicationContext());
        // If either lookup fails, its field stays null and replaceToastHandler then does nothing
        // without an error.
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) { /* ignore */ }
    }

    private void replaceToastHandler(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            // The check stops repeated shows of the shared toast from wrapping a handler that is
            // already wrapped.
            if (!(handler instanceof SafeHandler)) {
                handlerField.set(tn, new SafeHandler(handler));
            }
        } catch (Exception e) { /* ignore */ }
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
        }
    };

    private void showResource(int resId, int duration) {
        Context context = contextRef.get();
        if (toast == null && context == null) {
            return;
        }
        // Removing the pending hide before posting a new one restarts the 2000 ms window, so a
        // message shown just before the old expiry is not cut short.
        handler.removeCallbacks(hideRunnable);
        if (toast != null) {
            toast.setText(resId);
        } else {
            // The duration only counts when the shared toast is first created; later calls reuse
            // that toast and change only its text.
            toast = Toast.makeText(context, resId, duration);
        }
        handler.postDelayed(hideRunnable, durationMs);
        toast.setGravity(Gravity.CENTER, 0, 0);
        replaceToastHandler(toast);
        toast.show();
    }

    private void showText(String textToShow, int duration) {
        handler.removeCallbacks(hideRunnable);
        if (toast != null) {
            toast.setText(textToShow);
        } else {
            // showMessage has already checked that the context is still alive before this call.
            toast = Toast.makeText(contextRef.get(), textToShow, duration);
        }
        handler.postDelayed(hideRunnable, durationMs);
        replaceToastHandler(toast);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showResId(int stringId) {
        showResource(stringId, Toast.LENGTH_LONG);
    }

    public void showMessage(String message) {
        if (contextRef.get() != null) {
            // Null or empty messages are dropped and leave the current toast alone.
            if (!TextUtils.isEmpty(message)) {
                showText(message, Toast.LENGTH_LONG);
            }
        }
    }

    public static class SafeHandler extends Handler {

        private Handler target;

        public SafeHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // An exception from handling a message is discarded instead of reaching the
                // looper.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                /* ignore */
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Delegates to the wrapped handler, so the toast's own message handling still runs.
            target.handleMessage(msg);
        }
    }

}
