package com.base.util.hipermission;

/**
 * Answers of a permission request: each permission granted or denied, then finish (all granted)
 * or close (the user left without granting all).
 */
public interface PermissionListener {
    void onClose();

    void onFinish();

    void onDenied(String permission, int position);

    void onGranted(String permission, int position);
}
