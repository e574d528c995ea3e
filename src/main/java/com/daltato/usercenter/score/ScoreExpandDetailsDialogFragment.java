/*
 * Shows one point-record detail in a centered dialog. initDialog reads the info bean, the record
 * entry and a hide flag from the arguments, then decides which rows and buttons appear. The
 * entry's type picks between the project-name row and the area and scale rows. The bean's end and
 * complaint flags control the call button, the complaint button and hasComplainText. The call and
 * complaint handlers read the same bean.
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
import com.base.model.entity.ScoreExpendData;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.helpers.AppVersion;
import com.base.util.system.ScreenTool;
import com.base.widget.LineTextView;
import com.daltato.common.CommonData;
import com.daltato.router.router.usercenter.UserCenterRouter;
import com.daltato.usercenter.R;

/**
 * 获取积分-积分明细-展开详情
 */

public class ScoreExpandDetailsDialogFragment extends BaseDialogFragment {

    private TextView projectNameText;
    private TextView phoneText;
    private TextView callButton;
    private TextView complainButton;
    private TextView hasComplainText;
    private TextView classText;
    private TextView detailsText;
    private ImageView closeImage;
    private LineTextView areaText;
    private LineTextView scaleText;
    ScoreExpendData.Lists lists;
    ScoreExpandDetailsREntity.InfoBean infoBean;
    private boolean isHidden = false;


    @Override
    protected int getLayoutRes() {
        return R.layout.usercenter_fragment_score_expand_details;
    }

    @Override
    protected void applyWindowParams(Window dialogWindow, WindowManager.LayoutParams layoutParams) {
        setTransparentBackground(dialogWindow);
        layoutParams.gravity = Gravity.CENTER;
        // Integer division runs first: 1080 / 8 = 135 and 135 * 7 = 945. On a 1083-pixel screen
        // the remainder is dropped, so the width is still 945.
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
        // getArguments() must be non-null. A missing KEY_DATA or KEY_DATA_TWO leaves the bean or
        // the entry null, and KEY_BOOLEAN defaults to false.
        infoBean = getArguments().getParcelable("KEY_DATA");
        lists = (ScoreExpendData.Lists) getArguments().getSerializable("KEY_DATA_TWO");
        isHidden = getArguments().getBoolean("KEY_BOOLEAN", false);

        projectNameText = dialog.findViewById(R.id.lvProjectName);
        phoneText = dialog.findViewById(R.id.tvPhoneNumber);
        callButton = dialog.findViewById(R.id.tvCall);
        complainButton = dialog.findViewById(R.id.tvComplain);
        classText = dialog.findViewById(R.id.tvClass);
        detailsText = dialog.findViewById(R.id.tvDetails);
        closeImage = dialog.findViewById(R.id.imgClose);
        scaleText = dialog.findViewById(R.id.lvScale);
        areaText = dialog.findViewById(R.id.lvArea);

        hasComplainText = dialog.findViewById(R.id.tvHasComplain);

        complainButton.setVisibility(View.VISIBLE);
        callButton.setVisibility(View.VISIBLE);
        hasComplainText.setVisibility(View.GONE);
        if (lists != null) {
            // getType() must be non-null whenever lists is present. Type 1 hides the area and
            // scale rows, and any other type hides the project-name row. With no entry, all rows
            // stay visible.
            if (lists.getType().equals("1")) {
                areaText.setVisibility(View.GONE);
                scaleText.setVisibility(View.GONE);
            } else {
                projectNameText.setVisibility(View.GONE);
            }
        }
        if (infoBean != null) {
            projectNameText.setText(infoBean.getTitle());
            // The default phone text is the mobile followed by the user name in full-width
            // parentheses; an ended record overwrites it below.
            phoneText.setText(ResUtils.getFormattedString(R.string.append_string, infoBean.getUser_mobile(),"（"+infoBean.getUser_name()+"）"));
            if (infoBean.isEnd()) {
                // For an ended record the name is dropped. With the hide flag the mobile stands
                // alone; otherwise the end word follows in ASCII parentheses.
                if (isHidden) {
                    phoneText.setText(infoBean.getUser_mobile());
                } else {
                    phoneText.setText(infoBean.getUser_mobile() + "(" + infoBean.getEnd_word() + ")");
                }
                callButton.setVisibility(View.GONE);
            } else {
                // The call listener is attached only here, inside the non-null bean branch, so
                // onCallClick never sees a null infoBean.
                callButton.setOnClickListener(this::onCallClick);
            }
            // hideComplain wins over showComplain. When neither is set, the button is hidden, and
            // hasComplainText appears only with the hide flag.
            if (infoBean.isHideComplain()) {
                complainButton.setVisibility(View.GONE);
            } else if (infoBean.isShowComplain()) {
                complainButton.setVisibility(View.VISIBLE);
                hasComplainText.setVisibility(View.GONE);
                complainButton.setOnClickListener(this::onComplainClick);
            } else {
                if (isHidden) {
                    hasComplainText.setVisibility(View.VISIBLE);
                }
                complainButton.setVisibility(View.GONE);
            }
            scaleText.setRightString(infoBean.getTeam_composition_words());

            areaText.setRightString(ListUtils2.joinAreas(infoBean.getShowProvinceList()));

            classText.setText(ListUtils2.joinLabels(infoBean.getClassifyName()));//添加标签

            detailsText.setText(infoBean.getDetail());
        }

        closeImage.setOnClickListener(this::onCloseClick);
    }

    private void onCallClick(View view) {
        AppVersion.callPhone(getBaseActivity(), infoBean.getUser_mobile());
    }

    private void onComplainClick(View view) {
        String type, id;
        // Only entry type 2 uses the find-job category and the bean's uuid. Any other type, or no
        // entry, uses find-worker and the bean's id.
        if (lists != null && "2".equals(lists.getType())) {
            type = CommonData.TYPE_FIND_JOB;
            id = infoBean.getUuid();
        } else {
            type = CommonData.TYPE_FIND_WORKER;
            id = infoBean.getId();
        }
        UserCenterRouter.Companion.openComplaintCommit(requireActivity(), id, type, infoBean.getTitle());

        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
}
