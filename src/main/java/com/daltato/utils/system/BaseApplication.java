/*
 * Abstract Application base that stores itself in a static field during onCreate so getInstance
 * can return it, and that can look up the current process name. getInstance returns null until
 * onCreate has run.
 */
package com.daltato.utils.system;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * ============================================================
 * Description:Application基类
 * ============================================================
 */
public abstract class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 获取当前进程名
     */
    public String getProcessName(Context cxt) {
        if (cxt == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Scans the running processes for the entry whose pid equals this process's pid; null
            // comes back for a null context, a missing ActivityManager or no match.
            for (ActivityManager.RunningAppProcessInfo proInfo : am.getRunningAppProcesses()) {
                if (proInfo.pid == android.os.Process.myPid()) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
