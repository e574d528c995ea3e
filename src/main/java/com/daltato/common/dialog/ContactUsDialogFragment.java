/*
 * Shows a contact dialog with an optional WeChat section and a customer-service phone line, all
 * configured from fragment arguments read in setupDialog. KEY_DATA fills contactInfo, which
 * appears highlighted in the hint text and is what the copy button puts on the clipboard before
 * WeChat is opened. KEY_DATA_TWO overrides the service phone, and CommonData.servicePhone is used
 * when it is absent. The click handlers capture the values resolved in setupDialog, so they act on
 * the arguments present when the dialog was built.
 */
package com.daltato.common.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltato.adputting.ChannelMatcher;
import com.daltato.common.CommonData;
import com.daltato.common.R;
import com.daltato.router.router.usercenter.UserCenterRouter;
import com.daltato.scafold.basebinding.BaseDialogFragment;
import com.daltato.utils.ActivityUtils;
import com.daltato.utils.SpanUtils;
import com.daltato.utils.intent.IntentBuilder;
import com.daltato.utils.text.TextHelper;

public class ContactUsDialogFragment extends BaseDialogFragment {
    private TextView tvWeChatHint, goWxView, serviceTextView, callView, questionView;
    private ImageView closeView;
    private String contactInfo, dataTwo;
    private int type;

    @Override
    protected int getLayoutRes() {
        return R.layout.common_dialog_contact_us;
    }

    @Override
    protected void setupDialog(final Dialog dialog) {

        // Without arguments every field keeps its default, so contactInfo stays null, the WeChat
        // section is hidden and the phone falls back to the common number.
        if (getArguments() != null) {
            contactInfo = getArguments().getString("KEY_DATA");
            dataTwo = getArguments().getString("KEY_DATA_TWO");
            type = getArguments().getInt("KEY_TYPE");
        }
        tvWeChatHint = (TextView) dialog.findViewById(R.id.tv1);
        goWxView = (TextView) dialog.findViewById(R.id.tvGoWx);
        serviceTextView = (TextView) dialog.findViewById(R.id.tv2);
        callView = (TextView) dialog.findViewById(R.id.tvCall);
        questionView = (TextView) dialog.findViewById(R.id.questionTv);
        closeView = (ImageView) dialog.findViewById(R.id.imgCloseIv);
        String phone;

        TextHelper textHelper = TextHelper.INSTANCE;
        // The WeChat section is shown only when a contact is supplied and the channel check on the
        // host activity does not match. The contact and the search-box phrase are coloured with
        // the primary colour, with no click handler attached.
        if (textHelper.isNonEmpty(contactInfo) && !ChannelMatcher.instance.isKuaishouAlt(getHostActivity())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("添加");
                SpanUtils spanUtils = SpanUtils.INSTANCE;
                builder.append(spanUtils.createColorClickableText(requireContext(), contactInfo, R.color.colorPrimary, null));
                builder.append("工友微信号，在微信内");
                builder.append(spanUtils.createColorClickableText(requireContext(), "添加朋友-搜索框", R.color.colorPrimary, null));
                builder.append("中粘贴已复制的微信号，添加他为好友，添加后会拉您进工友群");
                tvWeChatHint.setText(builder, TextView.BufferType.SPANNABLE);

        } else {
            dialog.findViewById(R.id.weLayout).setVisibility(View.GONE);
        }

        // The raw contactInfo value is copied, not the styled text.
        goWxView.setOnClickListener(v -> copyContactToClipboard(v));

        if (textHelper.isNonEmpty(dataTwo)) {
            phone = dataTwo;
        } else {
            // This fallback must be non-null, because phone.length() is taken below.
            phone = CommonData.servicePhone;
        }
        SpannableString string = new SpannableString("客服电话：" + phone);
        // The prefix is five characters, so the colour runs from index 5 to 5 plus the phone
        // length. An 11-character number colours indices 5 to 16.
        SpanUtils.INSTANCE.setColorResSpan(requireContext(), string, R.color.colorPrimary, 5, phone.length() + 5);
        serviceTextView.setText(string, TextView.BufferType.SPANNABLE);
        // The lambda dials the same number that is displayed.
        callView.setOnClickListener(v -> callService(phone, v));
        questionView.setOnClickListener(v -> openQuestionPage(v));
        closeView.setOnClickListener(v -> dialog.dismiss());
    }

    private void copyContactToClipboard(View v) {
        ClipboardManager clip = (ClipboardManager) getHostActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText("text", contactInfo));
        IntentBuilder.create().startWeChat(getHostActivity());
    }

    private void callService(String call, View v) {
        ActivityUtils.callPhone(getHostActivity(), call);
    }

    private void openQuestionPage(View v) {
        UserCenterRouter.Companion.open(getHostActivity());
    }
}
