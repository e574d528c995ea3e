/*
 * Application base that stores itself in a static field during onCreate and installs MultiDex on
 * older platforms before anything else loads. It also looks up the current process name.
 * processName and channel are public static fields that this class never writes.
 */
package com.base.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.daltato.scafold.MvvmBaseApplication;

import java.util.List;

public abstract class BaseApplication extends MvvmBaseApplication {

    private static BaseApplication instance2;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance2() {
        return instance2;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The check includes API 21 itself, so MultiDex is installed on Lollipop and every release
        // below it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(this);
        }
    }

    public static String processName;

    /**
     * The app's channel name, set at start by the application (empty when none is resolved).
     */
    public static String channel;

    /**
     * Finds the running process whose pid matches this one. Returns null when the context is null,
     * the service is missing or no process matches.
     */
    public String getProcessName(final Context cxt) {
        if (cxt == null) {
            return null;
        }
        final ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps != null) {
                for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                    if (procInfo.pid == android.os.Process.myPid()) {
                        return procInfo.processName;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
    }
}
