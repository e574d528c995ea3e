/*
 * Shows an older record screen with a single list loaded page by page. The view model is created
 * on attach, and onViewBound subscribes to its sourceList. loadData copies the base page index
 * into the view model before each request, and each result is handed to RecyclerViewUtil to fill
 * the adapter. onViewCreated picks the title and remark text from viewModel.sourceType, then
 * styles the list.
 */
package com.daltato.usercenter.score;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.base.BaseListFragment;
import com.base.base.adpter.BaseQuickAdapter;
import com.base.event.UserEvent;
import com.base.util.IntentBuilder;
import com.base.util.RecyclerViewUtil;
import com.base.util.system.ScreenTool;
import com.base.util.SpanUtils;
import com.base.widget.recyclerview.XRecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.daltato.usercenter.R;
import com.daltato.usercenter.adapter.ScoreSourceTempAdapter;
import com.daltato.usercenter.score.viewmodel.ScoreSourceViewModelOld;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/usercenter/ScoreSourceFragmentOld")
public class ScoreSourceFragmentOld extends BaseListFragment {

    private ScoreSourceViewModelOld viewModel;
    private TextView titleView;
    private TextView remarkView;

    private final ScoreSourceTempAdapter sourceAdapter = new ScoreSourceTempAdapter();

    /**
     * Launches this fragment through IntentBuilder, with the type stored under KEY_TYPE.
     */
    public static void start(Activity activity, String type) {
        IntentBuilder
                .create().putString("KEY_TYPE", type)
                .startFragment(activity, ScoreSourceFragmentOld.class);
    }



    @Override
    protected XRecyclerView.OnItemClickListener2 createItemClickListener() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return sourceAdapter;
    }

    @Override
    protected void loadData() {
        // pageIndex comes from the base list fragment and is copied before loadSourceList so the
        // request targets the current page.
        viewModel.pageNo = pageIndex;
        setLoading(true);
        viewModel.loadSourceList();
    }

    @Override
    protected void onViewBound() {
        viewModel.sourceList.observe(this, this::onListLoaded);
    }

    /**
     * Clears the loading indicator, then lets RecyclerViewUtil place this page's items into the
     * adapter and update the list view.
     */
    private void onListLoaded(List list) {
        setLoading(false);
        RecyclerViewUtil.fillData(recyclerView, sourceAdapter, list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        viewModel = new ScoreSourceViewModelOld(getBaseActivity());
        registerViewModel(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.usercenter_fragment_score_expand_recordold, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = (TextView) findViewByIdOrThrow(R.id.tvTitle);
        remarkView = (TextView) findViewByIdOrThrow(R.id.tvRemark);

        int title = R.string.score_source_record;
        // Three types are recognised. "return" and "temp" each show a remark prefixed by red text,
        // centered for return and left-aligned for temp, and only return passes the SPANNABLE
        // buffer type. "official" sets the gravity alone and never makes the remark visible. Any
        // other value keeps the default title and shows no remark.
        if ("return".equals(viewModel.sourceType)) {
            title = R.string.return_score_source_record;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(SpanUtils.colorText("注：", R.color.colorTextRed, null));
            spannableStringBuilder.append("所有返回积分已加入积分总和，这里只做记录显示。");
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setGravity(Gravity.CENTER);
            remarkView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } else if ("temp".equals(viewModel.sourceType)) {
            title = R.string.temp_score_source_record;
            remarkView.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(SpanUtils.colorText("注：", R.color.colorTextRed, null));
            spannableStringBuilder.append("当正式积分为0时，不可使用临时积分；临时积分仅限当天使用，第二天自动清空。");
            remarkView.setGravity(Gravity.LEFT);
            remarkView.setText(spannableStringBuilder);
        } else if ("official".equals(viewModel.sourceType)){
            title = R.string.official_score_source_record;
            remarkView.setGravity(Gravity.CENTER);
        }

        // The same title resource goes to the host title and to the title view in the layout.
        setTitleRes(title);
        titleView.setText(title);


        // Makes the list background transparent, removes the inner RecyclerView padding and adds a
        // divider decoration sized from 1 dp.
        recyclerView.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.transparent));
        recyclerView.getRecyclerView().setPadding(0, 0, 0, 0);
        recyclerView.getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(getBaseActivity())
                .j(0)
                .n(ScreenTool.dip2px(1))
                .s());
    }

    @Override
    public boolean isFullScreenMode() {
        // Posts a UserEvent on every call, without checking any intent extra.
        EventBus.getDefault().post(new UserEvent());
        return super.isFullScreenMode();
    }
}
