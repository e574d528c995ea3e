/*
 * Offers an app update from a VersionInfoEntity. It shows a numbered change log, downloads the apk
 * with FileDownloader once storage permission is granted, tracks progress, and starts installation
 * when the download completes. The download target is written to CommonData.apkPath, which
 * BootReceiver deletes once the watched package is installed. Two callback channels,
 * UpdateCallback and Listener, report cancel, confirm, download and dismiss events, and the static
 * isShowing flag keeps show() from displaying a second dialog.
 */
package com.daltato.common;

import android.Manifest;
import com.base.util.helpers.AppVersion;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.permissionx.guolindev.PermissionX;
import com.daltato.common.entity.VersionInfoEntity;
import com.daltato.scafold.basebinding.BaseDialogFragment;
import com.daltato.utils.ActivityUtils;
import com.daltato.utils.LogUtils;
import com.daltato.utils.NumberUtils;
import com.daltato.utils.ToastUtils2;

public class UpdateDialogFragment extends BaseDialogFragment  {

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialog_updata;
    }

    private ImageView imgClose;
    private TextView tvLog;
    private TextView tvPer;
    private TextView tvUpdate;
    private ProgressBar proBar;
    /**
     * Kept from setupDialog for onActivityResult, which installs with it.
     */
    private Activity hostActivity;

    private VersionInfoEntity versionInfo;

    public UpdateCallback callback = null;

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        makeTransparentBackground(window);
        super.configureWindow(window, params);
    }

    /**
     * Builds the fragment with its arguments but neither shows it nor touches isShowing, unlike
     * show().
     */
    public static UpdateDialogFragment newInstance(VersionInfoEntity versionInfo) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable("KEY_DATA", versionInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 下载 apk 的保存路径：包名 + 版本号
     */
    private String getApkPath() {
        // The version is appended right after the package name, so package com.example.app with
        // version 1.2 gives .../Android/data/com.example.app1.2.apk. Needs versionInfo loaded and
        // an attached activity.
        return Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getActivity().getPackageName() + versionInfo.getVersion() + ".apk";
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        hostActivity = getHostActivity();
        // Must be set up before onUpdateClick creates any download task.
        FileDownloader.setup(getHostActivity());
        // Must run before getApkPath below, which reads the version.
        versionInfo = getArguments().getParcelable("KEY_DATA");
        tvLog = (TextView) dialog.findViewById(R.id.tvLog);
        tvUpdate = (TextView) dialog.findViewById(R.id.tvUpdate);
        proBar = (ProgressBar) dialog.findViewById(R.id.proBar);
        imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
        tvPer = (TextView) dialog.findViewById(R.id.tvPer);

        dialog.setCancelable(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        dialog.setCanceledOnTouchOutside(false);

        // A forced update hides the close icon; with back and outside touches blocked, the dialog
        // can then only be left through the update.
        if (versionInfo.isMust()) {
            imgClose.setVisibility(View.GONE);
        }

        // The server text may carry literal backslash-n pairs, which become line breaks before
        // splitting; fix a, backslash-n, add b becomes 1.fix a and 2.add b, each followed by a
        // newline.
        String desc = versionInfo.getDesc().replace("\\n", "\n");
        String[] logs = desc.split("\n");

        StringBuilder logBuilder = new StringBuilder();
        // A description holding only newlines splits into an empty array and leaves the log blank.
        if (logs.length > 0) {
            for (int n = 0; n < logs.length; n++) {
                logBuilder.append((n + 1) + ".");
                logBuilder.append(logs[n]);
                logBuilder.append("\n");
            }
        }
        tvLog.setText(logBuilder);
        dialog.findViewById(R.id.imgClose).setOnClickListener(view -> onCloseClick(view));
        // Rewritten on each setup, so the path follows the version of the dialog set up last.
        CommonData.apkPath = getApkPath();
        tvUpdate.setOnClickListener(view -> onUpdateClick(view));
    }

    /**
     * Set by show() and read by isDialogShown and isShowing(), which return the same value; while
     * it is true, show() returns a fragment without displaying it.
     */
    public static boolean isShowing = false;

    /** Set again by the list page after login, so the version check may offer the dialog anew. */
    public static boolean needShow = true;

    public static boolean isDialogShown() {
        return isShowing;
    }

    public static boolean isShowing() {
        return isShowing;
    }

    private void onUpdateClick(View view) {
        // The confirm listener runs before the permission prompt, whether or not permission is
        // then granted.
        if (listener != null) {
            listener.onConfirm();
        }

        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        FileDownloader.getImpl().create(versionInfo.getPackage_path())
                                .setPath(CommonData.apkPath).setListener(new FileDownloadListener() {
                            @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Example: 512 of 2048 bytes sets the bar to 512 out of 2048 and
                                // passes 25.0 to formatDecimal for the percentage text.
                                proBar.setMax(totalBytes);
                                proBar.setProgress(soFarBytes);
                                tvPer.setText(NumberUtils.formatDecimal((soFarBytes / (double) totalBytes) * 100, 2) + "%");
                                LogUtils.logObject("soFarBytes:"+soFarBytes+"   totalBytes:"+totalBytes);
                            }

                            @Override protected void blockComplete(BaseDownloadTask task) {

                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                // The update button stays disabled from connection until the task
                                // completes, pauses, fails, warns or retries, so a second download
                                // is not started meanwhile.
                                tvUpdate.setEnabled(false);
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                tvUpdate.setEnabled(true);
                            }

                            @Override protected void completed(BaseDownloadTask task) {
                                tvUpdate.setEnabled(true);
                                // An optional update closes the dialog; a forced one stays open
                                // while installation starts.
                                if (!versionInfo.isMust()) {
                                    dismissSafely();
                                }
                                AppVersion.installApk(getHostActivity(), CommonData.apkPath);
                                if (callback != null) {
                                    callback.onDownloaded();
                                }
                            }

                            @Override protected void error(BaseDownloadTask task, Throwable e) {
                                LogUtils.logObject(e);
                                tvUpdate.setEnabled(true);
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                                tvUpdate.setEnabled(true);
                            }

                            @Override
                            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes,
                                                 int soFarBytes) {
                                tvUpdate.setEnabled(true);
                            }
                        }).start();
                        // The close icon is hidden once the download starts, for optional updates
                        // too.
                        imgClose.setVisibility(View.GONE);
                    } else {
                        // Without the permission nothing is downloaded and the dialog stays as it
                        // was.
                        new ToastUtils2(getHostActivity()).showLong("请您给储存权限才可以更新哦~~~");
                    }
                });
    }

    public interface UpdateCallback {
        void onCancel();
        void onDownloaded();

        void onDismiss();
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /** 关闭弹窗后继续（onProceed）、点了升级（onConfirm）、弹窗消失（onDismiss） */
    public interface Listener {
        void onProceed();
        void onConfirm();
        void onDismiss();
    }

    /** Listener under the name other callers use: closing without updating is onCancel. */
    public interface DialogListener extends Listener {
        void onCancel();

        /**
         * Routes onProceed to onCancel, so implementers of this interface supply onCancel,
         * onConfirm and onDismiss.
         */
        @Override
        default void onProceed() {
            onCancel();
        }
    }

    public Listener listener = null;

    /** Runs next when the dialog is closed without updating (onProceed). */
    public void setOnNextListener(Runnable next) {
        // Replaces any listener set before; confirm and dismiss events are ignored.
        listener = new Listener() {
            @Override public void onProceed() { next.run(); }
            @Override public void onConfirm() { }
            @Override public void onDismiss() { }
        };
    }

    private void onCloseClick(View view) {
        // Dismisses first, then reports cancel to the callback and proceed to the listener.
        dismissSafely();
        if (callback != null) {
            callback.onCancel();
        }
        if (listener != null) {
            listener.onProceed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Installs from the stored path when the screen started with this request code
                // returns RESULT_OK.
                case 39321:
                    AppVersion.installApk(hostActivity, CommonData.apkPath);
                    break;
            }
        }
    }

    /**
     * Runs on any dismissal of the dialog, including a close click or a finished optional
     * download, after the base handling.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public static UpdateDialogFragment show(FragmentManager fm, VersionInfoEntity versionInfoEntity) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_DATA", versionInfoEntity);
        fragment.setArguments(args);
        // Only a call made while the flag is false displays the dialog; later calls while it is
        // true return a fragment that is not shown.
        if (!isShowing) {
            fragment.showDialog(fm);
            isShowing = true;
        }
        return fragment;
    }
}
