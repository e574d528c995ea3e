/*
 * Shows a message dialog that cannot be cancelled, with an OK button and an optional close icon.
 * Fields set before showing are applied in setupDialog: an icon picked by type, a title that
 * replaces the icon, and content converted to half-width. The content is colored either over one
 * range or by a list of rules. Each button passes this fragment to its listener, or dismisses the
 * dialog when no listener is set.
 */
package com.daltato.common;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.daltato.common.entity.ScoreRules;
import com.daltato.scafold.basebinding.BaseDialogFragment;
import com.daltato.utils.text.StringValidator;
import com.daltato.utils.text.TextHelper;

public class CommentDialogFragment extends BaseDialogFragment {

    private ImageView img;
    private TextView tvContent;
    private TextView tvOk;
    private String type;
    private String title;
    private String content = "";
    private String okText = "确定";
    /**
     * -1 means no highlight; as an int it is also opaque white, so white cannot be chosen as the
     * highlight.
     */
    private int color = -1;
    private CommentClickListener okListener;
    private CommentClickListener closeListener;
    private AppCompatImageView imgClose;
    public static String TYPE_HINT = "TYPE_HINT";
    public static String TYPE_ERROR = "TYPE_ERROR";
    public static String TYPE_SUCCEED = "TYPE_SUCCEED";
    /**
     * start and end are character offsets into the half-width content; both must be set, along
     * with color, for the single highlight.
     */
    private int start = -1;
    private int end = -1;
    private ScoreRules rules = null;
    private TextView tvTitle;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_comment_dialog;
    }

    @Override
    protected int getDialogBackground() {
        return 0;
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams params) {
        // The window background is made transparent before the base class applies its own
        // settings.
        makeTransparentBackground(window);
        super.configureWindow(window, params);
    }

    private void onOkClick(View view) {
        if (okListener != null) {
            okListener.onClick(this);
        } else {
            dismissSafely();
        }
    }

    private void onCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(this);
        } else {
            dismissSafely();
        }
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Consuming the back key, together with the two calls above, leaves the buttons as the
        // only way out.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            //屏蔽返回键
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        this.img = dialog.findViewById(R.id.img);
        this.tvContent = dialog.findViewById(R.id.tvContent);
        this.tvOk = dialog.findViewById(R.id.tvOk);
        tvTitle = dialog.findViewById(R.id.tvTitle);

        imgClose = dialog.findViewById(R.id.imgClose);
        tvOk.setText(okText);

        if (TYPE_HINT.equals(type)) {
            img.setImageResource(R.drawable.ic_dialog_hint);
        } else if (TYPE_ERROR.equals(type)) {
            img.setImageResource(R.drawable.ic_dialog_error);
        } else if (TYPE_SUCCEED.equals(type)) {
            img.setImageResource(R.drawable.ic_dialog_succeed);
        }
        // A non-empty title hides the type icon entirely.
        if (StringValidator.isNonEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            img.setVisibility(View.GONE);
        }

        // Offsets apply to the text after half-width conversion and must lie within it, or setSpan
        // throws.
        if (color != -1 && start != -1 && end != -1) {
            SpannableString spannableString = new SpannableString(TextHelper.INSTANCE.toHalfWidth(content));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            tvContent.setText(TextHelper.INSTANCE.toHalfWidth(content));
        }
        // When rules exist this replaces the text set just above, single highlight included.
        if (rules != null) {
            SpannableString spannableString = new SpannableString(TextHelper.INSTANCE.toHalfWidth(content));
            ScoreRules.Rule rule;
            ForegroundColorSpan colorSpan;
            for (int n = 0; n < rules.getRules().size(); n++) {
                rule = rules.getRules().get(n);
                // Only rules of type color apply, and the value must be a string Color.parseColor
                // accepts. The span ends at start + end + length; for example start 2, end 0,
                // length 3 colors characters 2 to 4.
                if ("color".equals(rule.getType())) {
                    colorSpan = new ForegroundColorSpan(Color.parseColor(rule.getValue()));
                    spannableString.setSpan(colorSpan, rule.getStart(), rule.getStart() + rule.getEnd() + rule.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        tvOk.setOnClickListener(view -> onOkClick(view));
        imgClose.setOnClickListener(view -> onCloseClick(view));
        // Without a close listener the icon is hidden, so OK is the only exit.
        if (closeListener == null) {
            imgClose.setVisibility(View.GONE);
        }
    }
}
