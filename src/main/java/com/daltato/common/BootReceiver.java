/*
 * Handles package broadcasts. When the one watched package is added, it deletes the downloaded apk
 * whose path UpdateDialogFragment stored in CommonData.apkPath, then clears that path. The
 * callback, if set, runs after every broadcast this receiver gets, whatever its action.
 */
package com.daltato.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class BootReceiver extends BroadcastReceiver {
  public interface Callback {
    void onPackageAdded();
  }

  Callback callback;

  @Override public void onReceive(Context context, Intent intent) {
    // 数据形如 "package:<包名>"，取出包名部分
    Uri data = intent.getData();
    String packageName = data != null ? data.getSchemeSpecificPart() : null;

    if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
      if ("io.dcloud.H576E6CC7".equals(packageName)) {
        if (CommonData.apkPath != null) {
          File file = new File(CommonData.apkPath);
          if (file.exists()) {
            file.delete();
          }
        }
        CommonData.apkPath = "";
      }
    }
    if (callback != null) {
      callback.onPackageAdded();
    }
  }
}
