/*
 * Shows a complaint dialog that back presses and outside taps cannot close. It reads a work id,
 * category and extra value from its arguments into a ComplainViewModel and submits the typed text
 * when the confirm view is tapped. onAttach creates the view model before initDialog fills it and
 * observes its submitResult, so initDialog depends on onAttach having run. Text must be non-blank,
 * at least 5 characters long and pass the containsChinese check, or a hint dialog appears instead.
 * A success hides loading and dismisses, then calls the finish listener or shows a toast; errors
 * are routed through showError.
 */
package com.daltato.work.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.base.BaseAppDialogFragment;
import com.base.util.DialogExtKt;
import com.base.util.ResUtils;
import com.base.util.dialog.CommentDialogFragment;
import com.base.util.helpers.ToastUtils2;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.dialogfragment.viewmodel.ComplainViewModel;

public class ComplainDialogFragment extends BaseAppDialogFragment {
    private ComplainViewModel viewModel;
    private EditText contentEdit;
    private TextView timeView;
    private TextView sureView;
    private ComplainFinishListener finishListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.work_dialog_complain;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Bundle arguments = getArguments();
        // Arguments must be set before the dialog is shown, since they are read without a null
        // check; the three keys fill the fields submit sends.
        viewModel.workId = arguments.getString("KEY_DATA");
        viewModel.category = arguments.getString("KEY_DATA_TWO");
        viewModel.extra = arguments.getString("KEY_DATA_THREE");
        // Observing with the fragment as owner ties the callback to its lifecycle; each value the
        // view model sets runs onSubmitResult.
        viewModel.submitResult.observe(this, this::onSubmitResult);
        contentEdit = dialog.findViewById(R.id.etContent);
        timeView = dialog.findViewById(R.id.tvTime);
        sureView = dialog.findViewById(R.id.tvSure);
        // The view with id tvTime serves as the cancel button and simply dismisses.
        timeView.setOnClickListener(this::onCancelClick);
        sureView.setOnClickListener(this::onSureClick);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel = new ComplainViewModel();
        bindViewModel(viewModel);
    }

    /**
     * The Boolean is not read; any emission counts as success because the view model only ever
     * sets true. The dialog is dismissed before the listener runs, so the listener gets an already
     * dismissed fragment.
     */
    private void onSubmitResult(Boolean submitted) {
        setLoadingVisible(false);
        if (finishListener != null) {
            dismissSafely();
            finishListener.onComplainFinish(this);
        } else {
            dismissSafely();
            new ToastUtils2(getBaseActivity()).showResId(R.string.complain_success);
        }
    }

    private void onCancelClick(View view) {
        dismissSafely();
    }

    private void onSureClick(View view) {
        // Only the blank check trims; the length and Chinese checks use the raw text. For example,
        // "abcdef" is long enough but fails containsChinese, so the hint dialog opens and nothing
        // is sent.
        viewModel.content = contentEdit.getText().toString();
        if (!TextHelper.INSTANCE.isNonEmpty(viewModel.content.trim())) {
            showToastRes(R.string.input_complain_content);
            return;
        }
        if (viewModel.content.length() < 5 || !TextHelper.INSTANCE.containsChinese(viewModel.content)) {
            // highlight the hint text from character 17 to its end
            new CommentDialogFragment().setButtonText(ResUtils.getString3(R.string.work_sure)).setContent(ResUtils.getString3(R.string.work_complain_hint)).setColorSpan(ResUtils.getColor4(R.color.colorTextRed), 17, ResUtils.getString3(R.string.work_complain_hint).length()).
                    setConfirmListener(dialog -> dialog.dismissSafely()).
                    setCancelListener(dialog -> dialog.dismissSafely()).
                    setType(CommentDialogFragment.ERROR_TYPE).showDialog(getFragmentManager());
            return;
        }
        // Loading stays visible until onSubmitResult turns it off.
        setLoadingVisible(true);
        viewModel.submit();
    }

    /**
     * Set this before a result arrives to replace the default success toast with the host's own
     * handling.
     */
    public void setOnComplainFinishListener(ComplainFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void showError(String errCode, String message) {
        // An "exist" code keeps this dialog open under a message dialog whose positive button is
        // hidden and whose confirm callback dismisses this dialog; any other code shows the base
        // error and dismisses at once.
        if ("exist".equals(errCode)) {
            DialogExtKt.showCommonDialog(getBaseActivity(), dialogBuilder -> {
                dialogBuilder.setMessage(message);
                dialogBuilder.setShowPositive(false);
                dialogBuilder.setNegativeText("确定");
                dialogBuilder.setConfirmCallback(() -> {
                    dismissSafely();
                    return null;
                });
                return null;
            });
        } else {
            super.showError(errCode, message);
            dismissSafely();
        }

    }

    /**
     * Lets the host react after a successful submit; it receives the dialog that finished.
     */
    public interface ComplainFinishListener {
        void onComplainFinish(ComplainDialogFragment fragment);
    }
}
