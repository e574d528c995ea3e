/*
 * Keeps weak references to open activities in a stack so they can be finished singly, from the
 * top, or all at once; appExit also kills the process. The single instance lives in an enum
 * holder. The stack is created on the first pushActivity; before that the finish methods fail on
 * null and only log it, and removeActivity does nothing.
 */
package com.daltato.utils.system;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ListIterator;
import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

	private Stack<WeakReference<AppCompatActivity>> activityStack;

	public static AppManager getInstance() {
		return AppManager.Singleton.INSTANCE.getAppManager();
	}

	private enum Singleton{
		INSTANCE;

		private AppManager appManager = new AppManager();

		public AppManager getAppManager() {
			return appManager;
		}
	}

	/**
	 * 退出应用程序
	 */
	public void appExit(Context context) {
		try {
			finishAllActivities();
			android.os.Process.killProcess(android.os.Process.myPid());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 向activityStack中添加Activity
	 */
	public void pushActivity(WeakReference<AppCompatActivity> activityWeakRef) {
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(activityWeakRef);
	}

	/**
	 * 结束指定类名的Activity
	 */
	public void finishActivity(Class<?> cls) {
		try {
			// Cleared references met on the way are dropped; only the first live activity whose
			// class is exactly cls is finished, since subclasses fail the == test.
			for (ListIterator<WeakReference<AppCompatActivity>> iterator = activityStack.listIterator(); iterator.hasNext();) {
				AppCompatActivity activity = iterator.next().get();
				if (activity == null) {
					iterator.remove();
					continue;
				}
				if (activity.getClass() == cls ) {
					iterator.remove();
					activity.finish();
					break;
				}
			}
		} catch (Exception e) {
			Log.e("AppManager", e.getMessage());
		}
	}

	/**
	 * 结束所有Activity
	 */
	public void finishAllActivities() {
		try {
			for (ListIterator<WeakReference<AppCompatActivity>> iterator = activityStack.listIterator(); iterator.hasNext();) {
				AppCompatActivity activity = iterator.next().get();
				if (activity != null) {
					activity.finish();
				}
				// Each entry is removed whether live or cleared, leaving the stack empty unless an
				// exception stops the loop.
				iterator.remove();
			}
		} catch (Exception e) {
			Log.e("AppManager", e.getMessage());
		}
	}

	/**
	 * 结束栈头的Activity
	 */
	public void finishTopActivity() {
		try {
			// pop throws on an empty stack, and a cleared reference makes get() return null; both
			// cases end in the catch and are only logged.
			WeakReference<AppCompatActivity> weakReference = activityStack.pop();
			if (weakReference != null) {
				weakReference.get().finish();
			}
		} catch (Exception e) {
			Log.e("AppManager", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 从stack中移除某个Activity
	 */
	public void removeActivity(WeakReference<AppCompatActivity> activityWeakRef) {
		if (activityStack != null) {
			activityStack.remove(activityWeakRef);
		}
	}
}
