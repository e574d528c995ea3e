/*
 * Shows a modal message dialog with an icon or a title, a body text that can carry colored spans,
 * a confirm button and an optional close icon. Callers chain the setters to store settings in
 * fields, then show the dialog. initDialog reads those fields once, when the dialog is built, and
 * wires up the views. Outside touches and cancel are turned off, so the dialog closes only through
 * its buttons, either by dismissSafely or by whatever the given listener does.
 */
package com.base.util.dialog;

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

import com.base.base.BaseDialogFragment;
import com.base.http.R;
import com.base.model.entity.ScoreRules;
import com.daltato.utils.text.TextHelper;

public class CommentDialogFragment extends BaseDialogFragment {

    /**
     * These are the values for setType, and each selects its matching icon. Any other value, or
     * none, leaves the layout's image unchanged.
     */
    public static String HINT_TYPE = "TYPE_HINT";
    public static String ERROR_TYPE = "TYPE_ERROR";
    public static String SUCCEED_TYPE = "TYPE_SUCCEED";

    private TextView tvOk, tvContent, tvTitle;
    private ImageView img;
    private AppCompatImageView imgClose;
    private String content = "";
    private String buttonText = "确定";
    /**
     * -1 marks the span as unset, and a span is drawn only when all three values are set.
     */
    private int colorValue = -1, start = -1, end = -1;
    private ScoreRules scoreRules = null;

    private CommentDialogListener confirmListener;
    private CommentDialogListener cancelListener;

    private String type;
    private String title;

    /**
     * With a listener set, closing is left to that listener, which receives this fragment. Without
     * one, the button just dismisses the dialog.
     */
    private void onConfirmClick(View v) {
        if (null != confirmListener) confirmListener.onClick(this);
        else dismissSafely();
    }

    private void onCancelClick(View v) {
        if (null != cancelListener) cancelListener.onClick(this);
        else dismissSafely();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_comment_dialog;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams params) {
        // initWindow runs before the base class applies its own params.
        initWindow(window);
        super.applyWindowParams(window, params);
    }

    @Override
    protected void initDialog(Dialog dialog) {

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        img = dialog.findViewById(R.id.img);
        tvContent = dialog.findViewById(R.id.tvContent);
        tvOk = dialog.findViewById(R.id.tvOk);
        tvTitle = dialog.findViewById(R.id.tvTitle);
        imgClose = dialog.findViewById(R.id.imgClose);
        // The settings are read here, so setters called after the dialog is built do not change
        // the views.
        tvOk.setText(buttonText);
        if (HINT_TYPE.equals(type)) {
            img.setImageResource(R.drawable.ic_dialog_hint);
        } else if (ERROR_TYPE.equals(type)) {
            img.setImageResource(R.drawable.ic_dialog_error);
        } else if (SUCCEED_TYPE.equals(type)) {
            img.setImageResource(R.drawable.ic_dialog_succeed);
        }

        // A non-empty title replaces the icon: the icon is hidden even when a type was set.
        if (TextHelper.INSTANCE.isNonEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
            img.setVisibility(View.GONE);
        }

        // The content goes through toHalfWidth first, so start and end index the converted text,
        // with end exclusive.
        if (colorValue != -1 && start != -1 && end != -1) {
            SpannableString spannableString = new SpannableString(TextHelper.INSTANCE.toHalfWidth(content));
            spannableString.setSpan(new ForegroundColorSpan(colorValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else tvContent.setText(TextHelper.INSTANCE.toHalfWidth(content));

        // When scoreRules is present, it overrides the text set above. Each rule of type "color"
        // spans from start to start + end + length, so start 4, end 0 and length 2 cover
        // characters 4 and 5. Color.parseColor throws IllegalArgumentException on a value it
        // cannot parse, and bounds past the text length make setSpan throw.
        if (null != scoreRules) {
            SpannableString spannableString = new SpannableString(TextHelper.INSTANCE.toHalfWidth(content));
            for (int i = 0; i < scoreRules.getRules().size(); i++) {
                ScoreRules.Rule rule = scoreRules.getRules().get(i);
                if ("color".equals(rule.getType())) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(rule.getValue())), rule.getStart(), rule.getStart() + rule.getEnd() + rule.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvContent.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        tvOk.setOnClickListener(this::onConfirmClick);
        imgClose.setOnClickListener(this::onCancelClick);

        // Without a cancel listener the close icon is hidden, which leaves the confirm button as
        // the only way out.
        if (null == cancelListener) {
            imgClose.setVisibility(View.GONE);
        }
    }

    /**
     * Each setter returns this, so calls can be chained before showing.
     */
    public CommentDialogFragment setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public CommentDialogFragment setCancelListener(CommentDialogListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CommentDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public CommentDialogFragment setColorSpan(int colorValue, int start, int end) {
        this.colorValue = colorValue;
        this.start = start;
        this.end = end;
        return this;
    }


    public CommentDialogFragment setConfirmListener(CommentDialogListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CommentDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommentDialogFragment setType(String type) {
        this.type = type;
        return this;
    }
}
