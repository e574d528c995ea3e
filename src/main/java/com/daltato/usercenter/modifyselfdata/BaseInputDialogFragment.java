/*
 * Base dialog for text input: inflates the shared input layout, binds its title, content, time and
 * confirm views into protected fields, and makes the time view close the dialog when tapped.
 */
package com.daltato.usercenter.modifyselfdata;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.base.BaseDialogFragment;
import com.daltato.usercenter.R;

//编辑对话框基类
public class BaseInputDialogFragment extends BaseDialogFragment {

    /**
     * Filled in initDialog and null until the dialog is built, so subclasses should read these
     * views only after that.
     */
    protected TextView titleView;
    protected EditText contentView;
    protected TextView timeView;
    protected TextView sureView;

    @Override
    protected int getLayoutRes() {
        return R.layout.usercenter_dialog_input;
    }

    @Override
    protected void initDialog(Dialog dialog) {
        titleView = dialog.findViewById(R.id.tvTitle);
        contentView = dialog.findViewById(R.id.etContent);
        timeView = dialog.findViewById(R.id.tvTime);
        sureView = dialog.findViewById(R.id.tvSure);

        timeView.setOnClickListener(this::dismissOnClick);
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
