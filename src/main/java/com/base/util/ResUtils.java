/*
 * Collects static helpers that read resources through the application instance from
 * MvvmBaseApplication, resolved at each call. It also has two text normalizers and an
 * installed-package check.
 */
package com.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.daltato.scafold.MvvmBaseApplication;
import com.daltato.utils.text.TextHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class ResUtils {

    public static String normalizeText(String text) throws PatternSyntaxException {
        // Removes spaces and maps the full-width marks "：", "【", "】", "！" and "，" to their ASCII
        // forms. It then strips "『" and "』" and trims the ends. replaceAll takes regex patterns,
        // which is why PatternSyntaxException is declared.
        String tempStr = text.replaceAll(" ", "").replaceAll(" ", "").replaceAll("：", ":")
                .replaceAll("：", "：").replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("，", ",")
                .replaceAll("、", "、").replaceAll("。", "。");
        Pattern pattern = Pattern.compile("[『』]");
        Matcher matcher = pattern.matcher(tempStr);
        return matcher.replaceAll("").trim();
    }

    public static String toHalfWidth(String text) {
        // Null or empty input, as judged by TextHelper.isNonEmpty, returns an empty string rather
        // than null.
        if (!TextHelper.INSTANCE.isNonEmpty(text)) return "";
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the ideographic space, which becomes an ASCII space (32).
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms 65281..65374 shift down by 65248 to ASCII 33..126, so "！" (65281)
            // becomes "!" (33). Other characters are left as they are.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static android.app.Application getApp() {
        return MvvmBaseApplication.getInstance();
    }

    public static Context getContext() {
        return MvvmBaseApplication.getInstance();
    }

    public static int getColor4(@ColorRes int id) {
        return getContext().getResources().getColor(id);
    }

    public static float getDimension(@DimenRes int id) {
        return getContext().getResources().getDimension(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return getContext().getResources().getDrawable(id);
    }

    public static int getColor(@ColorRes int id) {
        return getColor4(id);
    }

    public static String getString(@StringRes int id, Object... formats) {
        // With no format arguments, the raw string is returned and a literal "%" survives. With
        // any arguments, the resource is formatted, so getString(id, 3) fills a "%d" slot.
        return formats.length == 0 ? getString3(id) : getFormattedString(id, formats);
    }

    public static String getString3(@StringRes int id) {
        return getContext().getResources().getString(id);
    }

    public static String getFormattedString(@StringRes int id, Object... formats) {
        return getContext().getResources().getString(id, formats);
    }

    public static List<String> getStringArray(@ArrayRes int id) {
        return ListUtils2.toList(getContext().getResources().getStringArray(id));
    }

    public static boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getContext().getPackageManager();
        // Scans every installed package in turn and compares names exactly. A null list gives
        // false.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo info = packages.get(i);
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


}
