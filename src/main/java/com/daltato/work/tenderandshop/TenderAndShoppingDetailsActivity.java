/*
 * Shows one tendering and procurement record. The id passed under KEY_DATA goes into a fresh
 * TenderAndShoppingViewModel, loadDetail fetches the record, and fillDetails writes the title,
 * area, status and date into header views and the HTML body into the inherited WebView. Request
 * errors clear the loading state and appear in a confirm-only dialog. Links tapped inside the body
 * are sent out as ACTION_VIEW intents instead of loading in place. A counter in shared preferences
 * decides whether a bidding dialog is shown on entry.
 */
package com.daltato.work.tenderandshop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.base.model.entity.RestErrorInfo;
import com.base.util.IntentBuilder;
import com.base.util.SharedPrefsUtil;
import com.base.util.helpers.DateUtils;
import com.base.widget.ImageTextView;
import com.daltato.common.activity.BaseWebViewActivity;
import com.daltato.common.dialog.CommonDialogBuilder;
import com.daltato.common.dialog.CommonDialogKtKt;
import com.daltato.work.R;
import com.daltato.work.dialogfragment.GoBiddingDialogFragment;
import com.daltato.work.model.entity.TenderAndShoppingEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 说明：这里是招标采购的详情界面
 */
public class TenderAndShoppingDetailsActivity extends BaseWebViewActivity {

    private TextView titleText;
    private ImageTextView locationText;
    private TextView statusText;
    private TextView timeText;
    TenderAndShoppingViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.work_activity_tender_and_shopping;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("详情");
        titleText = findViewById(R.id.tvTitle);
        locationText = findViewById(R.id.itvLocation);
        statusText = findViewById(R.id.tvStatue);
        timeText = findViewById(R.id.tvTime);
        viewModel = new TenderAndShoppingViewModel();
        // This must be set before loadDetail runs, because the detail request sends detailId; a
        // missing extra leaves it null.
        viewModel.detailId = getIntent().getStringExtra("KEY_DATA");
        viewModel.getErrors().observe(this, new Observer<RestErrorInfo>() {
            @Override
            public void onChanged(RestErrorInfo error) {
                // Loading is cleared on every emission, even a null one, but only a non-null error
                // opens the dialog with its message.
                setLoading(false);
                if (error != null){
                    CommonDialogKtKt.showCommonDialog(getSelfActivity(), new Function1<CommonDialogBuilder, Unit>() {
                        @Override
                        public Unit invoke(CommonDialogBuilder buider) {
                            buider.setTitle("温馨提示");
                            buider.setPositiveText("确定");
                            buider.setMessage(error.message);
                            // The confirm callback does no work of its own.
                            buider.setOnConfirm(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            });
                            return null;
                        }
                    });
                }
            }
        });
        viewModel.detailLiveData.observe(this, this::fillDetails);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL the page tries to navigate to is handed to an ACTION_VIEW intent, and
                // any failure while starting that intent is printed and then ignored.
                try {
                    IntentBuilder.getInstance()
                            .setData(Uri.parse(url))
                            .setAction(Intent.ACTION_VIEW)
                            .start(getSelfActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from loading the URL itself, so the detail HTML
                // stays on screen.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        setLoading(true);
        viewModel.loadDetail();

        // With TYPE_BIDDING_COUNT at 1 the bidding dialog is shown on this visit. With 0 the value
        // is only raised to 1 below, so the first visit shows nothing and each later visit shows
        // the dialog.
        if (SharedPrefsUtil.getInt(getSelfActivity(), "Config_file", "TYPE_BIDDING_COUNT") == 1){
            GoBiddingDialogFragment dialogFragment = new GoBiddingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_DATA","http://cdn.bidding.example/downloads/bidding_v1.0.0_202009245_100_jiagu_sign.apk");
            bundle.putBoolean("close",false);
            dialogFragment.setArguments(bundle);
            dialogFragment.showDialog(getSelfActivity().getSupportFragmentManager());
        }
        if (SharedPrefsUtil.getInt(getSelfActivity(), "Config_file", "TYPE_BIDDING_COUNT") == 0){
            SharedPrefsUtil.putInt(getSelfActivity() ,"Config_file", "TYPE_BIDDING_COUNT",1);
        }

    }

    /**
     * detailLiveData calls this with the parsed content of the record.
     */
    private void fillDetails(TenderAndShoppingEntity tenderAndShoppingEntity) {
        titleText.setText(tenderAndShoppingEntity.getTitle());
        locationText.setTextString(tenderAndShoppingEntity.getArea_name());
        statusText.setText(tenderAndShoppingEntity.getStatus());
        // The time string is parsed as seconds and multiplied by 1000 to get milliseconds, so
        // "1600000000" becomes 1600000000000 before yyyy-MM-dd formatting; a non-numeric string
        // throws NumberFormatException.
        timeText.setText(DateUtils.formatTime(Long.valueOf(tenderAndShoppingEntity.getTime())*1000,"yyyy-MM-dd"));
        // The content field is rendered as HTML text rather than fetched from a URL.
        webView.loadDataWithBaseURL(null, tenderAndShoppingEntity.getContent(), "text/html", "utf-8", null);
    }
}
