package com.base.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.base.http.R;
import com.base.util.helpers.ToastUtils2;

import java.io.Serializable;

/**
 * Chains extras onto one Intent. The start methods cast the Context to Activity to apply the slide
 * transition, so that Context must be an Activity.
 */
public class IntentBuilder {
    private Context context;
    private Intent intent;
    private int enterAnim = R.anim.anim_right_in;
    private int exitAnim = R.anim.anim_left_out;

    public static IntentBuilder create() {
        return new IntentBuilder();
    }

    public static IntentBuilder getInstance() {
        return new IntentBuilder();
    }

    public static IntentBuilder createFrom(Context context, Class<?> clz) {
        return new IntentBuilder(context, clz);
    }

    public IntentBuilder setAction(String action) {
        intent.setAction(action);
        return this;
    }

    public IntentBuilder setData(Uri data) {
        intent.setData(data);
        return this;
    }

    public IntentBuilder(Context context, Class<?> clz) {
        super();
        this.context = context;
        intent = new Intent(context, clz);
    }

    /**
     * No Context is kept here, so start and startForResult do nothing. Only startWeChat and
     * finishWithResult use an intent built this way.
     */
    public IntentBuilder() {
        super();
        intent = new Intent();
    }

    public IntentBuilder putString(String name, String value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putBoolean(String name, boolean value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putSerializable(String name, Serializable value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putInt(String name, int value) {
        intent.putExtra(name, value);
        return this;
    }





    /**
     * The Context must be an Activity or the cast throws. The enter and exit animations are
     * applied right after the launch.
     */
    public IntentBuilder startForResult(int requestCode) {
        if (context != null) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
        return this;
    }

    /**
     * Reuses this builder's intent, so any action, category or extra set earlier stays on it. If
     * the launch throws for any reason, such as the app not being installed, a toast is shown and
     * no exception reaches the caller.
     */
    public void startWeChat(Activity activity) {
        try {
            setAction(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (Exception e) {
            new ToastUtils2(activity).showMessage("您可能没安装微信！");
        }
    }

    public void openWechat(Activity activity) {
        startWeChat(activity);
    }

    /** Starts the intent from the given activity, with the slide transition. */
    public IntentBuilder start(Activity activity) {
        context = activity;
        return start();
    }

    public IntentBuilder start() {
        if (context != null) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
        return this;
    }

    /**
     * The built intent is returned as the result data. A null activity is ignored.
     */
    public void finishWithResult(Activity activity, int result) {
        if (activity != null) {
            activity.setResult(result, intent);
            activity.finish();
        }
    }

    public void finish(Activity activity) {
        finishWithResult(activity, Activity.RESULT_OK);
    }
}
