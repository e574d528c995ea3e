/*
 * A fluent builder that checks a list of PermissionItems, explains the missing ones in an
 * AlertDialog, then asks for them through RxPermissions. request keeps only the items not yet
 * granted. The dialog text is the configured message followed by the missing items' display names,
 * and its positive button hands their permission strings to ask. ask reports each answer with its
 * index and, after the last one, calls onFinish or onClose. ask casts context to FragmentActivity,
 * so the builder must be created with one.
 */
package com.base.util.hipermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a list of permissions: when some are missing, a dialog names them; "下一步" asks the
 * system, closing the dialog gives up. Finishes at once when all are already granted.
 */
public class HiPermissionBuilder {
    private final Context context;
    private String title;
    private String message;
    private int themeColor;
    /**
     * Passed to AlertDialog.Builder as its theme resource. The default 0 uses the context's dialog
     * theme.
     */
    private int style;
    /**
     * Starts empty, so request with no setPermissions finds nothing missing and calls onFinish at
     * once.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    private HiPermissionBuilder(Context context) {
        this.context = context;
    }

    public static HiPermissionBuilder with(Context context) {
        return new HiPermissionBuilder(context);
    }

    public HiPermissionBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public HiPermissionBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public HiPermissionBuilder setPermissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public HiPermissionBuilder setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public HiPermissionBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public void request(final PermissionListener listener) {
        final List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem item : permissions) {
            if (ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        // Nothing is missing, so the listener hears onFinish without a dialog and without any
        // onGranted calls.
        if (missing.isEmpty()) {
            listener.onFinish();
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        final String[] names = new String[missing.size()];
        for (int i = 0; i < missing.size(); i++) {
            // The first name follows a full-width colon and the rest follow 、. For example,
            // message "需要以下权限" with missing 相机 and 存储 gives "需要以下权限：相机、存储".
            text.append(i == 0 ? "：" : "、").append(missing.get(i).permissionName);
            names[i] = missing.get(i).permission;
        }
        new AlertDialog.Builder(context, style)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setNegativeButton("关闭", (d, w) -> listener.onClose())
                .setPositiveButton("下一步", (d, w) -> ask(names, listener))
                .show();
    }

    private void ask(String[] names, PermissionListener listener) {
        // One-element arrays let the lambda below update state across emissions.
        final boolean[] allGranted = {true};
        final int[] position = {0};
        // requestEach emits one Permission per requested name. position counts those emissions and
        // is passed as each callback's index.
        new RxPermissions((FragmentActivity) context).requestEach(names).subscribe(p -> {
            if (p.granted) {
                listener.onGranted(p.name, position[0]);
            } else {
                allGranted[0] = false;
                listener.onDenied(p.name, position[0]);
            }
            // After the last answer, onFinish comes only if none was denied. A single denial ends
            // in onClose after all the per-item callbacks.
            if (++position[0] == names.length) {
                if (allGranted[0]) listener.onFinish();
                else listener.onClose();
            }
        });
    }
}
