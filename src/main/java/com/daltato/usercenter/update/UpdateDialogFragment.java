/*
 * Shows a non-cancelable update dialog listing numbered release notes and, on tap, requests
 * storage permission, downloads the APK with FileDownloader, shows progress and starts
 * installation. newInstance places the VersionInfoEntity in the arguments; initDialog reads it,
 * binds the views and stores the APK path in CommonData.apkPath, which the download, the install
 * after completion and onActivityResult all read. The close icon is hidden for mandatory versions
 * and once a download starts, and mandatory updates keep the dialog open after the download.
 */
package com.daltato.usercenter.update;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.base.base.BaseDialogFragment;
import com.base.model.entity.VersionInfoEntity;
import com.base.util.file.FilePaths;
import com.base.util.helpers.AppVersion;
import com.base.util.helpers.NumberUtils;
import com.base.util.helpers.ToastUtils2;
import com.base.util.system.ScreenTool;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.Permission;
import com.daltato.common.CommonData;
import com.daltato.usercenter.R;
import com.daltato.utils.LogUtils;

/**
 * 版本更新弹窗
 */
public class UpdateDialogFragment extends BaseDialogFragment {
    /**
     * Captured in initDialog and used by onActivityResult to start the install.
     */
    private Activity activity;
    private VersionInfoEntity versionInfo;

    private TextView logText;
    private TextView updateButton;
    private ProgressBar progressBar;
    private TextView percentText;
    private ImageView closeImage;

    /**
     * 更新弹窗工厂函数，仅使用该函数进行实例化和数据赋值。
     *
     * @param version 版本信息
     * @return 对象
     */
    public static UpdateDialogFragment newInstance(VersionInfoEntity version) {
        // The version travels in the arguments bundle, which Android restores when it recreates
        // the fragment.
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_DATA", version);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.usercenter_dialog_updata;
    }

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams attribute) {
        setTransparentBackground(window);
        attribute.gravity = Gravity.CENTER;
        // Integer arithmetic divides before multiplying: a 1080 px screen gives 1080/4=270, then
        // 270*3=810; a 1081 px screen also gives 810.
        attribute.width = ScreenTool.getScreenWidth() / 4 * 3;
        attribute.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attribute);
    }

    @Override
    protected void initDialog(final Dialog dialog) {
        activity = getBaseActivity();
        // FileDownloader is set up with the activity before onPermissionResult creates any
        // download task.
        FileDownloader.setup(getBaseActivity());
        final Bundle bundle = this.getArguments();
        // Arguments are expected from newInstance; a fragment created any other way has no bundle
        // to read here.
        this.versionInfo = bundle.getParcelable("KEY_DATA");

        logText = dialog.findViewById(R.id.tvLog);
        updateButton = dialog.findViewById(R.id.tvUpdate);
        progressBar = dialog.findViewById(R.id.proBar);
        closeImage = dialog.findViewById(R.id.imgClose);
        percentText = dialog.findViewById(R.id.tvPer);
        //禁止用户取消更新对话框
        dialog.setCancelable(false);
        // Returning true for the back key consumes it, so back presses cannot close the dialog
        // either.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        dialog.setCanceledOnTouchOutside(false);
        if (versionInfo.isMust()) {
            closeImage.setVisibility(View.GONE);

        }
        // Literal backslash-n sequences in the description become real line breaks before
        // splitting, so "Fix\nNew UI" renders as "1.Fix", "2.New UI", each line ending in a
        // newline.
        String[] des = versionInfo.getDesc().replace("\\n", "\n").split("\n");//处理更新内容！
        StringBuilder sb = new StringBuilder();
        if (des.length > 0) {
            for (int i = 0; i < des.length; i++) {
                sb.append((i + 1) + ".");
                sb.append(des[i]);
                sb.append("\n");
            }
        }
        logText.setText(sb);
        dialog.findViewById(R.id.imgClose).setOnClickListener(this::onCloseClicked);
        // The package name and version are joined with no separator, so version 2.1.0 gives
        // <downloadDir>/<packageName>2.1.0.apk.
        CommonData.apkPath = FilePaths.INSTANCE.getDownloadDir() + "/" + getBaseActivity().getPackageName() + versionInfo.getVersion() + ".apk";
        updateButton.setOnClickListener(this::onUpdateClicked);
    }

    private void onCloseClicked(View view) {
        dismissSafely();
    }

    private void onUpdateClicked(View view) {
        // requestEach emits one Permission per requested permission; only storage is requested
        // here, so onPermissionResult runs once per tap.
        getBaseActivity().getPermissions().requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onPermissionResult);

    }

    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            // Downloads from the version's package_path into the path computed in initDialog.
            FileDownloader.getImpl().create(versionInfo.getPackage_path()).setPath(CommonData.apkPath).setListener(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // The maximum is reset on every callback because totalBytes is only known from
                    // the callbacks; 512 of 2048 bytes gives 25, passed to formatNumber with 2.
                    progressBar.setMax(totalBytes);
                    progressBar.setProgress(soFarBytes);
                    percentText.setText(NumberUtils.formatNumber(soFarBytes / (double) totalBytes * 100, 2) + "%");
                    LogUtils.logObject("soFarBytes:" + soFarBytes + "   totalBytes:" + totalBytes);

                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    updateButton.setEnabled(true);

                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    updateButton.setEnabled(true);
                    // Optional updates close the dialog before installing; mandatory ones leave it
                    // showing with the update button re-enabled.
                    if (!versionInfo.isMust()) {
                        dismissSafely();
                    }
                    AppVersion.installApk(getBaseActivity(), CommonData.apkPath);
                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {
                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    // The button is disabled once a connection is made, and every later callback
                    // except progress and the empty ones re-enables it.
                    updateButton.setEnabled(false);

                }

                @Override
                protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
                    updateButton.setEnabled(true);

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    LogUtils.logObject(e);
                    updateButton.setEnabled(true);
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                    updateButton.setEnabled(true);

                }
            }).start();
            // Runs right after start, so the close icon is hidden during a download even for
            // optional updates.
            closeImage.setVisibility(View.GONE);
        } else {
            // On denial only a toast is shown and the dialog stays open for another tap.
            new ToastUtils2(getBaseActivity()).showMessage("请您给储存权限才可以更新哦~~~");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result for request code 0x9999 starts the install again, using the path
            // stored in initDialog.
            if (requestCode == 0x9999) {
                AppVersion.installApk(activity, CommonData.apkPath);

            }
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
