/*
 * Adjusts an Activity's status bar: dark or light icons, a translucent bar, and a black overlay of
 * chosen alpha. setStatusBarDarkMode picks a routine from RomUtils.getRomType: two routines flip
 * hidden vendor window flags by reflection, and the default one uses standard system UI flags.
 * setStatusBarAlpha hides any view tagged "TAG_COLOR", makes the bar translucent, then adds or
 * reuses an overlay tagged "TAG_ALPHA". Several methods call setSystemUiVisibility, which replaces
 * the whole flag set, so whichever runs last decides those flags.
 */
package com.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

@Deprecated
public final class StatusBarUtils {

    /**
     * 设置魅族状态栏字体图标为深色
     *
     * @param activity 需要设置的 activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回 true
     */
    static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        // Becomes true only after the flag is written back. Any reflection failure, such as the
        // fields being absent, is printed and yields false.
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only that bit. With value 0b100 and bit 0b001, dark gives 0b101 and
            // light gives 0b100 again.
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置小米状态栏字体图标为深色
     *
     * @param activity 需要设置的 activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回 true
     */
    static boolean setMiuiStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        // With no window, the method returns false without trying anything.
        if (window != null) {
            Class<?> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams =
                        Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The flag value comes from a static field of a class looked up by name. If the
                // class, the field or setExtraFlags is missing, the catch returns false and the
                // second block never runs.
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField =
                        clazz.getMethod("setExtraFlags", int.class, int.class);
                // Passing the flag twice turns it on; passing 0 together with the flag turns it
                // off.
                if (dark) {
                    //状态栏黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                return false;
            }

            try {
                // On API 23 and above, when isMiuiV6OrAbove also holds, the standard
                // light-status-bar flag is set too. Failures here are ignored, and result keeps
                // the value from the first block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isMiuiV6OrAbove()) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                    result = true;
                }
            } catch (Exception e) {
            }
        }

        return result;
    }

    private static void addStatusBarAlphaView(Activity activity, int statusBarAlpha, boolean fitsSystemWindows) {
        ViewGroup contentView;
        // With fitsSystemWindows the overlay goes into the DecorView, otherwise into the
        // android.R.id.content frame. The tag search covers only the chosen container.
        if (fitsSystemWindows) {
            contentView = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            contentView = activity.findViewById(android.R.id.content);
        }
        View statusBarAlphaView = contentView.findViewWithTag("TAG_ALPHA");
        // An existing overlay is reused: it is made visible if it was gone, then recoloured, so
        // repeated calls do not stack views.
        if (statusBarAlphaView != null) {
            if (statusBarAlphaView.getVisibility() == View.GONE) {
                statusBarAlphaView.setVisibility(View.VISIBLE);
            }
            // Alpha sets the black overlay's opacity: 0 is fully clear, 128 is about half dark and
            // 255 is solid black.
            statusBarAlphaView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        } else {
            View alphaView = createAlphaView(contentView.getContext(), statusBarAlpha);
            contentView.addView(alphaView);
        }
    }

    private static View createAlphaView(Context context, int statusBarAlpha) {
        View statusBarAlphaView = new View(context);
        // The overlay is full width and one status bar tall.
        statusBarAlphaView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        statusBarAlphaView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        statusBarAlphaView.setTag("TAG_ALPHA");
        return statusBarAlphaView;
    }

    public static int getStatusBarHeight() {
        Resources resources = ResUtils.getContext().getResources();
        // Reads the framework's status_bar_height dimension in pixels. If it were missing, the
        // identifier would be 0 and getDimensionPixelSize would throw.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 隐藏ColorView
     */
    private static void hideColorView(Activity activity) {
        // Only the DecorView is searched; when no "TAG_COLOR" view exists, this does nothing.
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarAlphaView = contentView.findViewWithTag("TAG_COLOR");
        if (statusBarAlphaView == null) {
            return;
        }
        statusBarAlphaView.setVisibility(View.GONE);
    }

    /**
     * 判断 build.prop 中的 MIUI 版本号是否不小于 4
     */
    private static boolean isMiuiV6OrAbove() {
        final String miuiVersionName = "ro.miui.ui.version.code";
        try {
            final Properties properties = new Properties();
            // Reads the system build.prop. A missing file, a missing property or a non-numeric
            // value all return false; for example "4" gives true and "3" gives false.
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
            String uiCode = properties.getProperty(miuiVersionName, null);
            if (uiCode != null) {
                int code = Integer.parseInt(uiCode);
                return code >= 4;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 设置 Android 原生的状态栏字体图标颜色
     *
     * @param activity 需要设置的 activity
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     */
    private static void setDefaultStatusBarDarkIcon(Activity activity, boolean dark) {
        // Replaces all system UI flags. Dark keeps content laid out under the bar and asks for
        // dark icons; light swaps the icon flag for the stable-layout flag.
        if (dark) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBar(@NonNull Activity activity) {
        setTransparentWindow(activity.getWindow());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTransparentWindow(@NonNull Window window) {
        View view = window.getDecorView();
        // Also replaces all system UI flags, hiding the navigation bar in sticky immersive mode,
        // so any dark-icon or layout flags set earlier are dropped.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 隐藏导航栏并进入粘性沉浸模式
        view.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public static void setTranslucentStatusBarDefault(@NonNull Activity activity) {
        setStatusBarAlpha(activity, 0, true);
    }

    /**
     * 设置透明状态栏并添加指定透明度的遮罩
     *
     * @param activity          需要设置的activity
     * @param statusBarAlpha    状态栏透明度
     * @param fitsSystemWindows 是否把遮罩加在 DecorView 上
     */
    public static void setStatusBarAlpha(@NonNull Activity activity,
                                         @IntRange(from = 0, to = 255) int statusBarAlpha, boolean fitsSystemWindows) {
        // Below KitKat the call does nothing at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        hideColorView(activity);
        setStatusBarTranslucent(activity);
        addStatusBarAlphaView(activity, statusBarAlpha, fitsSystemWindows);
    }

    /**
     * 根据 ROM 类型设置状态栏图标、文字颜色是否为黑色
     *
     * @param activity 需要修改状态栏文字颜色的 Activity
     * @param darkIcon 修改后状态栏图标、文字颜色的方案是否是黑色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkIcon) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only types 1, 2 and 3 act; any other value leaves the bar unchanged. The vendor
            // routines' boolean results are ignored, so a failed vendor call gets no fallback.
            int romType = RomUtils.getRomType();
            // 1: MIUI, 2: Flyme, 3: 其他
            switch (romType) {
                case 1:
                    setMiuiStatusBarDarkIcon(activity, darkIcon);
                    break;
                case 2:
                    setMeizuStatusBarDarkIcon(activity, darkIcon);
                    break;
                case 3:
                    setDefaultStatusBarDarkIcon(activity, darkIcon);
                    break;
            }
        }
    }
    /**
     * 将页面的状态栏颜色设置成透明，即沉浸式
     *
     * @param activity 要设置的 activity
     */
    private static void setStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        Window window = activity.getWindow();
        // From Lollipop the window draws the bar background itself and colours it transparent,
        // with content laid out beneath. On KitKat the older translucent-status flag is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            View decorView = activity.getWindow().getDecorView();
            // This also replaces every system UI flag, so a standard light-status-bar flag set
            // before this call is lost.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.setStatusBarColor(Color.TRANSPARENT);

        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
