/*
 * Shows a paid-recruit point record in a centered dialog seven-eighths of the screen wide.
 * initDialog reads the info bean from KEY_DATA and fills the title, mobile, labels and details.
 * The label row and its divider are shown by default and hidden together when the bean has no
 * labels. Only the close image has a click action.
 */
package com.daltato.usercenter.score;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.base.BaseDialogFragment;
import com.base.model.entity.ScoreExpandDetailsREntity;
import com.base.util.ListUtils2;
import com.base.util.system.ScreenTool;
import com.daltato.usercenter.R;

/**
 * 获取积分-积分明细-展开详情
 */

public class ScoreExpandPaidRecruitDetailsDialogFragment extends BaseDialogFragment {

    private TextView projectNameText;
    private TextView phoneText;
    private TextView classText;
    private TextView detailsText;
    private ImageView closeImage;
    private View viewLine;

    ScoreExpandDetailsREntity.InfoBean infoBean;


    @Override
    protected int getLayoutRes() {
        return R.layout.usercenter_fragment_score_expand_paid_recruit_details;
    }

    @Override
    protected void applyWindowParams(Window dialogWindow, WindowManager.LayoutParams layoutParams) {
        setTransparentBackground(dialogWindow);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ScreenTool.getScreenWidth() / 8 * 7;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initDialog(Dialog dialog) {
        // getArguments() must be non-null. A missing KEY_DATA leaves infoBean null, and the text
        // views stay unfilled.
        infoBean = (ScoreExpandDetailsREntity.InfoBean) getArguments().getParcelable("KEY_DATA");

        projectNameText = dialog.findViewById(R.id.lvProjectName);
        phoneText = dialog.findViewById(R.id.lvPhone);
        classText = dialog.findViewById(R.id.tvClass);
        detailsText = dialog.findViewById(R.id.tvDetails);
        closeImage = dialog.findViewById(R.id.imgClose);
        viewLine = dialog.findViewById(R.id.view_line);


        // Both start visible, so the empty-label case below is the only path that hides them.
        classText.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);


        if (infoBean != null) {
            projectNameText.setText(infoBean.getTitle());
            phoneText.setText(infoBean.getUser_mobile());

            // getClassifyName() must be non-null. An empty list hides the label row and the
            // divider; a non-empty one is joined into classText.
            if (infoBean.getClassifyName().size() == 0) {
                classText.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            } else {
                classText.setText(ListUtils2.joinLabels(infoBean.getClassifyName()));//添加标签
            }

            detailsText.setText(infoBean.getDetail());
        }

        closeImage.setOnClickListener(this::onCloseClick);
    }




    private void onCloseClick(View view) {
        dismiss();
    }
}
