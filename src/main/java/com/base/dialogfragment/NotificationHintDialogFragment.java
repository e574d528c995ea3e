/*
 * Deprecated dialog that asks the user to turn on notifications. The open button tries the app
 * notification settings screen first. If that launch throws, it falls back to the app details
 * settings screen. The close icon only closes. Each button calls the matching method on an
 * optional listener, then dismisses.
 */
package com.base.dialogfragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.base.BaseDialogFragment;
import com.base.http.R;

@Deprecated
public class NotificationHintDialogFragment extends BaseDialogFragment {
    private TextView openText;
    private ImageView closeImage;
    private OnNotificationActionListener listener;

    @Override
    protected int getLayoutRes() {
        return R.layout.dailog_notifiction_hint;
    }

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams params) {
        super.applyWindowParams(window, params);
        setupWindow(window);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        openText = dialog.findViewById(R.id.tvOpen);
        closeImage = dialog.findViewById(R.id.imgClose);

        openText.setOnClickListener(this::onOpenClick);
        closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onOpenClick(View view) {
        try {
            Intent localIntent = new Intent();
            // The action and extra keys are literal strings. The package name and uid are each put
            // under two sets of keys: the provider keys and app_package/app_uid.
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getBaseActivity().getPackageName());
            localIntent.putExtra("android.provider.extra.CHANNEL_ID", getBaseActivity().getApplicationInfo().uid);
            localIntent.putExtra("app_package", getBaseActivity().getPackageName());
            localIntent.putExtra("app_uid", getBaseActivity().getApplicationInfo().uid);
            getBaseActivity().startActivity(localIntent);

        } catch (Exception e) {
            // Any exception from building or starting the first intent, such as no activity
            // handling the action, leads to this fallback.
            e.printStackTrace();
            // fall back to the app details settings screen
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getBaseActivity().getPackageName(), null));
            // This launch goes through the fragment's startActivity, while the first attempt goes
            // through the activity's.
            startActivity(intent);
        }
        // onOpen runs whether the settings screen or the fallback screen was launched.
        if (listener != null) {
            listener.onOpen();
        }
        dismissSafely();
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismissSafely();
    }

    public interface OnNotificationActionListener {
        void onOpen();

        void onClose();
    }

    /**
     * Sets the one listener used by both buttons; a later call replaces the earlier listener.
     */
    public void setOnClickListener(OnNotificationActionListener listener) {
        this.listener = listener;
    }
}
