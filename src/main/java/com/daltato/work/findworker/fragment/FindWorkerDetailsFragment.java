/*
 * Shows the details of one recruitment post, driven by a FindWorkerDetailsViewModel that onAttach
 * builds with the host activity. onViewCreated binds the views, wires the clicks to the view model
 * for the phone's score rules, collecting, complaining, sharing and the address, and then observes
 * its LiveData. It turns the spinner on and starts loading. The public start helpers differ only
 * in the extras they add before the private start. A score-shortage error reaching
 * showTitledMessage is turned into the insufficient-score dialog instead of a plain message.
 */
package com.daltato.work.findworker.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseAppFragment;
import com.base.http.JsonParser2;
import com.base.http.entity.ApiResponse;
import com.base.model.entity.BaseErrCodeEntity;
import com.base.model.entity.ImageEntity;
import com.base.widget.grid.GridImageLayout;
import com.base.model.entity.ScoreRules;
import com.base.util.DialogExtKt;
import com.google.gson.reflect.TypeToken;
import com.daltato.common.CommonData;
import com.daltato.router.fragment.FragmentIntentBuilder;
import com.daltato.router.router.work.WorkRouterFacade;
import com.daltato.work.R;
import com.daltato.work.dialogfragment.ComplainDialogFragment;
import com.daltato.work.findworker.activity.ShowWorkAddressActivity;
import com.daltato.work.findworker.viewmodel.FindWorkerDetailsViewModel;
import com.daltato.work.model.entity.FindWorkerInfo;

/**
 * 招工详情：信息、查看电话（扣积分）、收藏、投诉、分享、工作地址。
 * The view model reads KEY_RELEASE_INFO_ID, pushids and KEY_TYPE from the host activity's intent.
 */
@Route(path = "/worker/findWorker/details")
public class FindWorkerDetailsFragment extends BaseAppFragment {

    /**
     * Set in onAttach before onViewCreated reads it; every attach builds a new one.
     */
    FindWorkerDetailsViewModel viewModel;

    private TextView titleView;
    private TextView areaView;
    private TextView userNameView;
    private TextView timeView;
    private TextView detailView;
    private TextView phoneView;
    private TextView lookPhoneView;
    private TextView collectView;

    public static void startWithType(Activity activity, String id, int type) {
        start(activity, new FragmentIntentBuilder().putExtra("KEY_RELEASE_INFO_ID", id).putExtra("KEY_TYPE", type));
    }

    public static void start(Activity activity, String id) {
        start(activity, new FragmentIntentBuilder().putExtra("KEY_RELEASE_INFO_ID", id));
    }

    public static void startWithOneFlag(Activity activity, String id) {
        start(activity, new FragmentIntentBuilder().putExtra("KEY_RELEASE_INFO_ID", id).putExtra("KEY_BOOLEAN_ONE", true));
    }

    public static void startFromRecordRecommend(Activity activity, String id) {
        start(activity, new FragmentIntentBuilder().putExtra("KEY_RELEASE_INFO_ID", id).putExtra("isFromRecordRecommend", true));
    }

    /**
     * Each public starter adds its extras and ends here; only activity's application context is
     * used, to set up FragmentIntentBuilder.
     */
    private static void start(Activity activity, FragmentIntentBuilder builder) {
        FragmentIntentBuilder.Companion.setContext(activity.getApplicationContext());
        builder.start(FindWorkerDetailsFragment.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel = new FindWorkerDetailsViewModel(getBaseActivity());
        observeViewModelList(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.work_fragment_find_worker_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("招工详情");
        titleView = view.findViewById(R.id.tvTitle);
        areaView = view.findViewById(R.id.tvArea);
        userNameView = view.findViewById(R.id.tvUserName);
        timeView = view.findViewById(R.id.tvTime);
        detailView = view.findViewById(R.id.tvDetail);
        phoneView = view.findViewById(R.id.tvPhoneNumber);
        lookPhoneView = view.findViewById(R.id.tvLookPhoneNumber);
        collectView = view.findViewById(R.id.tvCollect);

        // Tapping first loads the score rules; the number arrives through scoreRulesLiveData,
        // which also hides this button.
        lookPhoneView.setOnClickListener(v -> viewModel.loadScoreRules());
        collectView.setOnClickListener(v -> viewModel.requestCollect());
        view.findViewById(R.id.tvComplain).setOnClickListener(v -> complain());
        // A share made before the details load sends an empty title.
        view.findViewById(R.id.tvShare).setOnClickListener(v -> WorkRouterFacade.Companion.openShareFindWorker(
                getBaseActivity(), viewModel.releaseInfoId, viewModel.currentWorker == null ? "" : viewModel.currentWorker.getTitle(),
                "findWorkerDetails", "findWorkerDetails/share"));
        areaView.setOnClickListener(v -> showAddress());
        ((GridImageLayout) view.findViewById(R.id.gvl)).setup(getBaseActivity(), new GridImageLayout.GridImageParams(3, 0, 0, 9, true, null));

        viewModel.workerLiveData.observe(getViewLifecycleOwner(), this::bindInfo);
        // A true value shows 已收藏, and false shows 收藏.
        viewModel.collectLiveData.observe(getViewLifecycleOwner(), collect -> collectView.setText(collect ? "已收藏" : "收藏"));
        viewModel.scoreRulesLiveData.observe(getViewLifecycleOwner(), rules -> {
            phoneView.setText(rules.getTel());
            lookPhoneView.setVisibility(View.GONE);
        });
        // Once a complaint is recorded, the complain button is disabled.
        viewModel.complainedLiveData.observe(getViewLifecycleOwner(), complained -> view.findViewById(R.id.tvComplain).setEnabled(!complained));
        // Loading stays on until bindInfo clears it, or until a score-shortage dialog does.
        setLoading(true);
        viewModel.loadDetails();
    }

    @Override
    public void goBack() {
        super.goBack();
    }

    /** 看电话积分不足：错误信息是服务端的整段回复，带着积分规则，弹出积分不足对话框。 */
    @Override
    public void showTitledMessage(String title, String msg) {
        ApiResponse<ScoreRules> response = null;
        // Only the three score-shortage codes are parsed; any other title, or a body that yields
        // no response or no data, falls back to the base message.
        if (BaseErrCodeEntity.CODE_SCORE_LACK.equals(title) || BaseErrCodeEntity.CODE_SCORE_LACK_FIND_JOB.equals(title)
                || BaseErrCodeEntity.CODE_SCORE_LACK_NEW.equals(title)) {
            response = JsonParser2.parse(msg, new TypeToken<ApiResponse<ScoreRules>>() {}.getType());
        }
        if (response == null || response.getData() == null) {
            super.showTitledMessage(title, msg);
            return;
        }
        setLoading(false);
        // The dialog is kept in the base activity's currentDialog.
        getBaseActivity().currentDialog = DialogExtKt.showCommonDialog(getBaseActivity(), new InsufficientScoreDialogConfig(this, response, false));
    }

    /**
     * Each workerLiveData emission clears the loading state, marks the view model as loaded and
     * overwrites every text; the look-phone button shows only while the post is not ended.
     */
    private void bindInfo(FindWorkerInfo info) {
        setLoading(false);
        viewModel.setLoaded(true);
        titleView.setText(info.getTitle());
        areaView.setText(info.getShow_address());
        userNameView.setText(info.getUser_name());
        timeView.setText(info.getTime_str());
        detailView.setText(info.getDetail());
        phoneView.setText(info.getTel());
        ((GridImageLayout) getView().findViewById(R.id.gvl)).setNewData(ImageEntity.getHttpUrls(info.getView_images()));
        lookPhoneView.setVisibility(info.isEnd() ? View.GONE : View.VISIBLE);
    }

    /**
     * The dialog gets the post id as KEY_DATA and CommonData.typeInformation as KEY_DATA_TWO.
     * Finishing a complaint marks it in the view model, and complainedLiveData then disables the
     * button.
     */
    private void complain() {
        ComplainDialogFragment dialog = new ComplainDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("KEY_DATA", viewModel.releaseInfoId);
        arguments.putString("KEY_DATA_TWO", CommonData.typeInformation);
        dialog.setArguments(arguments);
        dialog.setOnComplainFinishListener(f -> viewModel.markComplained());
        dialog.show(getChildFragmentManager(), "complain");
    }

    /**
     * Does nothing until the details have loaded into currentWorker.
     */
    private void showAddress() {
        FindWorkerInfo info = viewModel.currentWorker;
        if (info != null) {
            ShowWorkAddressActivity.start(getBaseActivity(), info.getTitle(), info.getShow_address(), info.getLocation(), info.getCity_id());
        }
    }
}
