/*
 * Shows a prompt asking the user to enable notifications. The open button launches the system
 * notification settings for this app, and the close button does not. Either button reports to an
 * optional OnNotificationHintListener and then dismisses the dialog. The listener is registered
 * through setOnClickListener and is only consulted at click time.
 */
package com.daltato.common.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltato.common.R;
import com.daltato.scafold.basebinding.BaseDialogFragment;

public class NotificationHintDialogFragment extends BaseDialogFragment {

    private TextView openView;
    private ImageView closeView;
    private OnNotificationHintListener listener;

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        super.configureWindow(window, params);

        // This runs after the base configuration, so the transparent background is applied on top
        // of it.
        makeTransparentBackground(window);
    }

    @Override
    protected void setupDialog(final Dialog dialog) {

        openView = (TextView) dialog.findViewById(R.id.tvOpen);
        closeView = (ImageView) dialog.findViewById(R.id.imgClose);
        openView.setOnClickListener(v -> openNotificationSettings(v));

        closeView.setOnClickListener(v ->    closeHint(v));

    }

    private void openNotificationSettings(View v) {
        // The standard Settings extras and the "app_package"/"app_uid" keys are both filled, so
        // the intent carries the package and uid under both naming schemes.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getHostActivity().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getHostActivity().getApplicationInfo().uid);

            intent.putExtra("app_package", getHostActivity().getPackageName());
            intent.putExtra("app_uid", getHostActivity().getApplicationInfo().uid);
            getHostActivity().startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // 回退到应用详情设置页
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getHostActivity().getPackageName(), null));
            startActivity(intent);
        }
        // The listener hears about the open action whether the primary or the fallback screen was
        // started, and it is told before the dialog is dismissed.
        if (listener != null) {
            listener.onOpenSettings();
        }
        dismissSafely();

    }

    private void closeHint(View v) {
        if (listener != null) {
            listener.onClose();
        }
        dismissSafely();
    }

    /**
     * This can be called any time before a click. With no listener set, the buttons only dismiss
     * the dialog.
     */
    public void setOnClickListener(OnNotificationHintListener listener) {
        this.listener = listener;
    }

    public interface OnNotificationHintListener {
        /**
         * 打开设置
         */
        void onOpenSettings();

        /**
         * 关闭弹窗
         */
        void onClose();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dailog_notifiction_hint;
    }
}
