/*
 * Hides, toggles and queries the soft keyboard through the system InputMethodManager, and clears
 * view references that the manager holds for a given context. The helpers that take no Activity
 * get the manager from the context returned by ResUtils.getContext(), while hideKeyboard and
 * isKeyboardShowing use the Activity's own service. Keyboard show and hide events reach a
 * KeyboardListener through observeKeyboard. The class has no fields, so its methods share no state
 * and can be called in any order.
 */
package com.base.util.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.util.ResUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 软键盘相关工具，并可修复 InputMethodManager 可能的内存泄露。
 */
public final class KeyboardUtils {

    /**
     * 清除 InputMethodManager 中持有的属于 destContext 的 View 引用。
     */
    public static void fixInputMethodLeak(Context destContext) {
        // A null context can match no view, so nothing is cleared.
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) ResUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // InputMethodManager 中可能持有 View 的字段
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field field;
        Object tempObj;
        // Each named field is read by reflection; a name missing from the manager's class throws
        // NoSuchFieldException, which the catch logs before the loop moves on to the next name.
        for (String param : arr) {
            try {
                field = inputMethodManager.getClass().getDeclaredField(param);
                if (field == null) {
                    continue;
                }

                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                tempObj = field.get(inputMethodManager);
                if (tempObj == null || !(tempObj instanceof View)) {
                    continue;
                }

                // Contexts are compared by identity, not equals, so only views created with that
                // exact context object are released.
                if (((View) tempObj).getContext() == destContext) {
                    // 若上下文中有该view信息，则对此进行置null操作以便gc清除contextImpl，避免内存泄漏。
                    field.set(inputMethodManager, null);
                } else {
                    // The first field holding a view of another context ends the scan, leaving any
                    // later fields untouched.
                    break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏软键盘。
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        View view = activity.getCurrentFocus();
        // With no focused view, a new View only supplies a window token; a view that is not
        // attached to a window has a null token.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘。
     */
    public static void hideKeyboardForView(View view) {
        InputMethodManager imm =
                (InputMethodManager) ResUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // The view must be non-null; its window token selects the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否弹出。
     */
    public static boolean isKeyboardShowing(Activity activity) {
        // Without a decor view the window has nothing to type into, so false is returned early.
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Showing is inferred from an active input method plus a focused view in the window;
            // the keyboard itself is not measured.
            return imm.isActive() && activity.getWindow().getCurrentFocus() != null;
        }
        return false;
    }

    /**
     * 软键盘弹出事件回调。
     */
    public static void observeKeyboard(Activity activity, KeyboardListener listener) {
        d.a.a.a.b_2.c(new WeakReference<>(activity).get(),
                result -> {
                    // A null listener receives nothing, but the callback is still registered.
                    if (listener != null) {
                        listener.onResult(result);
                    }
                });
    }

    /**
     * 切换软键盘状态。
     */
    public static void toggleKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) ResUtils.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(2, 0);
    }

    /**
     * 软键盘状态的回调。
     */
    public interface KeyboardListener {

        /**
         * @param isShowing 键盘是否弹出
         */
        void onResult(boolean isShowing);
    }
}
