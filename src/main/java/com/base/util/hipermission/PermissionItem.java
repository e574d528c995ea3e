package com.base.util.hipermission;

import androidx.annotation.DrawableRes;

/**
 * One permission the dialog asks for, with its name and icon.
 */
public class PermissionItem {
    public final String permission;
    public final String permissionName;
    @DrawableRes
    public final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, @DrawableRes int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
