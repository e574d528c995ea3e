/*
 * Shows a permission dialog through HiPermissionBuilder with a fixed title, message, theme colour
 * and style, and relays its outcome to the caller. requestBasicPermissions asks for phone state,
 * storage and fine location, and it can exit the whole app when the dialog is closed.
 * requestLocationPermission asks only for fine location and forwards closing to an optional
 * callback. Both methods build a fresh PermissionItem list on each call.
 */
package com.base.util;

import com.base.http.R;
import android.Manifest;
import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.base.util.hipermission.HiPermissionBuilder;
import com.base.util.hipermission.PermissionItem;
import com.base.util.hipermission.PermissionListener;
import com.daltato.utils.system.AppManager;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 基础权限请求
     */
    public static void requestBasicPermissions(Context context, FinishCallback finishCallback){
        // A one-element array lets the anonymous listener change this flag. It starts true and is
        // cleared only when the denied permission is fine location.
        final boolean[] exitOnClose = {true};
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话状态", R.drawable.permission_ic_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入储存", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "地理位置", R.drawable.permission_ic_location));
        HiPermissionBuilder builder = HiPermissionBuilder.with(context)
                .setTitle("权限设置")
                .setPermissions(permissionItems)
                .setThemeColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, context.getTheme()))
                .setMessage("当前应用需要一些权限，请打开")
                .setStyle(R.style.PermissionBlueStyle);
        builder.request(new PermissionListener() {
            @Override
            public void onGranted(String permissionName, int position) {
            }

            @Override
            public void onDenied(String permissionName, int position) {
                if (permissionName.equals(Manifest.permission.ACCESS_FINE_LOCATION))
                    exitOnClose[0] = false;
            }

            @Override
            public void onFinish() {
                // finishCallback is called without a null check, so callers must pass one.
                finishCallback.onFinish();
            }

            @Override
            public void onClose() {
                // Closing the dialog exits through AppManager unless location was denied earlier
                // in this request. A denial of only phone state or storage still exits.
                if (exitOnClose[0]) {
                    AppManager.getInstance().appExit(context);
                }

            }
        });
    }


    /**
     * 授权定位权限
     */
    public static void requestLocationPermission(Context context,FinishCallback finishCallback,CloseCallback closeCallback) {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "地理位置", R.drawable.permission_ic_location));
        HiPermissionBuilder builder = HiPermissionBuilder.with(context)
                .setTitle("权限设置")
                .setPermissions(permissionItems)
                .setThemeColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, context.getTheme()))
                .setMessage("当前应用需要一些权限，请打开")
                .setStyle(R.style.PermissionBlueStyle);
        builder.request(new PermissionListener() {
            @Override
            public void onGranted(String permissionName, int position) {
            }

            @Override
            public void onDenied(String permissionName, int position) {
            }

            @Override
            public void onFinish() {
                finishCallback.onFinish();
            }

            @Override
            public void onClose() {
                // closeCallback may be null, in which case closing does nothing more.
                // finishCallback still gets no null check in onFinish.
                if(closeCallback!=null){
                    closeCallback.onClose();
                }

            }
        });
    }


    /**
     * 权限设置回调
     */
    public interface FinishCallback{
        void onFinish();
    }

    /**
     * 权限设置关闭后回调
     */
    public interface CloseCallback{
        void onClose();
    }
}
