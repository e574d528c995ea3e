/*
 * Shows a sharing sheet pinned to the bottom of the screen, with four rows that each set a share
 * type and a channel number and then ask the server for share info through the view model. The
 * view model is created in onAttach, so the click handlers wired in initDialog rely on attach
 * having run first. A successful response calls the registered ShareCallback with this fragment,
 * and a failed one shows the response message as a toast. The setters return the fragment so calls
 * can be chained before it is shown.
 */
package com.daltato.machine.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.base.BaseDialogFragment;
import com.daltato.machine.R;
import com.daltato.machine.http.ApiResponse2;
import com.daltato.machine.model.entity.ShareEntity;
import com.daltato.machine.model.entity.Web;

public class ShareMacDialogFragment extends BaseDialogFragment {
    private TextView titleView,hiddenTextView,tipTextView;
    private LinearLayout wxShareLayout,wxZoneShareLayout, qqShareLayout, otherShareLayout;
    private ShareCallback listener;
    /**
     * Created and bound in onAttach; each click handler writes channel into it just before sending
     * the request.
     */
    ShareMacViewModel viewModel;
    private boolean needNotify = false;

    private int shareType = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams params) {
        // Full width and content height at the bottom edge; setAttributes at the end applies the
        // changed params to the window.
        params.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.AnimBottomDialog);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        titleView = dialog.findViewById(R.id.tv1);
        hiddenTextView = dialog.findViewById(R.id.tv2);
        tipTextView = dialog.findViewById(R.id.tv3);
        titleView.setText("分享到微信机友群/朋友圈/QQ机友/QQ空间");
        tipTextView.setText("好友点击您分享的链接就可以来到示例应用");
        tipTextView.setTextSize(16);
        // INVISIBLE rather than GONE, so this view still takes up its layout space.
        hiddenTextView.setVisibility(View.INVISIBLE);
        hiddenTextView.setTextSize(6);

        wxShareLayout = dialog.findViewById(R.id.llShareWX);
        wxZoneShareLayout = dialog.findViewById(R.id.llShareWXZone);
        qqShareLayout = dialog.findViewById(R.id.llShareQQ);
        otherShareLayout = dialog.findViewById(R.id.llShare4);

        // The tvTime view serves as the close control.
        dialog.findViewById(R.id.tvTime).setOnClickListener(this::onDismissClick);
        wxShareLayout.setOnClickListener(this::onWxShareClick);
        wxZoneShareLayout.setOnClickListener(this::onWxZoneShareClick);
        qqShareLayout.setOnClickListener(this::onQqShareClick);
        otherShareLayout.setOnClickListener(this::onOtherShareClick);
    }

    private void onDismissClick(View v) {
        dismissSafely();
    }

    /**
     * Channel numbers sent to the server run 1 to 4 in the order wx, wx zone, qq and other, while
     * the share type uses 3, 4, 1 and 2 for the same rows.
     */
    private void onWxShareClick(View v) {
        this.setShareType(3);
        needNotify = true;
        viewModel.channel = 1;
        requestShare();
    }

    private void onWxZoneShareClick(View v) {
        this.setShareType(4);
        viewModel.channel = 2;
        requestShare();
    }

    private void onQqShareClick(View v) {
        this.setShareType(1);
        viewModel.channel = 3;
        requestShare();
    }

    private void onOtherShareClick(View v) {
        this.setShareType(2);
        viewModel.channel = 4;
        requestShare();
    }

    private void requestShare(){
        // onShareResult declares a checked exception, and the RxJava Consumer's accept may throw,
        // so it fits inside this lambda.
        viewModel.requestShareInfo(result -> onShareResult(result));
    }

    /**
     * The listener is optional; when it is null, a success still goes on to notifyListener. A
     * failure shows the server's msg field.
     */
    private void onShareResult(ApiResponse2<String> response) throws Exception{
        if (response.isSuccess()){
            if (listener != null){
                listener.onShared(this);
            }
            notifyListener();
        }else {
            showToast(response.msg);
        }
    }


    private void notifyListener(){
        if (getBaseActivity() == null){
            return;
        }
    }


    /**
     * A later call replaces the earlier callback.
     */
    public ShareMacDialogFragment setListener(ShareCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unpacks the url, title, image and description from the entity's Web and passes them to
     * doShare.
     */
    public ShareMacDialogFragment share(Activity activity, ShareEntity shareEntity) {
        Web web = shareEntity.getWeb();
        doShare(activity, web.getUrl(), web.getTitle(), web.getImage(), web.getDesc());
        return this;
    }

    public ShareMacDialogFragment setShareType(int type) {
        this.shareType = type;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new view model is made on every attach and passed to bindViewModel; it must exist
        // before any row is clicked.
        viewModel = new ShareMacViewModel();
        bindViewModel(viewModel);
    }

    private void doShare(Activity activity, String url, String title, String imageUrl, String desc) {
    }

    /**
     * Called once for each successful share response, with the fragment that sent the request.
     */
    public interface ShareCallback {
        void onShared(ShareMacDialogFragment fragment);
    }
}
