/*
 * Contact dialog that shows a chat ID and a phone number, each with its own action. Both values
 * come from the fragment arguments under KEY_DATA and KEY_DATA_TWO. The ID row shows a tip built
 * from coloured spans. It is hidden when the ID is empty or when the channel check isKuaishouAlt
 * matches. Otherwise its button copies the ID to the clipboard and opens the chat app through
 * IntentBuilder.openWechat. The call button dials the number shown, using AppVersion.callPhone.
 */
package com.base.dialogfragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.base.base.BaseDialogFragment;
import com.base.http.R;
import com.base.util.IntentBuilder;
import com.base.util.SpanUtils;
import com.base.util.helpers.AppVersion;
import com.daltato.adputting.ChannelMatcher;
import com.daltato.common.CommonData;
import com.daltato.utils.text.TextHelper;

/**
 * Mac联系我们弹窗
 */

public class ContactUsMacDialogFragment extends BaseDialogFragment {
    private TextView tipText;
    private TextView goWxView;
    private TextView numberText;
    private TextView callView;
    private String wechatId;
    private String phone;

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_contact_us_mac;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        // With no arguments both values stay null. The ID row is then hidden and the phone falls
        // back to the service number.
        if (getArguments() != null) {
            wechatId = getArguments().getString("KEY_DATA");
            phone = getArguments().getString("KEY_DATA_TWO");
        }
        tipText = dialog.findViewById(R.id.tv1);
        goWxView = dialog.findViewById(R.id.tvGoWx);
        numberText = dialog.findViewById(R.id.tv2);
        callView = dialog.findViewById(R.id.tvCall);
        // The divider viewLine is hidden along with the ID row so no stray line is left.
        if (!TextHelper.INSTANCE.isNonEmpty(wechatId) || ChannelMatcher.instance.isKuaishouAlt(getBaseActivity())) {
            tipText.setVisibility(View.GONE);
            goWxView.setVisibility(View.GONE);
            dialog.findViewById(R.id.viewLine).setVisibility(View.GONE);
        } else {
            // The tip is fixed text around two spans coloured colorMacPrimary; one span is the ID
            // itself.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("添加");
            builder.append(SpanUtils.getColorSpan(wechatId, R.color.colorMacPrimary, null));
            builder.append("工友微信号，需要在");
            builder.append(SpanUtils.getColorSpan("添加朋友-搜索框", R.color.colorMacPrimary, null));
            builder.append("中粘贴已复制微信号添加好友");
            tipText.setText(builder, TextView.BufferType.SPANNABLE);
        }

        // The copy listener is set even when its view is hidden; a GONE view receives no taps.
        goWxView.setOnClickListener(this::onCopyClick);

        // A null or empty phone falls back to CommonData.SERVICE_PHONE. The same number is shown
        // and dialled.
        String number;
        if (TextHelper.INSTANCE.isNonEmpty(phone)) {
            number = phone;
        } else {
            number = CommonData.SERVICE_PHONE;
        }
        numberText.setText(number);
        callView.setOnClickListener((view) -> {
            onCallClick(number, view);
        });
    }

    private void onCopyClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getBaseActivity()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clip = ClipData.newPlainText("text", wechatId);
        //把clip对象放在剪贴板中
        clipboard.setPrimaryClip(clip);
        // The app is opened only after the ID is on the clipboard, so it can be pasted there at
        // once.
        IntentBuilder.getInstance().openWechat(getBaseActivity());
    }

    private void onCallClick(String phoneNumber, View view) {
        AppVersion.callPhone(getBaseActivity(), phoneNumber);
    }
}
