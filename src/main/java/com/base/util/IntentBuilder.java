/*
 * Builds one Intent through chained calls and launches it from an Activity, running the
 * enterAnim/exitAnim transition after each launch. The context field is the launcher. It is set by
 * the two-argument constructor, by setTarget and by the methods that start from a given activity,
 * startWeChat aside; while it is null, start() and startForResult() do nothing. Fragment classes
 * go through FragmentParentActivity by name under KEY_FRAGMENT, so extras put beforehand arrive as
 * the fragment's arguments. start(Activity) on an intent with neither a component nor an action
 * closes that activity instead, returning the intent as its result data.
 */
package com.base.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.os.Parcelable;

import com.base.FragmentParentActivity;
import com.base.http.R;
import com.base.util.helpers.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentBuilder {
    /**
     * start() and startForResult() cast this to Activity for the transition, so it should hold an
     * Activity whenever they launch.
     */
    private Context context;
    private Intent intent;
    /**
     * Both animations are applied only by start() and startForResult(); startWeChat launches
     * without them.
     */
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

    // The other names callers give create() and createFrom().
    public static IntentBuilder newInstance() { return new IntentBuilder(); }
    public static IntentBuilder newBuilder() { return new IntentBuilder(); }
    public static IntentBuilder builder() { return new IntentBuilder(); }
    public static IntentBuilder Builder() { return new IntentBuilder(); }
    public static IntentBuilder create(Context context, Class<?> clz) { return new IntentBuilder(context, clz); }
    public static IntentBuilder of(Context context, Class<?> clz) { return new IntentBuilder(context, clz); }
    public static IntentBuilder from(Context context, Class<?> clz) { return new IntentBuilder(context, clz); }

    /**
     * Only the component changes: the extras, action and data already on the intent stay.
     */
    public IntentBuilder setTarget(Context context, Class<?> clz) {
        this.context = context;
        intent.setClass(context, clz);
        return this;
    }

    public IntentBuilder setAction(String action) {
        intent.setAction(action);
        return this;
    }

    public IntentBuilder setData(Uri data) {
        intent.setData(data);
        return this;
    }

    /**
     * The intent targets clz from the start, so start() can be called with no further setup.
     */
    public IntentBuilder(Context context, Class<?> clz) {
        super();
        this.context = context;
        intent = new Intent(context, clz);
    }

    /**
     * The intent has no target yet. setTarget, setAction, a start call naming a class, or
     * startActivity with a package must give it one; otherwise start(Activity) finishes the
     * activity instead of launching.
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

    public IntentBuilder putInteger(String name, int value) {
        return putInt(name, value);
    }

    public IntentBuilder putParcelable(String name, Parcelable value) {
        intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putParcelableArrayList(String name, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(name, value);
        return this;
    }

    public IntentBuilder putParcelableList(String name, List<? extends Parcelable> value) {
        // Copies any List into the ArrayList the intent requires; a null list is stored as a null
        // extra.
        return putParcelableArrayList(name, value == null ? null : new ArrayList<>(value));
    }

    public IntentBuilder putStringArrayList(String name, ArrayList<String> value) {
        intent.putStringArrayListExtra(name, value);
        return this;
    }

    /** A Parcelable goes in as one; anything else (String, Integer, Boolean ...) as Serializable. */
    public IntentBuilder putExtra(String name, Object value) {
        // Parcelable is tested first, so an object that is both Parcelable and Serializable goes
        // in as Parcelable. A non-null value that is neither fails the Serializable cast with
        // ClassCastException, and null is stored as a null Serializable.
        if (value instanceof Parcelable) {
            intent.putExtra(name, (Parcelable) value);
        } else {
            intent.putExtra(name, (Serializable) value);
        }
        return this;
    }

    public IntentBuilder put(String name, Object value) {
        return putExtra(name, value);
    }

    /**
     * Aims the intent at clz from activity: an Activity class directly, a Fragment class hosted by
     * FragmentParentActivity (the extras become its arguments).
     */
    private IntentBuilder target(Activity activity, Class<?> clz) {
        context = activity;
        // This is true for Activity and any of its subclasses. Any other class, such as a Fragment
        // subclass, is passed by name to the host, which builds it through its FragmentFactory.
        if (Activity.class.isAssignableFrom(clz)) {
            intent.setClass(activity, clz);
        } else {
            intent.setClass(activity, FragmentParentActivity.class);
            intent.putExtra(FragmentParentActivity.KEY_FRAGMENT, clz.getName());
        }
        return this;
    }

    public IntentBuilder startFragment(Activity activity, Class<?> clz) {
        return target(activity, clz).start();
    }

    /** As startFragment, with (true) or without (false) the host's toolbar. */
    public IntentBuilder startFragment(Activity activity, boolean haveToolBar, Class<?> clz) {
        // Stored as a boolean. The host turns the extra into text and hides the toolbar only when
        // that text is "false".
        intent.putExtra(FragmentParentActivity.KEY_HAVE_TOOL_BAR, haveToolBar);
        return startFragment(activity, clz);
    }

    public IntentBuilder startFragmentForResult(Activity activity, Class<?> clz, int requestCode) {
        // The result returns to the given activity's onActivityResult with requestCode once the
        // opened screen finishes with a result.
        return target(activity, clz).startForResult(requestCode);
    }

    // The other names callers give startFragment and startFragmentForResult.
    public IntentBuilder start(Activity activity, Class<?> clz) { return startFragment(activity, clz); }
    public IntentBuilder startActivity(Activity activity, Class<?> clz) { return startFragment(activity, clz); }
    public IntentBuilder startParentActivity(Activity activity, Class<?> clz) { return startFragment(activity, clz); }
    public IntentBuilder launch(Activity activity, Class<?> clz) { return startFragment(activity, clz); }
    public IntentBuilder jump(Activity activity, boolean haveToolBar, Class<?> clz) { return startFragment(activity, haveToolBar, clz); }
    public IntentBuilder startWithFlag(Activity activity, boolean haveToolBar, Class<?> clz) { return startFragment(activity, haveToolBar, clz); }
    public IntentBuilder startFragmentActivity(Activity activity, boolean haveToolBar, Class<?> clz) { return startFragment(activity, haveToolBar, clz); }
    public IntentBuilder toActivity(Activity activity, boolean haveToolBar, Class<?> clz) { return startFragment(activity, haveToolBar, clz); }
    public IntentBuilder start(Activity activity, Class<?> clz, int requestCode) { return startFragmentForResult(activity, clz, requestCode); }
    public IntentBuilder startForResult(Activity activity, Class<?> clz, int requestCode) { return startFragmentForResult(activity, clz, requestCode); }
    public IntentBuilder startParentActivity(Activity activity, Class<?> clz, int requestCode) { return startFragmentForResult(activity, clz, requestCode); }
    public IntentBuilder startParentActivityForResult(Activity activity, Class<?> clz, int requestCode) { return startFragmentForResult(activity, clz, requestCode); }

    /** Opens another app's activity by package and class name. */
    public IntentBuilder startActivity(Activity activity, String packageName, String className) {
        context = activity;
        // setComponent overrides any class set earlier; the action, data and extras already added
        // go along with it.
        intent.setComponent(new ComponentName(packageName, className));
        return start();
    }

    public IntentBuilder startApp(Activity activity, String packageName, String className) {
        return startActivity(activity, packageName, className);
    }





    /**
     * With no context set, nothing launches and the builder is returned unchanged.
     */
    public IntentBuilder startForResult(int requestCode) {
        if (context != null) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
        return this;
    }

    public void startWeChat(Activity activity) {
        try {
            // These settings stay on this builder's intent, so a reused builder keeps the MAIN
            // action, the launcher category and the NEW_TASK flag.
            setAction(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // When the app is not installed, startActivity throws ActivityNotFoundException, which
            // the catch turns into the toast. This path sets no context and runs no transition.
            activity.startActivity(intent);
        } catch (Exception e) {
            new ToastUtils2(activity).showMessage("您可能没安装微信！");
        }
    }

    public void openWechat(Activity activity) {
        startWeChat(activity);
    }

    /**
     * Starts the intent from the given activity, with the slide transition; a builder given nothing to start (a form's
     * 提交成功 confirm) closes the activity with RESULT_OK, so its opener reloads.
     */
    public IntentBuilder start(Activity activity) {
        context = activity;
        // Example: IntentBuilder.create().putBoolean("ok", true).start(activity) has neither a
        // component nor an action, so the activity closes with RESULT_OK and carries the extra as
        // its result data.
        if (intent.getComponent() == null && intent.getAction() == null) {
            finish(activity);
            return this;
        }
        return start();
    }

    public IntentBuilder navigate() {
        return start();
    }

    public IntentBuilder start() {
        if (context != null) {
            // The transition is requested right after the launch call so that it applies to this
            // launch.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
        return this;
    }

    public void finishWithResult(Activity activity, int result) {
        if (activity != null) {
            // The intent, with all its extras, becomes the result data the opener reads in
            // onActivityResult; a null activity is ignored.
            activity.setResult(result, intent);
            activity.finish();
        }
    }

    public void finish(Activity activity) {
        // finish, backTo and finishWithResult(Activity) all close with RESULT_OK.
        finishWithResult(activity, Activity.RESULT_OK);
    }

    public void backTo(Activity activity) {
        finish(activity);
    }

    public void finishWithResult(Activity activity) {
        finish(activity);
    }
}
